/*
 * Provides one shared instance of a DefaultSheetState subclass that adds no members of its own.
 */
package app.ui;

public final class DefaultFeatureConfig extends DefaultSheetState {
  public static final DefaultFeatureConfig INSTANCE = new DefaultFeatureConfig();
}
