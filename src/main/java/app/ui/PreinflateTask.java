/*
 * Pre-inflates views of one layout id into the soft-reference cache of an ECAsyncInflaterV2 until
 * the cached count reaches that layout's target in preloadCounts. invoke receives the layout id as
 * its first argument, records it (and, with async enabled, its resource name) in the shared
 * holders, prunes collected entries from the cache list, then inflates one view per loop pass. The
 * loop stops early when the inflater is stopped or when the target disappears or drops to zero.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommercebase.preload.ECAsyncInflaterV2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreinflateTask extends LambdaBase implements Function2 {
   public final IntHolder resIdRef;
   public final ObjectRef<String> resNameRef;
   public final ECAsyncInflaterV2 asyncInflater;
   public final LayoutInflater inflater;

   public PreinflateTask(IntHolder resIdRef, ObjectRef<String> resNameRef, ECAsyncInflaterV2 asyncInflater, LayoutInflater inflater) {
      super(2);
      this.resIdRef = resIdRef;
      this.resNameRef = resNameRef;
      this.asyncInflater = asyncInflater;
      this.inflater = inflater;
   }

   @Override
   public Object invoke(Object o, Object o1) {
      int layoutId = ((Number) o).intValue();
      ((Number) o1).intValue();
      // The id and name are written into caller-owned holders, so the caller can read which layout
      // this task handled.
      this.resIdRef.element = layoutId;
      if (EcAsyncViewHelper.isAsyncEnabled()) {
         this.resNameRef.element = this.asyncInflater.context.getResources().getResourceName(this.resIdRef.element);
      }

      // A missing or non-positive count means nothing is preloaded for this layout.
      Integer count = this.asyncInflater.preloadCounts.get(layoutId);
      if (count != null) {
         int targetCount = count;
         if (targetCount > 0) {
            ECAsyncInflaterV2 owner = this.asyncInflater;
            if (!owner.stopped) {
               Object cached = owner.cachedViews.get(layoutId);
               LinkedList list;
               if (cached == null) {
                  list = new LinkedList<>();
                  this.asyncInflater.cachedViews.put(layoutId, list);
               } else {
                  // keep only the references whose views have not been collected yet
                  ArrayList alive = new ArrayList<>();
                  for (Object item : (Iterable) cached) {
                     if (((SoftReference) item).get() != null) {
                        alive.add(item);
                     }
                  }

                  list = new LinkedList<>(alive);
                  this.asyncInflater.cachedViews.put(layoutId, list);
               }

               int size = list.size();
               // The target is re-read on every pass, so lowering it elsewhere ends the loop
               // sooner; for example, a target of 3 with one live cached view inflates two more.
               while (size < targetCount) {
                  ECAsyncInflaterV2 current = this.asyncInflater;
                  if (current.stopped) {
                     break;
                  }

                  Integer latest = current.preloadCounts.get(layoutId);
                  if (latest == null) {
                     break;
                  }

                  targetCount = latest;
                  if (targetCount <= 0) {
                     break;
                  }

                  System.currentTimeMillis();
                  View view;
                  try {
                     // A throwaway FrameLayout serves as the parent, so the layout gets
                     // parent-based layout params without being attached.
                     view = ViewUtils5.inflate(this.inflater, layoutId, new FrameLayout(this.asyncInflater.context), false);
                  } catch (Exception e) {
                     ErrorReporter22.report("ECAsyncInflaterV2 inflate crash");
                     view = null;
                  }

                  EcAsyncViewHelper.isAsyncEnabled();
                  synchronized (list) {
                     if (view != null) {
                        list.offer(new SoftReference<>(view));
                     }
                     // size grows even when inflation failed, so a layout that always throws still
                     // ends the loop after at most targetCount passes.
                     size++;
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
