/*
 * Picks a guide presenter once, in the constructor, by the channel's role: an ApplyGuideViewBinder
 * for the anchor and an AudienceGuidePresenter otherwise. Every call is forwarded unchanged to
 * that delegate. A later role change on the channel does not switch the delegate.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuidePresenterProxy implements GuidePresenter2 {
    public final GuidePresenter2 delegate;

    public GuidePresenterProxy(DataChannel channel, VoiceNoGuestBizViewElement viewElement) {
        if (LiveUtilsKt.isAnchor(channel)) {
            delegate = new ApplyGuideViewBinder(viewElement, channel);
        } else {
            delegate = new AudienceGuidePresenter(viewElement, channel);
        }
    }

    @Override
    public void bindView(LayoutBizViewElement view) {
        delegate.bindView(view);
    }

    @Override
    public void updateGuidance(GuidenceInfo guidenceInfo) {
        delegate.updateGuidance(guidenceInfo);
    }

    @Override
    public void prepare(Function0 show, Function1 configureAnimator) {
        delegate.prepare(show, configureAnimator);
    }

    @Override
    public void setVisibleWithAnimation(Function0 show, Function1 configureAnimator, boolean display, boolean loop) {
        delegate.setVisibleWithAnimation(show, configureAnimator, display, loop);
    }

    @Override
    public void onDetach() {
        delegate.onDetach();
    }
}
