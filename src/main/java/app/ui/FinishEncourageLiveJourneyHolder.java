/*
 * Shows a live-journey encouragement card in one of two modes chosen by isLevelUp. Level-up mode
 * plays an effect animation under a styled title. Progress mode shows the level number, a progress
 * title and one TaskProgressView2 per task, each bound with this holder. The holder's
 * IncentiveCallback methods then drive the sequence: onTaskAdvanced starts the next row's progress
 * animation and ends the display at the last index, and onComplete pulses the scale layout. stop
 * cancels the effect, the pulse and every row, and all view fields come from createView.
 */
package app.ui;

import adapter.AnimationEndAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.anchor_data.FinishEncourageLiveJourney;
import alrelin.api.anchor_data.FinishEncourageTask;

public final class FinishEncourageLiveJourneyHolder extends WeakContainerComponent implements IncentiveCallback {
   public FinishEncourageLiveJourney journey;
   public ScalableTextView2 titleView;
   public ScalableTextView2 levelView;
   public TuxTextView progressTextView;
   public EffectAnimationView animationView;
   public ConstraintLayout rootLayout;
   public LinearLayout taskContainer;
   public ConstraintLayout scaleLayout;
   /**
    * Index of the row whose progress animation onTaskAdvanced last started. It is incremented
    * before use and changed nowhere else.
    */
   public int currentTaskIndex;
   /**
    * The pulse started by onComplete, kept so stop can cancel it and then clear it.
    */
   public AnimatorSet scaleAnimator;
   /**
    * Rows built by the last progress-mode bind, in task-list order. The list can be shorter than
    * the task list when a row could not be created.
    */
   public final ArrayList<TaskProgressView2> taskViews = new ArrayList<>();

