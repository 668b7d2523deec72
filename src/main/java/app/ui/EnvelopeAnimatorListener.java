/*
 * Animator listener used by the envelope short-touch card. When the animation starts, it moves the
 * pivot of the given view group. At start and at end, it logs through RedEnvelopeLogger the anchor
 * flag read from the widget's controller, the room id and the envelope list. Both logging calls
 * are skipped when the list is null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.List;

public final class EnvelopeAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup group;
    public final List<RedEnvelopeMessage4FE> envelopes;
    public final RedEnvelopeWidget widget;
    public final String roomId;

    public EnvelopeAnimatorListener(ViewGroup viewGroup, List<RedEnvelopeMessage4FE> list, String roomId, RedEnvelopeWidget redEnvelopeWidget) {
        this.group = viewGroup;
        this.envelopes = list;
        this.roomId = roomId;
        this.widget = redEnvelopeWidget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.envelopes != null) {
            // The widget and its controller are dereferenced here without a check, so both must be
            // non-null whenever envelopes are present.
            RedEnvelopeLogger.logAnimationEnd(this.widget.getController().isAnchor(), this.roomId, this.envelopes);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Setting 35dp on both axes places the pivot at the centre of a 70dp square, the size the
        // short-touch items give their icon views.
        this.group.setPivotX((int) DisplayUtils.dpToPx(35.0f));
        this.group.setPivotY((int) DisplayUtils.dpToPx(35.0f));
        if (this.envelopes != null) {
            RedEnvelopeLogger.logAnimationStart(this.widget.getController().isAnchor(), this.roomId, this.envelopes);
        }
    }
}
