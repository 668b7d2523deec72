/*
 * Animation listener for a match tip on the co-host toolbar. On enter it hides hideView and
 * tipView and shows the gift icon. For friend-reserve scenes it also shows the reservation count.
 * It then runs a 200 ms animator over showView and hideView, starts a 150 ms timer whose
 * Disposable goes into the shared timerDisposable box, and sets ReservationFlagKey to false. When
 * the animation ends it sets the flag back to true and starts an 8 second timer for
 * TipHideConsumer with the scene and tip key, kept in holder.subscription.
 */
package app.ui;

import Y.AfS146S0200000_13;
import Y.ShowHideAnimatorAdapter;
import Y.ShowHideUpdateListener;
import Y.TipHideConsumer;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.widget.TextView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class MatchTipAnimationHandler extends AnimationListenerBase2 {
    public final ToolbarCoHostBehavior holder;
    public final MatchScene scene;
    public final String tipKey;
    public final AvatarView6 hideView;
    public final GiftIconView tipView;
    public final ValueBox<Disposable> timerDisposable;
    public final AvatarView6 showView;

    public MatchTipAnimationHandler(
            ToolbarCoHostBehavior holder,
            MatchScene scene,
            String tipKey,
            AvatarView6 hideView,
            GiftIconView tipView,
            ValueBox<Disposable> timerDisposable,
            AvatarView6 showView
    ) {
        this.holder = holder;
        this.scene = scene;
        this.tipKey = tipKey;
        this.hideView = hideView;
        this.tipView = tipView;
        this.timerDisposable = timerDisposable;
        this.showView = showView;
    }

    @Override
    public final void playEnterAnimation() {
        // Visibility 4 is View.INVISIBLE, so both views keep their layout space while hidden.
        ViewVisibility4.setVisibility(4, this.hideView);
        ViewVisibility4.setVisibility(4, this.tipView);
        GiftIconView gift = this.holder.giftIcon;
        if (gift != null) {
            // 0 is View.VISIBLE; a null gift icon is skipped.
            ViewVisibility4.setVisibility(0, gift);
        }

        // The count appears only in the friend-reserve scene with a positive count; a count of
        // zero leaves the title untouched.
        if (MatchScene.FRIEND_RESERVE == this.scene && ConfigHolder115.reservationCount > 0L) {
            TextView textView = this.holder.toolbarContainer;
            if (textView != null) {
                textView.setText(String.valueOf(ConfigHolder115.reservationCount));
            }

            // Same toolbarContainer field as above, now made visible after its text is set.
            TitleTextView titleView = this.holder.toolbarContainer;
            if (titleView != null) {
                ViewUtils5.setVisibility(titleView, 0);
            }
        }

        ValueAnimator anim = ValueAnimator.ofFloat(
                1.0F,
                0.0F
        );
        // Runs once for 200 ms, with the value falling from 1 to 0 and fed to
        // ShowHideUpdateListener.
        anim.setRepeatCount(0);
        anim.setDuration(200L);
        anim.addUpdateListener(
                new ShowHideUpdateListener(
                        this.showView,
                        this.hideView,
                        this.holder,
                        8
                )
        );
        anim.addListener(new ShowHideAnimatorAdapter(this.showView, this.hideView, 10));
        anim.start();

        // Runs on IoScheduler2 and is observed on MainScheduler; the consumer is given the same
        // box, so it can reach this subscription.
        this.timerDisposable.element = TimerObservable.timer(
                150L,
                TimeUnit.MILLISECONDS
        ).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(
                new AfS146S0200000_13(
                        this.holder,
                        this.timerDisposable,
                        61
                )
        );

        DataChannel dataChannel = holder.roomDataChannel;
        if (dataChannel != null) {
            // The flag stays false while the enter animation plays and becomes true in
            // onAnimationEnd.
            dataChannel.put(ReservationFlagKey.class, false);
        }
    }

    @Override
    public final void onAnimationEnd(Animatable animatable) {
        DataChannel dataChannel = holder.roomDataChannel;
        if (dataChannel != null) {
            dataChannel.put(ReservationFlagKey.class, true);
        }

        // 8 * 1000 = 8000 ms before TipHideConsumer receives its tick.
        long duration = (long) 8 * 1000L;
        // Cast to fit holder.subscription; each call overwrites the reference held there.
        this.holder.subscription = (Disposable4) TimerObservable.timer(
                duration,
                TimeUnit.MILLISECONDS
        ).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(
                new TipHideConsumer(
                        this.holder,
                        this.scene,
                        this.tipKey,
                        1
                )
        );
    }
}
