/*
 * Suspend lambda that attaches a child leaf under a parent BaseLeaf once it is launched in a
 * lifecycle scope. BaseLeaf.addSubLeaf builds it with the child, a context, the container view and
 * the parent. invokeSuspend then inflates the child's view and inserts it into the container. It
 * links the child to the parent's host, to the parent and to the parent's setter, records the
 * child in the parent's subLeaves, and finally calls onAttached. The work is bracketed by trace
 * begin and end calls under one label.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.ui.framework.BaseLeaf$addSubLeaf$1$1$1",
        f = "BaseLeaf.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddSubLeafCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final BaseGiftLeaf $leaf;
    public final Context $context;
    public final ViewGroup $container;
    public final BaseLeaf this_AddSub;

    public AddSubLeafCoroutine(BaseGiftLeaf leaf, Context context, ViewGroup container, BaseLeaf parent, Continuation<? super AddSubLeafCoroutine> continuation) {
        super(2, continuation);
        this.$leaf = leaf;
        this.$context = context;
        this.$container = container;
        this.this_AddSub = parent;
    }

    // Builds a fresh instance with the same captured values and ignores the scope argument, so
    // each invocation runs on its own copy.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AddSubLeafCoroutine coroutine = new AddSubLeafCoroutine(this.$leaf, this.$context, this.$container, this.this_AddSub, (Continuation) continuation);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation<? super Unit> continuation) {
        return ((AddSubLeafCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BaseLeaf@4cfe.addSubLeaf$1$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure($result);
        BaseLeaf leaf = this.$leaf;
        Context context = this.$context;
        // createView returns null by default in BaseLeaf, and then both the child's view and the
        // layout params fall back to null.
        Pair<View, ConstraintLayoutParams> pair = leaf.createView(context, this.$container, ViewUtils.getLayoutInflater(context));
        this.$leaf.view = pair != null ? pair.getFirst() : null;
        ViewGroup.LayoutParams params = pair != null ? pair.getSecond() : null;
        // Makes the container visible (0 matches View.VISIBLE) before the child view is added to
        // it.
        ViewUtils.updateVisibility(0, this.$container);
        this.$container.addView(this.$leaf.view, params);
        BaseGiftLeaf subLeaf = this.$leaf;
        BaseLeaf parent = this.this_AddSub;
        // Linking happens after the view is added and before onAttached, so the hook already sees
        // the host, the parent and the parent's setter in place.
        subLeaf.host = parent.host;
        subLeaf.parent = parent;
        subLeaf.parentSetter = parent.setter;
        parent.subLeaves.add(subLeaf);
        this.$leaf.onAttached();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseLeaf@4cfe.addSubLeaf$1$1$1");
        return unit;
    }
}
