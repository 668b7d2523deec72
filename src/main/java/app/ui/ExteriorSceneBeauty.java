/*
 * Beauty panel source keyed "exterior_scene". Its composer-filter flag is the stored
 * exteriorEnabled value, which is false until setExteriorEnabled changes it. Applying an exterior
 * does nothing, and resolving an intensity returns the passed value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

public final class ExteriorSceneBeauty extends EmptyBeautyPanelSource {
    public boolean exteriorEnabled;
    public ExteriorSceneBeauty() {
        super("exterior_scene");
    }
    @Override
    public final boolean isComposerFilterUsed() {
        return this.exteriorEnabled;
    }
    @Override
    public final void setExteriorEnabled(boolean z) {
        this.exteriorEnabled = z;
    }
    @Override
    public final void applyExterior(ComposerBeauty beauty, BeautyCallback composerBeauty, String intensity, float unused) { }
    @Override
    public final float resolveIntensity(ComposerBeauty beauty, BeautyCallback composerBeauty, String intensity, float value) {
        return value;
    }
}
