/*
 * Snapshot of an EditorProConfigBuilder. The constructor copies its five fields once, so later
 * reassignments of builder fields do not reach an already built config.
 */
package app.ui;

import android.content.Context;

public final class EditorProConfig {
    public final AlbumServiceRegistrar albumRegistrar;
    public final Context context;
    public final EditorConfigProvider configProvider;
    public final HapticFeedback settings;
    public final EffectResourceService delegate;

    public EditorProConfig(EditorProConfigBuilder builder) {
        delegate = builder.delegate;
        context = builder.context == null ? null : builder.context;
        configProvider = builder.configProvider;
        albumRegistrar = builder.albumRegistrar;
        settings = builder.settings;
    }
}
