/*
 * A second property reference to the same asyncRenderMarkdownSuccessEvent as
 * AsyncRenderSuccessEventAccessor, built with the same owner, name and signature; INSTANCE is the
 * shared object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AsyncRenderSuccessEventGetter extends PropertyReference1Impl {
    public static final AsyncRenderSuccessEventGetter INSTANCE = new AsyncRenderSuccessEventGetter();

    public AsyncRenderSuccessEventGetter() {
        super(SearchPovCardVMState.class, "asyncRenderMarkdownSuccessEvent", "getAsyncRenderMarkdownSuccessEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object searchPovCardVMState) {
        // Goes through getAsyncRenderMarkdownSuccessEvent rather than reading a field directly.
        return ((SearchPovCardVMState) searchPovCardVMState).getAsyncRenderMarkdownSuccessEvent();
    }
}
