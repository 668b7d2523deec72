/*
 * Two-argument suspend lambda that starts the common chat notice view model's state-driven work
 * for a BusinessSingleChatNoticeAssem. invoke builds a fresh copy through create, which stores the
 * first argument in scope, and then runs invokeSuspend with Unit. invokeSuspend reads scope back
 * as a Function2 and returns a one-element list holding the job from launchWithState.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem$onCreate$1", f = "BusinessSingleChatNoticeAssem.kt", l = {}, m = "invokeSuspend")
public final class BusinessChatNoticeCreateCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final BusinessSingleChatNoticeAssem assem;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BusinessSingleChatNoticeAssem@2cf.onCreate$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value is a failure, so no job is launched after an error.
        ResultUtils.throwOnFailure(o);
        // scope must hold the Function2 set by create; any other type throws ClassCastException
        // here.
        Function2 function = (Function2) scope;
        List list = Collections.singletonList(assem.getCommonChatNoticeViewModel2().launchWithState(function));
        TraceLogger.end("BusinessSingleChatNoticeAssem@2cf.onCreate$1");
        return list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BusinessChatNoticeCreateCoroutine(BusinessSingleChatNoticeAssem assem, Continuation<? super BusinessChatNoticeCreateCoroutine> ks) {
        this.assem = assem;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        BusinessChatNoticeCreateCoroutine nh = new BusinessChatNoticeCreateCoroutine(assem, (Continuation) ks);
        nh.scope = o;
        return (Continuation<Unit>)(Continuation) nh;
    }
}
