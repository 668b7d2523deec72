/*
 * Weak-container panel that shows a FinishEncourageLOP result, either as a level-up title with a
 * Lottie animation or as an ongoing state with an icon, a subtitle and one TaskProgressView2 row
 * per task. createView must run first: it inflates the layout, caches the child views and stores
 * the root that bindData and playEntrance later read. bindData passes this panel to each row as
 * its IncentiveCallback; onTaskAdvanced moves taskIndex on to start the next row's progress
 * animation and schedules finalization once the reported index equals the row count. stop pauses
 * the Lottie and cancels every row so each shows its final values.
 */
package app.ui;

import Y.ALAdapterS28S0100000_34;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.anchor_data.FinishEncourageLOP;
import alrelin.api.anchor_data.FinishEncourageTask;

public final class LopFinishPanel extends WeakContainerComponent implements IncentiveCallback {
   public LiveLottieView animationView;
   public ImageView iconView;
   public TuxTextView titleView;
   public TuxTextView subtitleView;
   public LinearLayout taskListHeader;
   public LinearLayout taskListLayout;
   /**
    * Last bound result; null until bindData receives a FinishEncourageLOP, and read by getDuration
    * and the ongoing branch of bindData.
    */
   public FinishEncourageLOP finishLop;
   /**
    * Rows built by the latest ongoing bind, in task-list order; cleared and rebuilt on each such
    * bind so positions match the list.
    */
   public final ArrayList<TaskProgressView2> taskViews = new ArrayList<>();
   /**
    * Starts at 0 and is only ever incremented here; onTaskAdvanced increments it before use, so
    * the first call starts row 1.
    */
   public int taskIndex;

   @Override
   public final ContainerType8 getContainerType() {
      return LopContainerType.INSTANCE;
   }

   @Override
   public final long getDuration() {
      FinishEncourageLOP lop = this.finishLop;
      long duration;
      // A level-up result shows for 1750 ms; an ongoing result, or no bound result at all, shows
      // for 2250 ms.
      if (lop != null && lop.isLevelUp) {
         duration = 1750L;
      } else {
         duration = 2250L;
      }

      return duration;
   }

   @Override
   public final View createView(Context context, ViewGroup parent) {
      View root = ViewUtils5.inflateLayout(ViewUtils5.toInflaterContext(context), R.layout.ggq, parent, false);
      this.titleView = (TuxTextView)root.findViewById(R.id.z4u);
      this.iconView = (ImageView)root.findViewById(R.id.l8m);
      this.subtitleView = (TuxTextView)root.findViewById(R.id.z4v);
      this.animationView = (LiveLottieView)root.findViewById(R.id.n7x);
      this.taskListHeader = (LinearLayout)root.findViewById(R.id.t3g);
      this.taskListLayout = (LinearLayout)root.findViewById(R.id.mve);
      // Kept in the inherited view field, which bindData reads for a Context and playEntrance
      // animates.
      this.view = root;
      // Starts fully transparent so nothing is visible before the entrance animation runs.
      ViewUtils5.setViewAlpha(root, 0.0F);
      return root;
   }

