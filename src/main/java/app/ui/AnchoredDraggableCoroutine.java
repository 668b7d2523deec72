/*
 * A three-argument suspend lambda that takes a coroutine scope and a float offset, launches a
 * separate settling job on that scope and returns Unit at once. invoke copies the bound draggable
 * state into a fresh instance for each call and sets that instance's scope and offset. Because of
 * this, the fields of the instance that receives invoke are never written, and concurrent calls do
 * not share them.
 */
package app.ui;

import kotlin.Unit;

/* compiled from: AnchoredDraggable.kt */
@DebugMetadata(c = "androidx.compose.material.AnchoredDraggableKt$anchoredDraggable$1", f = "AnchoredDraggable.kt", l = {}, m = "invokeSuspend")
public final class AnchoredDraggableCoroutine extends SuspendLambda implements ThreeArgCallback {
    public CoroutineContextHolder scope;
    public float offset;
    public final AnchoredDraggableState<Object> draggableState;

    public AnchoredDraggableCoroutine(AnchoredDraggableState<Object> anchoredDraggableState, Continuation<? super AnchoredDraggableCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.draggableState = anchoredDraggableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) obj;
        float f = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        // Each call builds a new instance, so scope and offset belong to that call alone.
        AnchoredDraggableCoroutine anchoredDraggableCoroutine = new AnchoredDraggableCoroutine(this.draggableState, continuation);
        anchoredDraggableCoroutine.scope = coroutineContextHolder;
        anchoredDraggableCoroutine.offset = f;
        return anchoredDraggableCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = this.scope;
        float f = this.offset;
        // The job is launched, not awaited, so the caller resumes with Unit while
        // AnchoredDragSettler runs with the state and the offset captured here.
        CoroutineLauncher6.launch$default(coroutineContextHolder, null, null, new AnchoredDragSettler(this.draggableState, f, null), 3);
        return Unit.INSTANCE;
    }
}
