/*
 * Extends StepHandler without adding any methods.
 */
package app.ui;

public interface EmailStepHandler extends StepHandler {
}
