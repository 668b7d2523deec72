/*
 * Exposes SearchPovCardVMState's asyncRenderMarkdownSuccessEvent as a Kotlin KProperty1 through
 * the shared INSTANCE; get casts its argument and calls the property getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AsyncRenderSuccessEventAccessor extends PropertyReference1Impl {
    public static final AsyncRenderSuccessEventAccessor INSTANCE = new AsyncRenderSuccessEventAccessor();

    public AsyncRenderSuccessEventAccessor() {
        super(SearchPovCardVMState.class, "asyncRenderMarkdownSuccessEvent", "getAsyncRenderMarkdownSuccessEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        // An argument that is not a SearchPovCardVMState fails this cast with ClassCastException.
        return ((SearchPovCardVMState) obj).getAsyncRenderMarkdownSuccessEvent();
    }
}
