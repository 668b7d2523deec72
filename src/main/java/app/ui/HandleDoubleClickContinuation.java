/*
 * Suspend block that opens the login dialog for a "click_like" event. It collects logging
 * parameters from the view model, the captured strings and the aweme, then passes a follow-up
 * action to the dialog. create copies the captured fields into a fresh instance for each run, and
 * invoke calls invokeSuspend on that copy. The body never suspends: it does all its work in one
 * pass and returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(
    c = "com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM$handleDoubleClick$2",
    f = "VideoDiggVM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class HandleDoubleClickContinuation extends SuspendLambda implements Function2 {
    public final Aweme aweme;
    public final String loginTitle;
    public final String previousPage;
    public final VideoDiggVM viewModel;

    // The 2 passed to super is the arity of Function2: the unused first argument plus the
    // continuation.
    public HandleDoubleClickContinuation(VideoDiggVM aedigg, String str, String str2, Aweme av1,
            Continuation<? super HandleDoubleClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = aedigg;
        this.loginTitle = str;
        this.previousPage = str2;
        this.aweme = av1;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleDoubleClickContinuation(this.viewModel, this.loginTitle, this.previousPage, this.aweme, (Continuation) continuation);
    }
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        TraceMachine.startPhase("VideoDiggVM@76c8.handleDoubleClick$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value is a failure result; otherwise the value is not used.
        ResultUtils.throwOnFailure(obj);
        Activity currentActivity;
        Context context = this.viewModel.getContext();
        String authorUid = null;
        // Without a context, a null activity is passed on to showLoginDialog.
        if (context != null) {
            currentActivity = TuxDialogHelper.findActivity(context);
        } else {
            currentActivity = null;
        }
        VideoDiggVM vM = this.viewModel;
        String eventType = vM.eventType;
        // A null eventType becomes an empty string, so the dialog always receives a non-null event
        // type.
        if (eventType == null) {
            eventType = "";
        }
        LoginParams loginParams = new LoginParams();
        ViewUtils5.putParam("login_title", this.loginTitle, loginParams.values);
        // previousPage is sent as group_id and is also used below to look up log_pb.
        ViewUtils5.putParam("group_id", this.previousPage, loginParams.values);
        // author_id comes from the view model's current item, not from the captured aweme. It
        // stays null when there is no item or the item has no aweme.
        VideoItemParams params = (VideoItemParams) vM.getItem();
        if (params != null) {
            Aweme itemAweme = params.getAweme();
            if (itemAweme != null) {
                authorUid = AwemeExtKt.getAuthorUid(itemAweme);
            }
        }
        ViewUtils5.putParam("author_id", authorUid, loginParams.values);
        String logPb = AwemeIdUtils.getLogPb(this.previousPage);
        ViewUtils5.putParam("log_pb", logPb, loginParams.values);
        // The action handed to the dialog holds the view model and the captured aweme, with 0 as
        // its third argument.
        ActionDispatcher2 takeAction = new ActionDispatcher2(vM, this.aweme, 0);
        LoginDialogHelper.showLoginDialog(currentActivity, eventType, "click_like", loginParams.values, takeAction);
        Unit unit = Unit.INSTANCE;
        TraceMachine.stopPhase("VideoDiggVM@76c8.handleDoubleClick$2");
        return unit;
    }
}
