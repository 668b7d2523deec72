/*
 * State mapper for the font editor: from an old FullyCustomizedBoardEditFontState it builds a new
 * one that keeps currentFont and wraps the controller's current Typeface in a fresh AssemEvent.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FontPairMapper extends ArityLambda implements Function1 {

    public final FullyCustomizedBoardEditFontViewModel model;

    public FontPairMapper(FullyCustomizedBoardEditFontViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        FullyCustomizedBoardEditFontState state = (FullyCustomizedBoardEditFontState) o;
        FontController fc = model.multiCanvas;
        // Stays null when the view model has no FontController or the controller reports no
        // current pair, so the new event then carries null.
        Object typeface = null;
        if (fc != null) {
            Pair<ClickAction7, Typeface> pair = fc.getCurrentFontPair();
            if (pair != null) {
                typeface = pair.getSecond();
            }
        }

        // A new AssemEvent is made on every call, even when the Typeface matches the previous
        // state.
        AssemEvent<Typeface> holder = new AssemEvent(typeface);
        AssemEvent<List<String>> currentFont = state.currentFont;
        return new FullyCustomizedBoardEditFontState(currentFont, holder);
    }
}
