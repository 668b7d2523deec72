/*
 * Holds the views of one gift tray layout and updates them for the current gift: bindChannel
 * stores the channel and style and looks up each child view by id, which must happen before
 * showGift or show use them. showGift binds tag backgrounds and sizes the count text, show decides
 * whether the bottom container appears, and hide removes the count click listener. dispose unposts
 * pending runnables, disposes the subscription and drops the view references, after which
 * bindChannel is needed again. Animation control is delegated to a GiftTrayTagSection built in the
 * constructor.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;
import Y.ARunnableS111S0100000_26;
import Y.ARunnableS39S0110000_26;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayTagInCHxMGSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayV3DisposeRunnableFixSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftTrayHolder2 extends BaseGiftTray implements TrayHost {
    public ScalableTextView2 countView;
    public ScalableTextView2 secondaryCountView;
    public Disposable10 disposable;
    public AnimationConfig4 cachedView1;
    public AnimationConfig4 cachedView2;
    public AvatarView6 avatarView;
    public AnimationConfig4 cachedView3;
    public AvatarView6 giftAnimView1;
    public AvatarView6 giftAnimView2;
    public ViewGroup containerView;
    public final GiftTrayTagSection presenter;
    /**
     * Removed in dispose through countView's handler, and only when the dispose fix setting is on.
     */
    public ARunnableS39S0110000_26 pendingRunnable;
    public TextView nameTextView;
    public ViewGroup bottomContainer;
    public AppCompatImageView iconView;
    public ConstraintLayout rootLayout;
    /**
     * Created once per holder and removed from containerView's callbacks in dispose.
     */
    public final ARunnableS111S0100000_26 hideRunnable = new ARunnableS111S0100000_26(this, 164);

    public GiftTrayHolder2(FrameLayout frameLayout) {
        super(frameLayout);
        this.presenter = new GiftTrayTagSection(this, frameLayout);
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onGiftSelected(GiftSendRecord giftMessage) {
    }

    @Override
    public ViewGroup getRootContainer() {
        return this.containerView;
    }

    @Override
    public ScalableTextView2 getTagView() {
        return this.countView;
    }

    /**
     * Returns nameTextView, the view looked up with R.id.zt2.
     */
    @Override
    public TextView getCountView() {
        return this.nameTextView;
    }

    @Override
    public void bindChannel(DataChannel dataChannel, GiftTrayStyle giftTrayStyle) {
        this.dataChannel = dataChannel;
        this.style = giftTrayStyle;
        // Any lookup can yield null if the layout lacks the id, so later uses are null-checked.
        this.countView = (ScalableTextView2) this.container.findViewById(R.id.ye7);
        if (this.countView != null) {
            // The click listener receives both the channel and this holder.
            ViewUtils5.setClickListener(this.countView, new ACListenerS125S0200000_26(dataChannel, this, 34));
        }
        this.secondaryCountView = (ScalableTextView2) this.container.findViewById(R.id.sve);
        if (this.countView != null) {
            ScalableTextView2 countView2 = this.countView;
            // Rebuilds the typeface from the view's current text size with weight argument 700 and
            // applies it with style 2, which is Typeface.ITALIC.
            countView2.setTypeface(TextStyleHelper.createTypeface(countView2.getTextSize(), 700, countView2.getContext()), 2);
        }

        this.rootLayout = (ConstraintLayout) this.container.findViewById(R.id.xbk);
        this.avatarView = (AvatarView6) this.container.findViewById(R.id.vcg);
        this.giftAnimView1 = (AvatarView6) this.container.findViewById(R.id.gqr);
        this.giftAnimView2 = (AvatarView6) this.container.findViewById(R.id.nri);
        this.iconView = (AppCompatImageView) this.container.findViewById(R.id.k3p);
        this.nameTextView = (TextView) this.container.findViewById(R.id.zt2);
        if (this.nameTextView != null) {
            TextView nameView = this.nameTextView;
            nameView.setTypeface(TextStyleHelper.createTypeface(nameView.getTextSize(), 700, nameView.getContext()), 2);
        }
        this.containerView = (ViewGroup) this.container.findViewById(R.id.ilc);
        // Both containers start gone; show later decides whether the bottom one appears.
        LiveUtilsKt.setGone(this.containerView);
        TextView sendCountTextView = (TextView) this.container.findViewById(R.id.zt3);
        if (sendCountTextView != null) {
            sendCountTextView.setTypeface(TextStyleHelper.createTypeface(sendCountTextView.getTextSize(), 700, sendCountTextView.getContext()), 2);
        }
        this.bottomContainer = (ViewGroup) this.container.findViewById(R.id.ild);
        LiveUtilsKt.setGone(this.bottomContainer);
    }

    @Override
    public TrayAnimationController getAnimationController() {
        return this.presenter;
    }

    @Override
    public void showGift(GiftSendRecord giftMessage, GiftRoomSource source, int i) {
        this.currentGift = giftMessage;
        if (this.countView != null) {
            RightTagBackground.bindTagBackground(this.countView, giftMessage, this.dataChannel);
        }
        if (this.secondaryCountView != null) {
            RightTagBackground.bindTagBackground(this.secondaryCountView, this.currentGift, this.dataChannel);
        }
        // Multi-host small styles keep their text size; otherwise compact trays use 18 and others
        // 20, in unit 1 (TypedValue.COMPLEX_UNIT_DIP).
        if (!GiftNotifyUtils.isMultiHostSmall(this.style)) {
            if (GiftMessageChecks.isCompactTray(giftMessage, this.dataChannel)) {
                if (this.countView != null) {
                    this.countView.setTextSize(1, 18.0f);
                }
            } else if (this.countView != null) {
                this.countView.setTextSize(1, 20.0f);
            }
        }
    }

    @Override
    public void show() {
        if (LiveGiftFixTrayTagInCHxMGSetting.INSTANCE.isEnable()) {
            // With the fix setting on, a tag gift that is not a compact tag tray, while
            // containerView exists but is not VISIBLE (0), swaps countView out for bottomContainer
            // and returns; any other case hides bottomContainer.
            if (GiftTagChecks.shouldShowTag(this.currentGift) && !GiftMessageChecks.isCompactTagTray(this.currentGift) && this.containerView != null && this.containerView.getVisibility() != 0) {
                LiveUtilsKt.setGone(this.countView);
                LiveUtilsKt.setVisible(this.bottomContainer);
                return;
            }
            LiveUtilsKt.setGone(this.bottomContainer);
        } else if (GiftTagChecks.shouldShowTag(this.currentGift) && !GiftMessageChecks.isCompactTray(this.currentGift, this.dataChannel) && this.containerView != null && this.containerView.getVisibility() != 0) {
            LiveUtilsKt.setVisible(this.bottomContainer);
        } else {
            LiveUtilsKt.setGone(this.bottomContainer);
        }
    }

    @Override
    public void hide() {
        if (this.countView != null) {
            ViewUtils5.setClickListener(this.countView, null);
        }
    }

    @Override
    public void dispose() {
        // Must run before countView is nulled below, since its handler is used to unpost the
        // runnable.
        if (LiveGiftTrayV3DisposeRunnableFixSetting.INSTANCE.isEnable()) {
            ARunnableS39S0110000_26 pendingRunnable = this.pendingRunnable;
            if (pendingRunnable != null && this.countView != null) {
                Handler handler = this.countView.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
            }
            this.pendingRunnable = null;
        }
        if (this.containerView != null) {
            ARunnableS111S0100000_26 runnable = this.hideRunnable;
            // Removes hideRunnable through HandlerHook rather than through the view directly.
            HandlerHook.viewRemoveCallbacks(this.containerView, runnable);
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // Clearing the channel, listener and view references means any later call must rebind
        // before views are used; the null checks above let dispose run on a holder that was never
        // bound.
        this.disposable = null;
        this.dataChannel = null;
        this.listener = null;
        this.countView = null;
        this.secondaryCountView = null;
        this.containerView = null;
        this.nameTextView = null;
        this.bottomContainer = null;
        this.iconView = null;
        this.rootLayout = null;
        this.avatarView = null;
        this.giftAnimView1 = null;
        this.giftAnimView2 = null;
        this.cachedView1 = null;
        this.cachedView2 = null;
        this.cachedView3 = null;
    }
}
