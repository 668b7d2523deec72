/*
 * Holds the shader view it belongs to, along with animation, dirty and uniform state. It also
 * picks which effect the background shader draws, based on the configured shader type.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.config.VisualSearchBackgroundShaderConfiguration;

public final class BackgroundShaderHolder {
    public boolean animating;
    public boolean dirty;
    public final GlBgShaderView host;
    public TuxShaderUniforms uniforms;

    public BackgroundShaderHolder(GlBgShaderView lk) {
        this.host = lk;
    }

    public static EffectType4 resolveShaderType() {
        int indexOf = FiniteStateMachine.indexOf(((VisualSearchBackgroundShaderConfiguration) BackgroundShaderConfigHolder.config.getValue()).type);
        // FiniteStateMachine.indexOf result 4 gives HexagonGrid and 5 gives HexagonZoom; 1 and
        // every other value fall back to SpinDiffuse.
        if (indexOf != 1) {
            if (indexOf != 4) {
                if (indexOf != 5) {
                    return EffectType4.SpinDiffuse;
                }
                return EffectType4.HexagonZoom;
            }
            return EffectType4.HexagonGrid;
        }
        return EffectType4.SpinDiffuse;
    }
}
