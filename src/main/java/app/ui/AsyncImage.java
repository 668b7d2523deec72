/*
 * Composes an image from a painter, with an optional tint and a click action when a url is given.
 * Content merges the caller's change flags with its own checks into one bit set, one 3-bit slot
 * per parameter, and skips the body when nothing changed and the composer allows skipping.
 * Otherwise it fills in defaulted parameters and remembers a color filter keyed on the tint and a
 * click handler keyed on the url. It then builds a paint modifier followed by the click modifier
 * and hands the result to ProvidedLocals. On exit it registers an AsyncImageRecomposeLambda so the
 * group can run again with the same arguments.
 */
package app.ui;

import app.compose.ProvidedLocals;
import app.lambda.UrlClickLambda;

import kotlin.jvm.functions.Function1;

public final class AsyncImage {

    /**
     * arg5 carries change bits in 3-bit slots: data in bits 0-2, url in 3-5, modifier in 6-8 and
     * tint in 9-11. In arg6, bits 1, 2, 4 and 8 mark data, url, modifier and tint as defaulted.
     */
    public static final void Content(
        final GearPainter data, final String url, final Modifier2 modifier, final long tint,
        final Composer composer, final int arg5, final int arg6) {
        Modifier2 localModifier = modifier;
        long resolvedTint = tint;
        final ComposerImpl startRestartGroup = composer.startRestartGroup(1817503785);
        int resolvedChanged = arg5;
        // A defaulted parameter fills its slot with 6 and is not checked. Otherwise the composer
        // checks it only when the caller left the slot at 0, giving 4 if it changed and 2 if not.
        if ((arg6 & 1) != 0) {
            resolvedChanged |= 6;
        } else {
            if ((arg5 & 6) == 0) {
                int dataFlag;
                if (startRestartGroup.changedInstance(data)) {
                    dataFlag = 4;
                } else {
                    dataFlag = 2;
                }
                resolvedChanged |= dataFlag;
            }
        }
        if ((arg6 & 2) != 0) {
            resolvedChanged |= 48;
        } else {
            if ((arg5 & 48) == 0) {
                int urlFlag;
                if (startRestartGroup.changed(url)) {
                    urlFlag = 32;
                } else {
                    urlFlag = 16;
                }
                resolvedChanged |= urlFlag;
            }
        }
        if ((arg6 & 4) != 0) {
            resolvedChanged |= 384;
        } else {
            if ((arg5 & 384) == 0) {
                int modifierFlag;
                if (startRestartGroup.changed(modifier)) {
                    modifierFlag = 256;
                } else {
                    modifierFlag = 128;
                }
                resolvedChanged |= modifierFlag;
            }
        }
        if ((arg6 & 8) != 0) {
            resolvedChanged |= 3072;
        } else {
            if ((arg5 & 3072) == 0) {
                int tintFlag;
                if (startRestartGroup.changed(tint)) {
                    tintFlag = 2048;
                } else {
                    tintFlag = 1024;
                }
                resolvedChanged |= tintFlag;
            }
        }
        // The mask 1171 is 1 + 2 + 16 + 128 + 1024: bit 0 plus each slot's unchanged bit. When all
        // four parameters are unchanged, the masked value is 2 | 16 | 128 | 1024 = 1170, and the
        // group is skipped. A changed tint puts 2048 in its slot instead of 1024, so the body
        // runs.
        if ((resolvedChanged & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are filled in only when the body actually runs.
            if ((arg6 & 4) != 0) {
                localModifier = Modifier2.Companion;
            }
            if ((arg6 & 8) != 0) {
                resolvedTint = ColorValue.Unspecified;
            }

            // remember colorFilter, recomputed when the tint changes; none for an unspecified tint
            startRestartGroup.startReplaceableGroup(5004770);
            // 7168 covers the tint slot, and it equals 2048 only when the tint was found changed
            // in this call.
            boolean tintChanged = (resolvedChanged & 7168) == 2048;
            Object cache = startRestartGroup.rememberedValue();
            Object newCache;
            // The filter is rebuilt on first composition, when the slot holds the Empty sentinel,
            // or on a tint change. An unspecified tint stores null, so no filter is applied.
            if (tintChanged || cache == ComposerCompanion.Empty) {
                if (ColorValue.colorEquals(resolvedTint, ColorValue.Unspecified)) {
                    newCache = null;
                } else {
                    newCache = ColorFilterFactory.of(resolvedTint);
                }
                startRestartGroup.updateRememberedValue(newCache);
            } else {
                newCache = cache;
            }
            ColorFilter2 colorFilter = (ColorFilter2) newCache;
            startRestartGroup.end(false);

            // click modifier, only when a url is set
            startRestartGroup.startReplaceableGroup(-1430542639);
            Modifier2 clickModifier;
            // The outer replaceable group wraps both branches, so the remembered click handler
            // exists only while a url is set without shifting later slots.
            if (url != null) {
                ModifierCompanion companion = Modifier2.Companion;
                startRestartGroup.startReplaceableGroup(5004770);
                // 112 covers the url slot; 32 means the url changed, which forces a new
                // UrlClickLambda.
                boolean urlChanged = (resolvedChanged & 112) == 32;
                Object urlClickCache = startRestartGroup.rememberedValue();
                Object newUrlClickCache;
                if (urlChanged || urlClickCache == ComposerCompanion.Empty) {
                    newUrlClickCache = new UrlClickLambda(url, 1);
                    startRestartGroup.updateRememberedValue(newUrlClickCache);
                } else {
                    newUrlClickCache = urlClickCache;
                }
                Function1 clickHandler = (Function1) newUrlClickCache;
                startRestartGroup.end(false);
                clickModifier = ClickHandler13.clickable(companion, false, clickHandler);
            } else {
                clickModifier = Modifier2.Companion;
            }
            Modifier2 clickModifier2 = clickModifier;
            startRestartGroup.end(false);

            // Mask 22 is 2 + 4 + 16. It turns on sizeToIntrinsics, centers the image and replaces
            // the 0.0f alpha with 1.0. The scale and colorFilter arguments are used as given.
            Modifier2 finalModifier = PainterModifiers.paint(localModifier, data, null, ContentScale.Default, 0.0f, colorFilter, 22).then(clickModifier2);

            ProvidedLocals.provideValues(finalModifier, startRestartGroup, 0);
        }
        // When the composer returns a scope, its block calls Content again with the resolved
        // modifier and tint and the original flag ints.
        final ScopeUpdate endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AsyncImageRecomposeLambda(data, url, localModifier, resolvedTint, arg5, arg6);
        }
    }
}
