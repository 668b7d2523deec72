/*
 * Kotlin coroutine continuation for ContactSelectorPreloadHelper.getPreRefreshResult, whose
 * annotation lists three suspension points. When resumed, invokeSuspend stores the result, flags
 * label and calls getPreRefreshResult again with this object as its continuation, so the helper
 * resumes its saved state. The call sits between begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.utils.ContactSelectorPreloadHelper", f = "ContactSelectorPreloadHelper.kt", l = {54, 59, 66}, m = "getPreRefreshResult")
public final class PreRefreshResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContactSelectorPreloadHelper helper;

    public PreRefreshResultContinuation(ContactSelectorPreloadHelper contactSelectorPreloadHelper, Continuation<? super PreRefreshResultContinuation> completion) {
        super((Continuation) completion);
        this.helper = contactSelectorPreloadHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactSelectorPreloadHelper@82ed.getPreRefreshResult$1");
        this.result = obj;
        // Setting the sign bit tells the callee that this continuation is being resumed, so it
        // reuses it instead of creating a new one and clears the bit to get back the state number.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.helper.getPreRefreshResult(null, this, null);
        TraceLogger.end("ContactSelectorPreloadHelper@82ed.getPreRefreshResult$1");
        return returnValue;
    }
}
