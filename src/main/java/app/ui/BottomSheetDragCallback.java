/*
 * Relays drag and state events from a bottom sheet to the callback held by its
 * BottomSheetContainer3, and adds two behaviors of its own. On a state change it may toggle the
 * handle view, and in state 5 it runs the sheet's dismiss function before forwarding. The
 * container is read again on every event, so a callback or dismiss function set on it later still
 * takes effect.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetDragCallback extends PoiSheetBottomCallbackBase {
    public final BottomSheetContainer3 sheet;
    public final boolean hideHandleOnExpanded;

    @Override
    public final void onSlide(View view, float f) {
        PoiSheetBottomCallbackBase bottomSheetCallback = this.sheet.getBottomSheetCallback();
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onSlide(view, f);
        }
    }

    @Override
    public final void onStateChanged(int i, View view) {
        SheetHandleView handleView;
        // Only for variant 3 with hideHandleOnExpanded set: the handle gets visibility value 8 in
        // state 3 and 0 in every other state, so it comes back once the sheet leaves state 3.
        if (this.hideHandleOnExpanded && this.sheet.getVariant() == 3 && (handleView = this.sheet.getHandleView()) != null) {
            ViewUtils5.setViewVisibility(handleView, i == 3 ? 8 : 0);
        }
        if (i == 5) {
            Function0<Unit> dismissFunc = this.sheet.getDismissFunc();
            if (dismissFunc != null) {
                dismissFunc.invoke();
            }
        }
        // Forwarding comes after the dismiss function, so the outer callback sees state 5 only
        // once dismissal has been invoked.
        PoiSheetBottomCallbackBase bottomSheetCallback = this.sheet.getBottomSheetCallback();
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onStateChanged(i, view);
        }
    }

    public BottomSheetDragCallback(BottomSheetContainer3 bottomSheetContainer3, boolean z) {
        super();
        this.sheet = bottomSheetContainer3;
        this.hideHandleOnExpanded = z;
    }
}
