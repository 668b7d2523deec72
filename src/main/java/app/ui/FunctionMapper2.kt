/*
 * Adapts a function to Transformer2, so that apply just invokes it.
 */
package app.ui

import kotlin.jvm.internal.AwS107S1200000_33

class FunctionMapper2(
    function: AwS107S1200000_33
) : Transformer2<Any?, Any?> {
    val function: Function1<Any?, Any?> = function

    override fun apply(t: Any?): Any? = function.invoke(t)
}
