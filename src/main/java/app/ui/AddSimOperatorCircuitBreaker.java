/*
 * Reads add_sim_operator_circuit_breaker through getBooleanValue once and keeps it in a final
 * static field.
 */
package app.ui;

public final class AddSimOperatorCircuitBreaker {
    public static final boolean addSimOperatorCircuitBreaker;

    static {
        addSimOperatorCircuitBreaker =
                ExperimentManager.getInstance().getBooleanValue(31744, "add_sim_operator_circuit_breaker", true, false);
    }
}
