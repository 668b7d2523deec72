/*
 * Coroutine body that finds the RecyclerView children overlapping an anchor view vertically on
 * screen and collects their ActivityStatusAccuracyInfo tags. It reports them through
 * AccuracyClientFactory with the presenter's accuracy context. invoke builds a fresh instance
 * through create with the same presenter, anchor and list, then runs invokeSuspend once. The body
 * has no suspension points, so it finishes in one pass and returns Unit.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
   c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusAccuracyClient$collectLongPressAccuracyInfo$1",
   f = "ActivityStatusAccuracyClient.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CollectLongPressAccuracyInfoCoroutine extends SuspendBlock implements Function2 {
   public final ActivityStatusView presenter;
   public final View anchorView;
   public final RecyclerView recyclerView;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ActivityStatusAccuracyClient@c0db.collectLongPressAccuracyInfo$1");
      CoroutineIntrinsics.getSuspendedMarker();
      // A failed incoming result is rethrown before any work is done.
      ResultChecks.throwOnFailure(result);
      ArrayList visibleInfos = new ArrayList<>();
      // One Rect is reused for the anchor and then for each child, so the anchor bounds are copied
      // into ints first.
      Rect rect = new Rect();
      this.anchorView.getGlobalVisibleRect(rect);
      int anchorTop = rect.top;
      int anchorBottom = rect.bottom;
      int childCount = this.recyclerView.getChildCount();

      // Collect the accuracy info of every child overlapping the anchor vertically
      for(int i = 0; i < childCount; ++i) {
         View child = this.recyclerView.getChildAt(i);
         // Null children and children with no visible area are skipped.
         if (child != null && child.getGlobalVisibleRect(rect)) {
            int childTop = rect.top;
            int childBottom = rect.bottom;
            // Stops at the first child starting at or below the anchor's bottom, relying on
            // children being in top-to-bottom index order.
            if (childTop >= anchorBottom) {
               break;
            }

            // With an anchor spanning 300..400, a child at 250..310 counts, but one at 200..300
            // does not, because its bottom is not above 300.
            if (childBottom > anchorTop) {
               Object tag = child.getTag(R.id.jx6);
               // Only tags of this type stored under R.id.jx6 are collected.
               if (tag instanceof ActivityStatusAccuracyInfo && tag != null) {
                  visibleInfos.add(tag);
               }
            }
         }
      }

      AccuracyClientFactory factory = AccuracyClientFactory.INSTANCE;
      AccuracyClientFactory.reportAccuracyInfo(this.presenter.accuracyContext, visibleInfos);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ActivityStatusAccuracyClient@c0db.collectLongPressAccuracyInfo$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CollectLongPressAccuracyInfoCoroutine)this.create(scope, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public CollectLongPressAccuracyInfoCoroutine(ActivityStatusView presenter, View anchorView, RecyclerView recyclerView, CoroutineContinuation<? super CollectLongPressAccuracyInfoCoroutine> completion) {
      // Passes arity 2 to the base class, matching the two-argument invoke.
      super(2, (CoroutineContinuation)completion);
      this.presenter = presenter;
      this.anchorView = anchorView;
      this.recyclerView = recyclerView;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // The value argument is ignored; the copy reuses this instance's captured views and
      // presenter.
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new CollectLongPressAccuracyInfoCoroutine(this.presenter, this.anchorView, this.recyclerView, (CoroutineContinuation)completion));
   }
}
