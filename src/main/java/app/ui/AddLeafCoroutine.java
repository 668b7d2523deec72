/*
 * Coroutine body that runs when a leaf is added to a LeafHostLayout. It asks the leaf to build its
 * view, attaches that view to a target group or to the host, then records the leaf in the host's
 * map and notifies it. A DialogLeaf gets no view attached here but is still registered. It never
 * suspends and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.ui.framework.DialogLeaf;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.ui.framework.LeafHostLayout$addLeaf$1$1", f = "LeafHostLayout.kt", l = {}, m = "invokeSuspend")
public final class AddLeafCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final BaseLeaf $leaf;
    public final ViewGroup $viewGroup;
    public final LeafHostLayout this$0;

    public AddLeafCoroutine(BaseLeaf baseLeaf, Context context, LeafHostLayout leafHostLayout, ViewGroup viewGroup, Continuation<? super AddLeafCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$leaf = baseLeaf;
        this.$context = context;
        this.this$0 = leafHostLayout;
        this.$viewGroup = viewGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddLeafCoroutine(this.$leaf, this.$context, this.this$0, this.$viewGroup, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // Each call builds a fresh copy through create and runs it at once with Unit, so the
        // captured values are reused while this instance itself is never resumed.
        return ((AddLeafCoroutine) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LeafHostLayout@dda6.addLeaf$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown here, before any view is built or any state changes.
        ResultUtils.throwOnFailure(obj);
        // The host is passed as the parent. A null pair skips attaching, but the leaf is still
        // registered below.
        Pair<View, ConstraintLayoutParams> createView = this.$leaf.createView(this.$context, this.this$0, ViewUtils.getInflater(this.$context));
        BaseLeaf leaf = this.$leaf;
        if (!(leaf instanceof DialogLeaf) && createView != null) {
            ViewGroup host = this.this$0;
            ViewGroup target = this.$viewGroup;
            View first = createView.getFirst();
            ViewGroup.LayoutParams second = createView.getSecond();
            // The leaf's view reference is set before the view is added to any group.
            leaf.view = first;
            // fall back to the host layout when no target group is given
            if (target == null) {
                target = host;
            }
            // Without layout params, addView falls back to the target group's default params.
            if (second == null) {
                target.addView(first);
            } else {
                target.addView(first, second);
            }
        }
        // Entries are keyed by leaf id, and a put with an id that already exists replaces the
        // earlier leaf.
        this.this$0.leaves.put(Boxing.boxInt(this.$leaf.getLeafId()), this.$leaf);
        // This runs after the map entry exists, so hasLeaf already reports the leaf during this
        // callback.
        this.$leaf.onSubLeafAttached();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LeafHostLayout@dda6.addLeaf$1$1");
        return unit;
    }
}
