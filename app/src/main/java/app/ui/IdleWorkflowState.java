/*
 * Singleton workflow result that carries no data and is reached through the shared INSTANCE field.
 */
package app.ui;

public final class IdleWorkflowState extends AIGCArchWorkflowResult {
   public static final IdleWorkflowState INSTANCE = new IdleWorkflowState();
}
