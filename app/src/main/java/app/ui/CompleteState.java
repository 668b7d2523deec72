/*
 * A section state with no fields, shared through INSTANCE; MixSearchSubscriber sets it when the
 * chunk stream completes.
 */
package app.ui;

public final class CompleteState extends MixSection {
   public static final CompleteState INSTANCE = new CompleteState();
}
