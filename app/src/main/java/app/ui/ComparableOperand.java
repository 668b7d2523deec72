/*
 * Operand conversions used by the operators; CompareOpEvaluator treats a null asLong or asDouble
 * as a failure.
 */
package app.ui;

public interface ComparableOperand {
    Double asDouble();

    Long asLong();

    String asString();

    boolean isTruthy();
}