   @Override
   public final void bindData(int position, int type, Object data) {
      // Base binding always runs first; data that is not a FinishEncourageLOP leaves this panel's
      // own views untouched.
      super.bindData(position, type, data);
      if (data instanceof FinishEncourageLOP) {
         FinishEncourageLOP lop = (FinishEncourageLOP)data;
         this.finishLop = lop;
         // Empty fallback used when the finish title or progress title is null.
         String text = "";
         if (lop.isLevelUp) {
            TuxTextView title = this.titleView;
            String finishTitle = lop.finishTitle;
            if (finishTitle != null) {
               text = finishTitle;
            }

            if (title != null) {
               title.LJJJJ(this.textSize);
            }

            Typeface typeface = this.createTypeface();
            if (title != null) {
               title.setTypeface(typeface);
               title.setText(text);
            }

            LiveLottieView animation = this.animationView;
            if (animation != null) {
               // Loads the level-up Lottie asset from the named bundle, passing a load listener
               // bound to this panel.
               ImageLoader9.loadAnimation(animation, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_lop_weak.zip", false, new LottieLoadListener7(this, 5));
            }

            LiveUtilsKt.setGone(this.taskListHeader);

            ImageView icon = this.iconView;
            if (icon != null) {
               LiveUtilsKt.setGone(icon);
            }

            // The title text set above is hidden here with visibility 8, View.GONE; resetViews
            // sets it back to visible.
            title = this.titleView;
            if (title != null) {
               ViewUtils5.setViewVisibility(title, 8);
            }
         } else {
            // Ongoing branch: hides the title and animation, shows a static icon and the progress
            // subtitle, then rebuilds the task rows.
            TuxTextView title = this.titleView;
            if (title != null) {
               LiveUtilsKt.setGone(title);
            }

            LiveLottieView animation = this.animationView;
            if (animation != null) {
               LiveUtilsKt.setGone(animation);
            }

            ImageView icon = this.iconView;
            if (icon != null) {
               LiveUtilsKt.setVisible(icon);
            }

            ImageLoader9.loadImage(this.iconView, "tiktok_live_broadcast_demand_13", "ttlive_finish_encourage_lop_ongoing_weak.png");
            TextView subtitle = this.subtitleView;
            if (subtitle != null) {
               FinishEncourageLOP current = this.finishLop;
               if (current != null) {
                  String progressTitle = current.progressTitle;
                  if (progressTitle != null) {
                     text = progressTitle;
                  }
               }

               subtitle.setText(text);
            }

            LiveUtilsKt.setVisible(this.taskListHeader);
            FinishEncourageLOP current = this.finishLop;
            List<FinishEncourageTask> taskList;
            if (current != null) {
               taskList = current.taskList;
            } else {
               taskList = null;
            }

            // Old rows are removed from both the layout and taskViews before rebuilding, so
            // rebinding never duplicates rows.
            LinearLayout listLayout = this.taskListLayout;
            if (listLayout != null) {
               ViewUtils5.removeAllViews(listLayout);
            }

            this.taskViews.clear();
            if (taskList != null) {
               int index = 0;
               for (FinishEncourageTask task : taskList) {
                  // The running index turns negative only after int overflow; that case is handed
                  // to ListUtils16.throwIndexOverflow.
                  if (index < 0) {
                     ListUtils16.throwIndexOverflow();
                  }

                  // A row needs the root's Context; without a root the task is skipped, yet index
                  // still advances, so margins stay tied to list position.
                  View root = this.view;
                  if (root != null) {
                     Context context = root.getContext();
                     if (context != null) {
                        TaskProgressView2 taskView = new TaskProgressView2(context);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and natural
                        // height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        // Every row after the first gets a 4 dp top gap; rows 0, 1 and 2 get 0, 4
                        // dp and 4 dp.
                        params.topMargin = index != 0 ? (int)DisplayUtils3.dpToPx(4.0F) : 0;
                        ViewAttachTracker.track(taskView);
                        taskView.setLayoutParams(params);
                        // Binds the task and passes this panel as the row's IncentiveCallback.
                        TaskProgressView2.bind(taskView, task, this);
                        listLayout = this.taskListLayout;
                        if (listLayout != null) {
                           listLayout.addView(taskView);
                        }

                        this.taskViews.add(taskView);
                     }
                  }

                  ++index;
               }
            }
         }
      }

   }

   @Override
   public final void stop() {
      // Each teardown step has its own try block, so an exception while pausing the Lottie does
      // not skip cancelling the rows or the base stop.
      try {
         LiveLottieView animation = this.animationView;
         if (animation != null) {
            animation.pauseAnimation();
         }
      } catch (Exception ignored) {
      }

      try {
         for (TaskProgressView2 taskView : this.taskViews) {
            // cancel ends each row's running animation and writes its final progress text and bar
            // value at once.
            taskView.cancel();
         }
      } catch (Exception ignored) {
      }

      super.stop();
   }

   @Override
   public final void playEntrance() {
      View root = this.view;
      // Does nothing when createView has not yet produced a root.
      if (root != null) {
         AnimatorSet entrance = WeakContainerComponent.createEntranceAnimator(root);
         AnimatorSet set = new AnimatorSet();
         set.playTogether(entrance);
         // The entrance animator is wrapped in a new set that gets a listener bound to this panel
         // and is stored in currentSet before it starts.
         set.addListener(new ALAdapterS28S0100000_34(this, 41));
         this.currentSet = set;
         set.start();
      }
   }

   @Override
   public final void onTaskAdvanced(int index) {
      // Incremented first, so taskIndex names the next row; with three rows and taskIndex 0, this
      // call starts row 1, and an index outside the list starts nothing.
      ++this.taskIndex;
      int size = this.taskViews.size();
      int next = this.taskIndex;
      if (next >= 0 && next < size) {
         ListProtector.get(this.taskViews, next).startProgressAnimation(this.taskIndex);
      }

      // Finalization depends on the caller's index, not taskIndex: with three rows it is scheduled
      // when index is 3.
      if (index == ListUtils16.listSize(this.taskViews)) {
         this.scheduleFinalize();
      }

   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void resetViews() {
      LiveLottieView animation = this.animationView;
      if (animation != null) {
         AnimationViewHelper.resetAnimation(animation);
      }

      TuxTextView textView = this.titleView;
      if (textView != null) {
         ViewUtils5.setViewVisibility(textView, 0);
      }

      textView = this.subtitleView;
      if (textView != null) {
         ViewUtils5.setViewVisibility(textView, 0);
      }

   }
}
