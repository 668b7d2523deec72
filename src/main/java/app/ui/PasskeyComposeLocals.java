/*
 * Holds four composition locals, each given its default by a LocalDefaultProvider with its own
 * int, and picks among them during composition. resolveOverlay uses z to choose either the
 * passkeyContainerLocal pair or the overlayLocal pair. If the chosen local's value holds true in
 * its state, it returns the paired parameters local. Otherwise it returns the chosen local's own
 * value through resolveDefaultTitleStyle or resolveTitleStyle. Every read goes through the
 * composer passed in.
 */
package app.ui;

import X._0niy;

import lambdas.LocalDefaultProvider;

public final class PasskeyComposeLocals {
    public static boolean enabled;
    public static int passkeyCount;

    public static final CompositionLocal2 overlayLocal = new CompositionLocal2<>(new LocalDefaultProvider(13));

    /**
     * Each helper wraps its single read in one LJJIIJZLJL call and one LJ call, so the calls stay
     * paired on the composer.
     */
    public static final NullableOverlay resolveDefaultTitleStyle(_0niy composer) {
        composer.LJJIIJZLJL(-389463461);
        NullableOverlay nullableOverlay = (NullableOverlay) composer.LJJIL(passkeyContainerLocal);
        composer.LJ();
        return nullableOverlay;
    }

    public static final NullableOverlay resolveTitleStyle(_0niy composer) {
        composer.LJJIIJZLJL(1840675359);
        NullableOverlay nullableOverlay = (NullableOverlay) composer.LJJIL(overlayLocal);
        composer.LJ();
        return nullableOverlay;
    }

    public static final CompositionLocal2 passkeyContainerLocal = new CompositionLocal2<>(new LocalDefaultProvider(11));
    public static final CompositionLocal2 layoutParametersLocal = new CompositionLocal2<>(new LocalDefaultProvider(14));
    public static final CompositionLocal2 overlayParametersLocal = new CompositionLocal2<>(new LocalDefaultProvider(16));

    /**
     * On each of the four return paths, the number of LJ calls equals the number of LJJIIJZLJL
     * calls made before it; any new branch must keep that pairing.
     */
    public static final NullableOverlay resolveOverlay(boolean z, _0niy composer) {
        composer.LJJIIJZLJL(1458368251);
        if (z) {
            composer.LJJIIJZLJL(-1640506491);
            // The container value's state is cast to MutableState2 and read as a Boolean, so a
            // state holding anything else throws ClassCastException.
            if (((Boolean) ((MutableState2) ((NullableOverlay) composer.LJJIL(passkeyContainerLocal)).state).getValue()).booleanValue()) {
                composer.LJJIIJZLJL(-1640460177);
                composer.LJJIIJZLJL(344949751);
                NullableOverlay nullableOverlay = (NullableOverlay) composer.LJJIL(layoutParametersLocal);
                composer.LJ();
                composer.LJ();
                composer.LJ();
                composer.LJ();
                return nullableOverlay;
            }
            composer.LJJIIJZLJL(-1640399045);
            NullableOverlay nullableOverlayResolveDefaultTitleStyle = resolveDefaultTitleStyle(composer);
            composer.LJ();
            composer.LJ();
            composer.LJ();
            return nullableOverlayResolveDefaultTitleStyle;
        }
        composer.LJJIIJZLJL(-1640339773);
        if (((Boolean) ((MutableState2) ((NullableOverlay) composer.LJJIL(overlayLocal)).state).getValue()).booleanValue()) {
            composer.LJJIIJZLJL(-1640289584);
            composer.LJJIIJZLJL(1622357435);
            NullableOverlay nullableOverlay2 = (NullableOverlay) composer.LJJIL(overlayParametersLocal);
            composer.LJ();
            composer.LJ();
            composer.LJ();
            composer.LJ();
            return nullableOverlay2;
        }
        composer.LJJIIJZLJL(-1640229444);
        NullableOverlay nullableOverlayResolveTitleStyle = resolveTitleStyle(composer);
        composer.LJ();
        composer.LJ();
        composer.LJ();
        return nullableOverlayResolveTitleStyle;
    }
}
