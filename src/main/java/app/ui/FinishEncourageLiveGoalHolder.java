/*
 * Shows a live-goal encouragement card. createView inflates the layout and caches the title and
 * animation views. bindData loads one fixed effect animation and fills the title from the goal.
 * playEntrance starts the entrance animation on the inflated root. The view fields are set only in
 * createView, so the other methods act on nothing before it runs. bindData hides the title and
 * resetViews shows it again.
 */
package app.ui;

import adapter.AnimationEndAdapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.anchor_data.FinishEncourageLiveGoal;

public final class FinishEncourageLiveGoalHolder extends WeakContainerComponent {
   public FinishEncourageLiveGoal goal;
   public ScalableTextView2 titleView;
   public EffectAnimationView animationView;

   @Override
   public void bindData(int position, int flags, Object data) {
      super.bindData(position, flags, data);
      // Data of any other type leaves the stored goal and all views unchanged.
      if (data instanceof FinishEncourageLiveGoal) {
         FinishEncourageLiveGoal newGoal = (FinishEncourageLiveGoal) data;
         if (newGoal != null) {
            this.goal = newGoal;
            EffectAnimationView animation = this.animationView;
            if (animation != null) {
               // The resource key and archive are fixed, so every goal loads the same effect
               // whatever its fields hold.
               ImageLoader9.loadAnimation(animation, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_live_goal_weak.zip", false, new LottieLoadListener7(this, 6));
            }

            FinishEncourageLiveGoal currentGoal = this.goal;
            String title;
            // Falls back to an empty title when the goal or its finishTitle is null. Otherwise the
            // assignment inside the condition keeps the non-null finishTitle.
            if (currentGoal == null || (title = currentGoal.finishTitle) == null) {
               title = "";
            }

            ScalableTextView2 titleText = this.titleView;
            if (titleText != null) {
               // 8 is View.GONE; the title stays hidden until resetViews passes 0 (View.VISIBLE).
               ViewUtils2.setVisibility(titleText, 8);
            }

            titleText = this.titleView;
            if (titleText != null) {
               // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, applied to the inherited textSize.
               titleText.setTextSize(1, this.textSize);
            }

            Typeface typeface = this.createTypeface();
            TextView textView = this.titleView;
            if (textView != null) {
               textView.setTypeface(typeface);
            }

            textView = this.titleView;
            if (textView != null) {
               textView.setText(title);
            }
         }
      }

   }

   @Override
   public long getDuration() {
      return 1750L;
   }

   @Override
   public ContainerType8 getContainerType() {
      return LiveGoalContainerType.INSTANCE;
   }

   @Override
   public void resetViews() {
      EffectAnimationView animation = this.animationView;
      if (animation != null) {
         AnimationViewHelper.reset(animation);
      }

      ScalableTextView2 titleText = this.titleView;
      if (titleText != null) {
         ViewUtils2.setVisibility(titleText, 0);
      }

   }

   @Override
   public void stop() {
      // Exceptions from pausing are swallowed so super.stop always runs.
      try {
         EffectAnimationView animation = this.animationView;
         if (animation != null) {
            animation.pauseAnimation();
         }
      } catch (Exception e) {
      }

      super.stop();
   }

   @Override
   public void playEntrance() {
      View view = this.contentView;
      if (view != null) {
         // Wrapping the base animator lets this holder add its own end listener and keep the set
         // in entranceAnimator. Nothing runs when contentView is null.
         AnimatorSet entrance = WeakContainerComponent.createEntranceAnimator(view);
         AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.playTogether(entrance);
         animatorSet.addListener(new AnimationEndAdapter(this, 45));
         this.entranceAnimator = animatorSet;
         animatorSet.start();
      }

   }

   @Override
   public View createView(Context context, ViewGroup parent) {
      View view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.ggo, parent, false);
      this.titleView = (ScalableTextView2) view.findViewById(R.id.z36);
      this.animationView = (EffectAnimationView) view.findViewById(R.id.n7v);
      this.contentView = view;
      // Starts transparent, so the card is not seen before its alpha is raised.
      ViewUtils2.setAlpha(view, 0.0F);
      return view;
   }
}
