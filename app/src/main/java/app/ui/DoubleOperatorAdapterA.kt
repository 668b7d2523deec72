/*
 * Adapts a Kotlin (Double) -> Double function to Java's DoubleUnaryOperator, so it can be passed
 * wherever the java.util.function type is expected.
 */
package app.ui

import java.util.function.DoubleUnaryOperator

class DoubleOperatorAdapterA(val function: Function1<Double, Double>) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double {
        return function.invoke(operand)
    }
}
