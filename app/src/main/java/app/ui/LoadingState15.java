/*
 * A section state with no fields, shared through the single INSTANCE object.
 */
package app.ui;

public final class LoadingState15 extends MixSection {
   public static final LoadingState15 INSTANCE = new LoadingState15();
}
