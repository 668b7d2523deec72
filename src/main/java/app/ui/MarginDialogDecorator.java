/*
 * Dialog decorator that offsets one child view by end and bottom margins given in dp, and sets
 * flag 1024 on the dialog window. The margin step runs both when the dialog is created and when it
 * is shown.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class MarginDialogDecorator extends LiveSheetStateB {
    public final float bottomMargin;
    public final float endMargin;

    /**
     * f is the end margin and f2 the bottom margin, both in dp.
     */
    public MarginDialogDecorator(float f, float f2) {
        this.endMargin = f;
        this.bottomMargin = f2;
    }

    /**
     * Only FrameLayout parameters receive margins; a missing view or another parameter type leaves
     * the dialog unchanged. Both dp values are converted to pixels and rounded.
     */
    public final void applyMargins(Dialog dialog) {
        View findViewById = dialog.findViewById(R.id.my7);
        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams layoutParams2 = findViewById != null ? findViewById.getLayoutParams() : null;
        if (layoutParams2 instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) layoutParams2;
        }
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams;
        if (layoutParams3 != null) {
            layoutParams3.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.endMargin)));
            layoutParams3.bottomMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.bottomMargin));
        }
    }

    @Override
    public View onCreateView(Dialog dialog, int i, View view, ViewGroup.LayoutParams layoutParams, ThemedContext themedContext) {
        View onCreateView = super.onCreateView(dialog, i, view, layoutParams, themedContext);
        Window window = dialog.getWindow();
        if (window != null) {
            // Runs after the parent has built the view, and only when the dialog has a window.
            window.setFlags(1024, 1024);
        }
        return onCreateView;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        applyMargins(dialog);
    }

    /**
     * Repeats the create-time step; the margin values are fixed, so running it again writes the
     * same values.
     */
    @Override
    public void onDialogShown(Dialog dialog) {
        applyMargins(dialog);
    }
}
