/*
 * Floating window part with id R.id.mei, wrapping a parent view and its two labels. The
 * constructor sizes the part and offsets it by (-36dp, -36dp), and attach anchors side 4 to
 * R.id.men. flip turns the labels and the root to one of two orientations and shows the root.
 * onHide hides all three views. flipped records whether flip or onHide ran last.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FlipFloatWindow extends FloatWindowBase {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public boolean flipped;
    public final int margin;
    public ActionCallback28 model;
    public DataChannel dataChannel;

    @Override
    public final int getResId() {
        return R.id.mei;
    }

    public FlipFloatWindow(Context context, View parent) {
        super(context);
        int width = (int) DisplayUtils3.dpToPx(36.0F);
        // The same 15dp value is passed as the second setSize argument and is also subtracted as
        // the margin in attach.
        this.margin = (int) DisplayUtils3.dpToPx(15.0F);
        this.firstLabel = parent.findViewById(R.id.clv);
        this.secondLabel = parent.findViewById(R.id.clw);
        this.rootView = parent;
        setSize(width, this.margin);
        setOffset(-width, -ViewHider.dp(36));
    }

    @Override
    public final void attach(ConstraintFloatWindowLayout layout) {
        super.attach(layout);
        ConstraintSetHelper helper = new ConstraintSetHelper(this.rootView);
        // The offset is dp(28) - 15dp + dp(4), about 17dp in pixels.
        helper.connect(4, R.id.men, 4, ViewHider.dp(28) - this.margin + ViewHider.dp(4));
    }

    @Override
    public final void onHide() {
        if (this.firstLabel != null) {
            ViewHider.hide(this.firstLabel);
        }
        if (this.secondLabel != null) {
            ViewHider.hide(this.secondLabel);
        }
        if (this.rootView != null) {
            ViewHider.hide(this.rootView);
        }
        this.flipped = false;
    }

    /**
     * targetEdge 1 gives a root rotation of 0 and label rotationY of 0; any other value gives 180
     * for both. Each label is reset by ViewHelper.resetTransform before its new rotation is set,
     * and the root is made visible (0 is View.VISIBLE).
     */
    public final void flip(int targetEdge) {
        float rotation;
        float alpha;
        if (targetEdge == 1) {
            rotation = 0.0F;
            alpha = 0.0F;
        } else {
            rotation = 180.0F;
            alpha = 180.0F;
        }
        ViewUtils5.setRotation(this.rootView, alpha);
        if (this.firstLabel != null) {
            ViewHelper.resetTransform(this.firstLabel);
            this.firstLabel.setRotationY(rotation);
        }
        if (this.secondLabel != null) {
            ViewHelper.resetTransform(this.secondLabel);
            this.secondLabel.setRotationY(rotation);
        }
        if (this.rootView != null) {
            ViewVisibility4.setVisibility(0, this.rootView);
        }
        this.flipped = true;
    }
}
