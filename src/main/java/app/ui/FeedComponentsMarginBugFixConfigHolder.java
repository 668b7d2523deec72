/*
 * Reads the unify_components_margin_bugfix model once during class initialization and casts it. No
 * non-null fallback is substituted here.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.FeedComponentsMarginBugFixConfig;

public final class FeedComponentsMarginBugFixConfigHolder {
  public static final FeedComponentsMarginBugFixConfig config;

  static {
    config = (FeedComponentsMarginBugFixConfig) SettingsManager2.getPrimaryProvider().getModel(true, "unify_components_margin_bugfix", 31744, FeedComponentsMarginBugFixConfig.class, null, 2);
  }
}
