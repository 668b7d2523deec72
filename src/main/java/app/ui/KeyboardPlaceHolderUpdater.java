/*
 * Two-argument callback that sizes the keyboard placeholder view from a consumed AssemEvent
 * holding a visibility flag and a keyboard height. When visible, the placeholder takes the
 * keyboard height; otherwise it falls back to the assem's defaultHeight or to 80 dp.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.CustomizedBoardKeyboardPlaceHolderAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardPlaceHolderUpdater extends ArityLambda implements Function2 {

    public final CustomizedBoardKeyboardPlaceHolderAssem assem;

    public KeyboardPlaceHolderUpdater(CustomizedBoardKeyboardPlaceHolderAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object ignored, Object holder) {
        // A null result from consume() leaves the placeholder untouched.
        Pair pair = (Pair) ((AssemEvent) holder).consume();
        if (pair != null) {
            boolean isVisible = (Boolean) pair.getFirst();
            int keyboardHeight = ((Number) pair.getSecond()).intValue();

            if (isVisible) {
                // Only positive heights are stored in placeHolderHeight, but the view is still set
                // to the raw height, even 0.
                if (keyboardHeight > 0) {
                    assem.placeHolderHeight = keyboardHeight;
                }
                KeyboardMonitorKt.setHeight(keyboardHeight, (View) assem.placeHolderViewLazy.getValue());
            } else {
                int defaultHeight;
                int cached = assem.defaultHeight;
                // A defaultHeight of 0 or less counts as unset: cached 0 gives dpToPx(80), while
                // cached 240 is used as is.
                if (cached <= 0) {
                    defaultHeight = (int) DisplayUtils3.dpToPx(80.0F);
                } else {
                    defaultHeight = cached;
                }
                KeyboardMonitorKt.setHeight(defaultHeight, (View) assem.placeHolderViewLazy.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
