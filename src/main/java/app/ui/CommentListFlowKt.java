/*
 * Launches a coroutine in the lifecycle scope of the given CommentListAssemVM, and that coroutine
 * runs a LifecycleLaunchCollector built from the flow and the action.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM;

import kotlin.jvm.functions.Function1;

public final class CommentListFlowKt {
      public static final void collectIn(CommentListAssemVM $this$collectIn, FlowSource3 flow, Function1 action) {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope($this$collectIn), null, null, new LifecycleLaunchCollector(null, action, flow), 3);
      }
}
