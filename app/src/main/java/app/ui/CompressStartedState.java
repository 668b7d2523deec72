/*
 * Stateless singleton marker that the request collector reports as the start of the compress step.
 */
package app.ui;

public final class CompressStartedState extends AutoCutState {
   public static final CompressStartedState INSTANCE = new CompressStartedState();
}