   @Override
   public void bindData(int position, int flags, Object data) {
      super.bindData(position, flags, data);
      FinishEncourageLiveJourney newJourney;
      // Data of another type binds null. This still overwrites the previous journey and selects
      // progress mode with no tasks.
      if (data instanceof FinishEncourageLiveJourney) {
         newJourney = (FinishEncourageLiveJourney) data;
      } else {
         newJourney = null;
      }

      this.journey = newJourney;
      boolean levelUp = newJourney != null && newJourney.isLevelUp;

      String title = "";
      if (levelUp) {
         EffectAnimationView animation = this.animationView;
         if (animation != null) {
            ImageLoader9.loadAnimation(animation, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_journey_weak.zip", false, new LoadCallbackDispatcher(this, animation, 9));
         }

         ScalableTextView2 titleText = this.titleView;
         FinishEncourageLiveJourney currentJourney = this.journey;
         if (currentJourney != null) {
            String finishTitle = currentJourney.finishTitle;
            if (finishTitle != null) {
               title = finishTitle;
            }
         }

         if (titleText != null) {
            ViewUtils2.setVisibility(titleText, 8);
            titleText.setTextSize(1, this.textSize);
         }

         Typeface typeface = this.createTypeface();
         if (titleText != null) {
            titleText.setTypeface(typeface);
            titleText.setText(title);
            ViewTreeObserver observer = titleText.getViewTreeObserver();
            if (observer != null) {
               OnPreDrawDispatcher preDrawListener = new OnPreDrawDispatcher(this, titleText, 2);
               observer.addOnPreDrawListener(preDrawListener);
               // The pre-draw listener is added to the title's ViewTreeObserver and also handed to
               // ListenerRegistry.register, together with the listener interface type.
               ListenerRegistry.register(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
            }
         }

         // In level-up mode the task area is removed from layout and only the animation and its
         // title are shown.
         LiveUtilsKt.setGone(this.rootLayout);
         EffectAnimationView shownAnimation = this.animationView;
         if (shownAnimation != null) {
            LiveUtilsKt.setVisible(shownAnimation);
         }
      } else {
         // Progress mode hides the title and the effect animation and shows the level, the
         // progress text and the task rows instead.
         ScalableTextView2 titleText = this.titleView;
         if (titleText != null) {
            LiveUtilsKt.setGone(titleText);
         }

         EffectAnimationView animation = this.animationView;
         if (animation != null) {
            LiveUtilsKt.setGone(animation);
         }

         ScalableTextView2 levelText = this.levelView;
         if (levelText != null) {
            // A fixed 30 dip (unit 1), independent of the inherited textSize used for the title.
            levelText.setTextSize(1, 30.0F);
         }

         Typeface typeface = this.createTypeface();
         TextView levelTextView = this.levelView;
         if (levelTextView != null) {
            levelTextView.setTypeface(typeface);
         }

         levelTextView = this.levelView;
         if (levelTextView != null) {
            FinishEncourageLiveJourney currentJourney = this.journey;
            // With no journey bound, the conditional yields a null Integer and String.valueOf
            // turns it into the text "null".
            levelTextView.setText(String.valueOf(currentJourney != null ? Integer.valueOf(currentJourney.level) : null));
         }

         TextView progressText = this.progressTextView;
         FinishEncourageLiveJourney currentJourney = this.journey;
         if (currentJourney != null) {
            // progressTitle takes precedence and finishTitle is the fallback. The empty default
            // survives only when no journey is bound, so when both titles are null the text is
            // null.
            title = currentJourney.progressTitle;
            if (title == null) {
               title = currentJourney.finishTitle;
            }
         }

         LiveUtilsKt.setVisible(progressText);
         if (progressText != null) {
            progressText.setText(title);
         }

         LiveUtilsKt.setVisible(this.rootLayout);
         FinishEncourageLiveJourney journeyForTasks = this.journey;
         List<FinishEncourageTask> taskList;
         if (journeyForTasks != null) {
            taskList = journeyForTasks.taskList;
         } else {
            taskList = null;
         }

         LinearLayout container = this.taskContainer;
         if (container != null) {
            // Old children and row references are dropped first, so rebinding replaces the rows
            // instead of appending to them.
            ViewUtils2.removeAllChildren(container);
         }

         this.taskViews.clear();
         if (taskList != null) {
            int index = 0;

            for (FinishEncourageTask task : taskList) {
               int nextIndex = index + 1;
               View root = this.contentView;
               // A row is skipped when contentView or its context is null, but index still
               // advances. Margins therefore follow each task's position in the list, not the
               // number of rows built.
               if (root != null) {
                  Context context = root.getContext();
                  if (context != null) {
                     TaskProgressView2 taskView = new TaskProgressView2(context);
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                     // Rows after the first get a 4 dp top gap; three tasks give margins of 0, 4
                     // dp and 4 dp. The layout params -1 and -2 are MATCH_PARENT width and
                     // WRAP_CONTENT height.
                     params.topMargin = index != 0 ? (int) DisplayUtils3.dpToPx(4.0F) : 0;
                     ViewAttachTracker.track(taskView);
                     taskView.setLayoutParams(params);
                     // Passes this holder, whose onTaskAdvanced and onComplete methods are defined
                     // below.
                     TaskProgressView2.bindTask(taskView, task, this);
                     ViewGroup group = this.taskContainer;
                     if (group != null) {
                        group.addView(taskView);
                     }

                     this.taskViews.add(taskView);
                  }
               }
               index = nextIndex;
            }
         }
      }

   }

   @Override
   public long getDuration() {
      // Returns 2750 when the bound journey levels up and 2250 otherwise, including when no
      // journey is bound. It reads the field that bindData sets.
      FinishEncourageLiveJourney currentJourney = this.journey;
      if (currentJourney != null && currentJourney.isLevelUp) {
         return 2750L;
      }

      return 2250L;
   }

   @Override
   public ContainerType8 getContainerType() {
      return LiveJourneyContainerType.INSTANCE;
   }

   @Override
   public void resetViews() {
      EffectAnimationView animation = this.animationView;
      if (animation != null) {
         AnimationViewHelper.reset(animation);
      }

      ScalableTextView2 titleText = this.titleView;
      // 0 is View.VISIBLE, which undoes the GONE that bindData set on the title.
      if (titleText != null) {
         ViewUtils2.setVisibility(titleText, 0);
      }

      TuxTextView progressText = this.progressTextView;
      if (progressText != null) {
         ViewUtils2.setViewVisibility(progressText, 0);
      }

   }

   @Override
   public void stop() {
      // Three separately guarded steps, so an exception from the effect, the pulse or the rows
      // does not skip the later steps or super.stop. An exception from one row does end the loop
      // for the rows after it.
      try {
         EffectAnimationView animation = this.animationView;
         if (animation != null) {
            animation.pauseAnimation();
         }
      } catch (Exception e) {
      }

      try {
         AnimatorSet animatorSet = this.scaleAnimator;
         if (animatorSet != null) {
            animatorSet.cancel();
         }
      } catch (Exception e) {
      }

      // Cleared even when cancel threw, so a later stop does not act on an old set.
      this.scaleAnimator = null;

      try {
         for (TaskProgressView2 taskView : this.taskViews) {
            taskView.cancel();
         }
      } catch (Exception e) {
      }

      super.stop();
   }

   @Override
   public void playEntrance() {
      View view = this.contentView;
      if (view != null) {
         AnimatorSet entrance = WeakContainerComponent.createEntranceAnimator(view);
         AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.playTogether(entrance);
         animatorSet.addListener(new AnimationEndAdapter(this, 47));
         this.entranceAnimator = animatorSet;
         animatorSet.start();
      }

   }

   @Override
   public void onTaskAdvanced(int taskIndex) {
      // The increment comes before use, so the first call starts the row at index 1. With three
      // rows, successive calls move the index to 1, 2 and 3, and the third call starts nothing
      // because 3 is out of range. The range check keeps ListProtector.get inside the list.
      ++this.currentTaskIndex;
      int size = this.taskViews.size();
      int index = this.currentTaskIndex;
      if (index >= 0 && index < size) {
         ListProtector.get(this.taskViews, index).startProgressAnimation(this.currentTaskIndex);
      }

      // Ends the display when the reported taskIndex, not currentTaskIndex, equals
      // ListUtils16.lastIndex of the rows.
      if (taskIndex == ListUtils16.lastIndex(this.taskViews)) {
         this.finishDisplay();
      }

   }

   @Override
   public void onComplete() {
      ConstraintLayout layout = this.scaleLayout;
      if (layout != null) {
         // All six animators run in one playTogether set, and their start delays put them in
         // sequence. The layout grows from 1.0 to 1.2 over 0 to 230 ms, holds until 610, shrinks
         // to 0.9 over 610 to 780, then settles back to 1.0 over 780 to 1030. The pulse spans 1030
         // ms on both axes and is skipped when scaleLayout is null.
         ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{1.0F, 1.2F});
         scaleXUp.setDuration(230L);
         scaleXUp.setInterpolator(InterpolatorFactory3.standardInterpolator());
         ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{1.0F, 1.2F});
         scaleYUp.setDuration(230L);
         scaleYUp.setInterpolator(InterpolatorFactory3.standardInterpolator());
         ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{1.2F, 0.9F});
         scaleXDown.setDuration(170L);
         scaleXDown.setStartDelay(610L);
         scaleXDown.setInterpolator(InterpolatorFactory3.standardInterpolator());
         ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{1.2F, 0.9F});
         scaleYDown.setDuration(170L);
         scaleYDown.setStartDelay(610L);
         scaleYDown.setInterpolator(InterpolatorFactory3.standardInterpolator());
         ObjectAnimator scaleXBack = ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{0.9F, 1.0F});
         scaleXBack.setDuration(250L);
         scaleXBack.setStartDelay(780L);
         scaleXBack.setInterpolator(InterpolatorFactory3.standardInterpolator());
         ObjectAnimator scaleYBack = ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{0.9F, 1.0F});
         scaleYBack.setDuration(250L);
         scaleYBack.setStartDelay(780L);
         scaleYBack.setInterpolator(InterpolatorFactory3.standardInterpolator());
         AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.playTogether(scaleXUp, scaleYUp, scaleXDown, scaleYDown, scaleXBack, scaleYBack);
         animatorSet.addListener(new AnimatorListener2());
         this.scaleAnimator = animatorSet;
         animatorSet.start();
      }

   }

   @Override
   public View createView(Context context, ViewGroup parent) {
      View view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.ggp, parent, false);
      this.titleView = (ScalableTextView2) view.findViewById(R.id.z3c);
      this.progressTextView = (TuxTextView) view.findViewById(R.id.z3e);
      this.animationView = (EffectAnimationView) view.findViewById(R.id.n7w);
      this.rootLayout = (ConstraintLayout) view.findViewById(R.id.t3a);
      this.taskContainer = (LinearLayout) view.findViewById(R.id.mv6);
      this.scaleLayout = (ConstraintLayout) view.findViewById(R.id.szy);
      view.findViewById(R.id.l7i);
      this.levelView = (ScalableTextView2) view.findViewById(R.id.z3d);
      this.contentView = view;
      // Starts transparent, so the card is not seen before its alpha is raised.
      ViewUtils2.setAlpha(view, 0.0F);
      return view;
   }
}
