/*
 * Builds and animates one weak-container card for a decoupling result, pairing its finish title
 * with a reward Lottie animation. createView inflates the card and stores the label and animation
 * views. bind records the data, picks both animation assets from recvFirstGift and styles the
 * title while keeping it hidden. playEntrance runs the entrance animator on the stored root,
 * resetViews rewinds the animation and shows the label, and stop pauses the animation before the
 * base stop. Views exist only after createView, so later calls check for null.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.anchor_data.FinishEncourageDecoupling;

/**
 * 标题 + 奖励动画卡片。
 *
 * bind(index, total, data) 中 data 为 FinishEncourageDecoupling，
 * 使用字段：recvFirstGift, finishTitle
 */
public final class DecouplingRewardView extends WeakContainerComponent {
    public TuxTextView titleLabel;
    public LiveLottieView rewardAnimation;

    public FinishEncourageDecoupling decoupling;

    @Override
    public ContainerType8 getContainerType() {
        return DecouplingContainerType.INSTANCE;
    }

    @Override
    public long getDuration() {
        // The display duration is a fixed 2750 and does not depend on the bound data.
        return 2750L;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ggl, parent, false);
        titleLabel     = (TuxTextView) v.findViewById(R.id.ypt);
        rewardAnimation       = (LiveLottieView) v.findViewById(R.id.n7t);
        this.view = v;
        // The root starts fully transparent and stays invisible until something raises its alpha.
        ViewUtils5.setAlpha(v, 0.0F);
        return v;
    }

    @Override
    public void bind(int index, int total, Object data) {
        super.bind(index, total, data);
        // Data of any other type returns early and keeps the previously bound decoupling.
        if (!(data instanceof FinishEncourageDecoupling)) return;
        FinishEncourageDecoupling decoupling = (FinishEncourageDecoupling) data;
        if (decoupling == null) return;

        this.decoupling = decoupling;

        if (rewardAnimation != null) {
            final LiveLottieView lottie = this.rewardAnimation;
            // recvFirstGift picks both assets together: true pairs the _13 key with the diamonds
            // zip, and false or missing pairs the _12 key with the plain reward zip.
            final String animName = LiveUtilsKt.isTrue(
                    Boolean.valueOf(decoupling.recvFirstGift)
            ) ? "tiktok_live_broadcast_demand_13" : "tiktok_live_broadcast_demand_12";

            FinishEncourageDecoupling current = this.decoupling;
            // this.decoupling was assigned just above, so after a successful cast the null branch
            // is never taken here.
            final String alphaZip = LiveUtilsKt.isTrue(current != null ? Boolean.valueOf(current.recvFirstGift) : null) ? "ttlive_finish_encourage_reward_diamonds_weak.zip" : "ttlive_finish_encourage_reward_weak.zip";
            ImageLoader9.loadAnimation(lottie, animName, alphaZip, false,
                    new LottieLoadCallback(this, lottie, 7));
        }

        FinishEncourageDecoupling current = this.decoupling;
        String finishTitle = current == null ? null : current.finishTitle;
        // A missing finish title becomes an empty string, so setText never receives null.
        String text = (finishTitle == null) ? "" : finishTitle;

        if (this.titleLabel != null) {
            // The label is hidden while it is being bound, and only resetViews sets it back to
            // VISIBLE.
            ViewUtils5.setVisibility(this.titleLabel, View.GONE);
        }
        if (this.titleLabel != null) {
            this.titleLabel.setTuxTextSize(textSize);
        }
        Typeface typeface = createTypeface();
        if (this.titleLabel != null) {
            this.titleLabel.setTypeface(typeface);
        }
        if (this.titleLabel != null) {
            this.titleLabel.setText(text);
        }
    }

    @Override
    public void playEntrance() {
        final View v = this.view;
        if (v == null) return;

        AnimatorSet inAnim = WeakContainerComponent.createEntranceAnimator(v);
        AnimatorSet combined = new AnimatorSet();
        combined.playTogether(inAnim);
        combined.addListener(new AnimatorEndAdapter(this, 35));
        // The combined set is stored in the inherited animatorSet field, and its end listener
        // carries code 35.
        this.animatorSet = combined;
        combined.start();
    }

    @Override
    public void resetViews() {
        if (this.rewardAnimation != null) {
            AnimationViewHelper.resetAnimation(this.rewardAnimation);
        }
        if (this.titleLabel != null) {
            ViewUtils5.setVisibility(this.titleLabel, View.VISIBLE);
        }
    }

    @Override
    public void stop() {
        // Any exception from pausing is swallowed so that super.stop() still runs.
        try {
            if (this.rewardAnimation != null) this.rewardAnimation.pauseAnimation();
        } catch (Exception ignore) {}
        super.stop();
    }
}
