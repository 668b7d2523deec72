/*
 * A mask element that shows a noticeboard tag on a multi-guest spot. Its layout is supplied
 * lazily, and its text view is found and labelled on first use and then cached. While attached, it
 * subscribes to a noticeboard stream chosen by the viewer's role.
 */
package app.ui;

import Y.CallbackConsumer6;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeboardTagWidget extends MaskElement {
    public final DataChannel channel;
    public TuxTextView textView;

    public NoticeboardTagWidget(Context context, DataChannel dataChannel, MultiGuestSpotView multiGuestSpotView) {
        super(context, dataChannel, multiGuestSpotView);
        channel = dataChannel;
    }

    /**
     * With dealNotFind false, an uncached view is never looked up and null is returned. With true,
     * the lookup can still fail and return null; the cache stays empty, so a later call tries
     * again.
     */
    public final TuxTextView findTextView(boolean dealNotFind) {
        TuxTextView textView2 = this.textView;
        if (textView2 != null) {
            return textView2;
        }
        if (dealNotFind) {
            TuxTextView textView3 = (TuxTextView) findLazyViewById(R.id.zlr);
            if (textView3 != null) {
                this.textView = textView3;
                // The label is chosen once, at lookup, so a later change to the preview setting
                // does not relabel a cached view.
                int stringId = MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable() ? R.string.wpu : R.string.w9_;
                textView3.setText(ResourceUtils4.getStringResource(stringId));
                return textView3;
            }
        }
        return null;
    }

    @Override
    public DataChannel getDataChannel() {
        return channel;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.NOTICEBOARD_TAG;
    }

    @Override
    public Void getLayoutId() {
        return null;
    }

    @Override
    public Integer getLayoutIdLazy() {
        return R.layout.hs5;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimerObservable observable;
        // The role is read on each attach, so a role change takes effect on the next attach.
        if (LayoutLogger.getRole(getDataChannel()) == LiveRole.ANCHOR) {
            observable = FloatConstants.mediaNodeIdSubject;
        } else {
            observable = NoticeboardGuestController.noticeboardSubject;
        }
        SubscriptionHandle disposable = new ObservableWrapper2<>(observable.getObservable().subscribe(new CallbackConsumer6(this, 221))).retryOnError().subscribeDisposable();
        // The handle is kept in the element's composite disposable; otherwise it would be dropped
        // here and nothing could dispose the subscription.
        getCompositeDisposable().add(disposable);

    }
}
