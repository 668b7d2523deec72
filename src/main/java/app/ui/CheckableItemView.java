/*
 * Row view that inflates a title and a check control. It shrinks the check control to two thirds
 * on both axes and starts it checked. The title gets a click listener and the check control gets a
 * checked listener, each built from this view with its own code, 156 and 157.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CheckableItemView extends LinearLayout {
    public final CheckableView2 checkView;
    /**
     * Starts true and is pushed to the check control during construction. getCheckStatus returns
     * it.
     */
    public boolean checked = true;

    public final boolean getCheckStatus() {
        return this.checked;
    }

    public CheckableItemView(final Context context) {
        super(context, null, 0);
        final View v_layout = ViewUtils5.inflate(ViewUtils5.from(context), R.layout.c27, this, true);
        final TuxTextView tv_title = v_layout.findViewById(R.id.ck1);
        this.checkView = v_layout.findViewById(R.id.cj2);
        final CheckableView2 cv = checkView;
        // findViewById returns null when the inflated layout lacks the id, so every step on the
        // check control is guarded.
        if (cv != null) {
            ViewAttachTracker.trackView(cv);
            // Scaling by 0.66 on each axis shrinks how the control is drawn, leaving its layout
            // slot unchanged.
            cv.setScaleY(0.66f);
        }
        final CheckableView2 cv2 = checkView;
        if (cv2 != null) {
            ViewAttachTracker.trackView(cv2);
            cv2.setScaleX(0.66f);
        }
        final CheckableView2 cv3 = checkView;
        if (cv3 != null) {
            cv3.setChecked(this.checked);
        }
        if (tv_title != null) {
            ViewUtils5.setClickListener((View) tv_title, new ACListenerS150S0100000_32(this, 156));
        }
        // cv3 is the same reference as checkView, so the listener is only attached when the
        // control was found.
        if (cv3 != null) {
            ViewUtils5.setCheckedListener((View) cv3, new ACListenerS150S0100000_32(this, 157));
        }
    }
}
