/*
 * Mutable holder filled before building an EditorProConfig; settings defaults to a
 * DefaultHapticFeedback and the other fields to null.
 */
package app.ui;

import android.content.Context;

public final class EditorProConfigBuilder {
    public EffectResourceService delegate;
    public Context context;
    public EditorConfigProvider configProvider;
    public AlbumServiceRegistrar albumRegistrar;
    public HapticFeedback settings = new DefaultHapticFeedback();
}
