/*
 * Empty abstract base for workflow result types; it declares no members.
 */
package app.ui;

public abstract class AIGCArchWorkflowResult {
}
