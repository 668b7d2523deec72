/*
 * Short-touch card for envelopes, holding an icon view, an envelope list, a room id and the
 * widget. getView sizes the icon to 70dp square. createAnimator takes a hide animator from
 * IShortTouchService, attaches an EnvelopeAnimatorListener that logs start and end, and wraps
 * everything in a RedEnvelopeAnimatorController. Whether the card is enabled is read from
 * LiveShortTouchBigCardTreasureBoxSetting on every call.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardTreasureBoxSetting;

import java.util.List;

public final class RedEnvelopeShortTouchItem implements ShortTouchCardInfo {
    public final ShortTouchIconView view;
    public final List<RedEnvelopeMessage4FE> envelopes;
    public final String roomId;
    public final RedEnvelopeWidget widget;

    /**
     * The list may be null; EnvelopeAnimatorListener then skips its logging, but the pivot is
     * still set.
     */
    public RedEnvelopeShortTouchItem(ShortTouchIconView view, List<RedEnvelopeMessage4FE> list, String roomId, RedEnvelopeWidget widget) {
        this.view = view;
        this.envelopes = list;
        this.roomId = roomId;
        this.widget = widget;
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final View getView() {
        ShortTouchIconView view = this.view;
        // The layout params are overwritten on every call, fixing the icon at 70dp square.
        ViewUtils.setLayoutParams(view, new ViewGroup.LayoutParams((int) DisplayUtils.dpToPx(70.0f), (int) DisplayUtils.dpToPx(70.0f)));
        return view;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final String getTag() {
        // The tag is derived from this instance by ReportKeyFactory.
        return ReportKeyFactory.keyOf(this);
    }

    @Override
    public final AnimationHandle createAnimator(ViewGroup parent, boolean show) {
        Animator animator = ServiceLocator.getService(IShortTouchService.class).createHideAnimator(parent, show);
        // A null animator gets no listener, but the controller below is still built with it.
        if (animator != null) {
            // The listener pivots the parent group, not the icon view, and logs with this card's
            // room id and envelopes.
            animator.addListener(new EnvelopeAnimatorListener(parent, this.envelopes, this.roomId, this.widget));
        }
        // Unlike the goody bag card, this controller also receives the icon view.
        return new RedEnvelopeAnimatorController(this, animator, this.widget, this.view);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        // The setting is queried on each call, so a change takes effect without rebuilding the
        // card.
        return LiveShortTouchBigCardTreasureBoxSetting.INSTANCE.enable();
    }
}
