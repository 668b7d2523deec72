/*
 * Outer coroutine body for the add-to-cart trigger: it captures the scope it is started in and
 * launches AddCartTriggerInnerJob there, passing on the same context, view model and trigger.
 * create stores the receiver scope in the new instance before invoke runs invokeSuspend, so
 * invokeSuspend depends on create having run first. The body itself does not suspend; the event is
 * sent by the child coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.trigger.SeaTrigger$AddCartTrigger$trigger$2$1$1", f = "SeaTrigger.kt", l = {}, m = "invokeSuspend")
public final class AddCartTriggerJob extends SuspendLambda implements Function2 {
    // Receiver scope handed to create; it is cast to CoroutineContextHolder when the child is
    // launched.
    public Object scope;
    public final TriggerContext context;
    // Holds the view model, whatever its name says; it becomes the child's view model.
    public final SeaPdpViewModel addCartTrigger;
    // Holds the AddCartTrigger2 whose scene the child sends.
    public final AddCartTrigger2 model;

    public AddCartTriggerJob(TriggerContext triggerContext, SeaPdpViewModel model, AddCartTrigger2 trigger, Continuation<? super AddCartTriggerJob> completion) {
        super(2, (Continuation) completion);
        this.context = triggerContext;
        this.addCartTrigger = model;
        this.model = trigger;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AddCartTriggerJob job = new AddCartTriggerJob(this.context, this.addCartTrigger, this.model, (Continuation) completion);
        job.scope = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "SeaTrigger$AddCartTrigger@7f00.trigger$2$1$1";
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The child is built with a null completion; launch attaches it to this.scope, so it runs
        // as a separate coroutine in the same scope rather than inline.
        CoroutineLauncher.launch((CoroutineContextHolder) this.scope, null, null, new AddCartTriggerInnerJob(this.context, this.addCartTrigger, this.model, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
