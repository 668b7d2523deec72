/*
 * Function reference of arity 1 bound to a MagicTaskLoadingComponent; invoking it passes the
 * argument as a coroutine continuation to deleteTemplateDraft and returns that call's result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 闭包引用-删除草稿
public final class DeleteDraftRef extends FunctionReferenceBase implements Function1, FunctionMarker {
    public DeleteDraftRef(MagicTaskLoadingComponent magicTaskLoadingComponent) {
        super(1, magicTaskLoadingComponent, MagicTaskLoadingComponent.class, "deleteDraft", "deleteDraft(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((MagicTaskLoadingComponent) this.receiver).deleteTemplateDraft((CoroutineContinuation) continuation);
    }
}
