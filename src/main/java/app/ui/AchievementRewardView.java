/*
 * Builds and animates one weak-container card that pairs a live achievement's finish title with a
 * reward Lottie animation. createView inflates the card and stores the title and animation views.
 * bind records the achievement, starts loading the animation and styles the title while keeping it
 * hidden. playEntrance runs the entrance animator on the stored root, resetViews rewinds the
 * animation and reveals the title, and stop pauses the animation before the base stop. createView
 * must run first, because every later method only acts on views it stored and skips null ones.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.anchor_data.FinishEncourageLiveAchievement;

/**
 * 标题 + 奖励动画卡片。
 *
 * bind(index, total, data) 中 data 为 FinishEncourageLiveAchievement，
 * 使用字段：finishTitle
 */
public final class AchievementRewardView extends WeakContainerComponent {
    public ScalableTextView2 titleView;
    public LiveLottieView rewardAnimation;

    public FinishEncourageLiveAchievement achievement;

    @Override
    public ContainerType8 getContainerType() {
        return LiveAchievementContainerType.INSTANCE;
    }

    @Override
    public long getDuration() {
        // The display duration is a fixed 2750 and does not depend on the bound data.
        return 2750L;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ggn, parent, false);
        titleView     = (ScalableTextView2) v.findViewById(R.id.yfq);
        rewardAnimation       = (LiveLottieView) v.findViewById(R.id.n7s);
        this.view = v;
        // The root starts fully transparent, so the card stays invisible until something raises
        // its alpha.
        ViewUtils5.setAlpha(v, 0.0F);
        return v;
    }

    @Override
    public void bind(int index, int total, Object data) {
        super.bind(index, total, data);
        // Data of any other type returns early, leaving the previously bound achievement and the
        // views as they were.
        if (!(data instanceof FinishEncourageLiveAchievement)) return;
        FinishEncourageLiveAchievement achievement = (FinishEncourageLiveAchievement) data;
        if (achievement == null) return;

        this.achievement = achievement;

        if (rewardAnimation != null) {
            final LiveLottieView anim = this.rewardAnimation;
           // The zip name is derived from the achievement, while the animation key passed below is
           // fixed; the callback receives this card, the view and the code 8.
           String dynamicZip = FinishEncourageUtils.getAchievementZipName(
                    achievement,true);

            ImageLoader9.loadAnimation(anim, "tiktok_live_broadcast_demand_12", dynamicZip, false,
                    new LottieLoadCallback(this, anim, 8));
        }

        String text;
        FinishEncourageLiveAchievement current = this.achievement;
        String finishTitle = current == null ? null : current.finishTitle;
        // A missing finish title becomes an empty string, so setText never receives null.
        text = (finishTitle == null) ? "" : finishTitle;

        if (this.titleView != null) {
            // The title is hidden while it is being bound; resetViews is what sets it back to
            // VISIBLE.
            ViewUtils5.updateVisibility(this.titleView, View.GONE);
        }
        if (this.titleView != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the inherited textSize is applied as
            // density-independent pixels.
            this.titleView.setTextSize(1, textSize);
        }
         Typeface typeface = createTypeface();
        if (this.titleView != null) {
            this.titleView.setTypeface(typeface);
        }
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }

    @Override
    public void playEntrance() {
        final View v = this.view;
        if (v == null) return;

        AnimatorSet inAnim = WeakContainerComponent.createEntranceAnimator(v);
        AnimatorSet combined = new AnimatorSet();
        combined.playTogether(inAnim);
        combined.addListener(new AnimatorEndAdapter(this, 43));
        // The combined set is stored in the inherited animatorSet field before it starts.
        this.animatorSet = combined;
        combined.start();
    }

    @Override
    public void resetViews() {
        if (this.rewardAnimation != null) {
            AnimationViewHelper.resetAnimation(this.rewardAnimation);
        }
        if (this.titleView != null) {
            ViewUtils5.updateVisibility(this.titleView, View.VISIBLE);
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
