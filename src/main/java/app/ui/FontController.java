/*
 * Contract the font view model reaches through its multiCanvas field to put fonts on views and
 * report the current ClickAction7 and Typeface pair.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FontController {
    Pair<String, String> splitFontName(String fontName);

    ColorPanelView createFontDialog(Context context, Function1 onConfirm, Function1 onCancel);

    FontInfo getFontInfo(String fontName);

    void previewFont(View view, String fontName);

    /**
     * FontSelectionInvoker passes a FontApplyCallback here, which ignores both arguments it
     * receives.
     */
    void applyFont(View view, String fontName, Function2<? super ClickAction7, ? super Typeface, Unit> tracker);

    /**
     * FontPairMapper reads getSecond() of this pair and accepts a null pair.
     */
    Pair<ClickAction7, Typeface> getCurrentFontPair();

    void reset();
}
