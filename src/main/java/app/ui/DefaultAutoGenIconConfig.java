package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AutoGenIconConfig;

/**
 * One shared default instance that every caller reuses.
 */
public final class DefaultAutoGenIconConfig {

    // Built through the Kotlin default-arguments constructor, so every property keeps its default.
    public static final AutoGenIconConfig DEFAULT = new AutoGenIconConfig(null, 1, null);
}
