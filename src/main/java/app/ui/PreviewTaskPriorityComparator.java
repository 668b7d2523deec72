/*
 * Sorts PreviewAnimationTask objects by ascending priority through the shared INSTANCE; for
 * example, priorities 1 and 4 compare as -3, so the first task comes first.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationTask;

import java.util.Comparator;

public final class PreviewTaskPriorityComparator<T> implements Comparator {

   public static final PreviewTaskPriorityComparator INSTANCE = new PreviewTaskPriorityComparator<>();


   public final int compare(Object first, Object second) {
      return ((PreviewAnimationTask)first).getPriority() - ((PreviewAnimationTask)second).getPriority();
   }
}
