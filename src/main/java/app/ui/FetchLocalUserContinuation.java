/*
 * Coroutine body that asks the contacts user repository to update the contact state of the current
 * chat's from-user, passing a callback bound to the title bar view model. create and invoke build
 * and run a fresh instance tied to the same view model. invokeSuspend has no suspension point, so
 * it finishes in a single call and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterViewModel;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterViewModel$fetchLocalUser$1", f = "SingleTitleBarCenterViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchLocalUserContinuation extends SuspendLambda implements Function2 {
    public final SingleTitleBarCenterViewModel viewModel;

    public FetchLocalUserContinuation(SingleTitleBarCenterViewModel viewModel, Continuation<? super FetchLocalUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchLocalUserContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object arg, Object continuation) {
        // Each invocation builds a new instance through create, so repeated calls share nothing
        // beyond the view model.
        return ((FetchLocalUserContinuation) create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SingleTitleBarCenterViewModel@b628.fetchLocalUser$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        
        // Reads chatInfo's value at call time only; if it or its from-user is null, nothing is
        // requested and Unit is still returned.
        ChatInfo chatInfo = (ChatInfo) this.viewModel.chatInfo.getValue();
        if (chatInfo != null) {
            BaseContact fromUser = chatInfo.getFromUser();
            if (fromUser != null) {
                SingleTitleBarCenterViewModel viewModel = this.viewModel;
                
                ContactsApi contactsService = ContactServiceHolder.getInstance();
                ScopedIMUserRepo userRepo = contactsService.getUserRepo();
                
                String uid = fromUser.getUid();
                String secUid = fromUser.getSecUid();
                
                TitleBarUserCallbackImpl callback = new TitleBarUserCallbackImpl(viewModel);
                // The "im_local_db" tag and the false flag are passed through unchanged along with
                // both ids.
                userRepo.updateContactState(callback, uid, secUid, "im_local_db", false);
            }
        }
        
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SingleTitleBarCenterViewModel@b628.fetchLocalUser$1");
        return unit;
    }
}
