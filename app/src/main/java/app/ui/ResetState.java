/*
 * A section state with no fields, shared through the single INSTANCE object.
 */
package app.ui;

public final class ResetState extends MixSection {
   public static final ResetState INSTANCE = new ResetState();
}
