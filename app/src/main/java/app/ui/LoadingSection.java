/*
 * Singleton MixSection subtype with no fields, shared through one INSTANCE.
 */
package app.ui;

public final class LoadingSection extends MixSection {
   public static final LoadingSection INSTANCE = new LoadingSection();
}
