/*
 * Keeps BaseGate unchanged: always enabled, with a preload count of 1.
 */
package app.ui;

public final class DefaultExperimentGate extends BaseGate {
}
