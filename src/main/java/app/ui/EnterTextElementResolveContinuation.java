/*
 * Suspension state for TextPromptItem.resolveElement: when resumed, invokeSuspend stores the
 * result, marks the label and calls resolveElement again with this object so it can continue where
 * it stopped. The call sits between trace begin and end markers under one fixed tag.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.EnterTextElementDisplayStrategy", f = "EnterTextElementDisplayStrategy.kt", l = {35}, m = "resolveElement")
public final class EnterTextElementResolveContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TextPromptItem strategy;

    public EnterTextElementResolveContinuation(TextPromptItem item, Continuation<? super EnterTextElementResolveContinuation> continuation) {
        super(continuation);
        this.strategy = item;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("EnterTextElementDisplayStrategy@420.resolveElement$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 with its
        // lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object resolveElement = this.strategy.resolveElement(this);
        TraceLogger.end("EnterTextElementDisplayStrategy@420.resolveElement$1");
        return resolveElement;
    }
}
