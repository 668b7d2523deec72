/*
 * Coroutine step that runs after a comment delete request fails: it closes the delete timing
 * record, reports it on a background task, and then reacts to the failure. An API error with code
 * 3002042 shows an API-error toast, marks the comment context for a status refresh and asks the
 * comment page ability to refresh. Code 3056 shows a toast on the fragment held by the view
 * model's reference, if that fragment still exists. Other errors and codes only close and report
 * the timing record. create copies the captured view model and throwable into a fresh instance,
 * and invoke runs it.
 */
package app.ui;

import Y.ACallableS414S0100000_24;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM$deleteComment$1$3$1", f = "CommentDeleteVM.kt", l = {})
public final class CommentDeleteErrorHandler extends SuspendLambda implements Function2 {

    public final Throwable throwable;

    public final CommentDeleteVM viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CommentDeleteVM@9d4.deleteComment$1$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed result holds a failure, before any side effect takes place.
        ResultUtils.throwOnFailure(result);
        CommentPerfMonitorUtil.INSTANCE.getClass();
        PerfMonitorRecord perfMonitorRecord = CommentPerfMonitorUtil.deleteRecord;
        // Stamps the end time before handing the record to the background callable, so the
        // measured span stops when failure handling begins.
        perfMonitorRecord.endTime = System.currentTimeMillis();
        Task6.callInBackground(new ACallableS414S0100000_24(perfMonitorRecord, 2));

        viewModel.getClass();
        if (throwable instanceof ApiException4) {
            ApiErrorException apiException = (ApiErrorException) throwable;

            if (apiException != null) {
                int errorCode = apiException.getErrorCode();
                // The check is inverted: 3002042 takes the else branch below, 3056 takes the inner
                // branch, and any other code does nothing.
                if (errorCode != 3002042) {
                    if (errorCode == 3056) {
                        Reference reference = viewModel.fragmentRef;
                        Fragment fragment = reference != null ? (Fragment) reference.get() : null;
                        // The fragment may be gone or never set; in that case no toast is shown.
                        if (fragment != null) {
                            ToastBuilder3 objLIZ = new ToastBuilder3(fragment);
                            objLIZ.setText(com.ss.android.ugc.tiktok.lite.R.string.f6a);
                            objLIZ.show();
                        }
                    }
                } else {
                    AppContextHolder7.INSTANCE.getClass();
                    ToastUtils2.showApiError(AppContextHolder7.getContext(), throwable, com.ss.android.ugc.tiktok.lite.R.string.f8w);

                    CommentContextSource commentContextSource = viewModel.getContextSource11();

                    // Both refresh targets are optional, and each is skipped when null.
                    if (commentContextSource != null) {
                        commentContextSource.innerRefreshCommentStatus(true);
                    }
                    AbilityHost abilityHost = viewModel.commentListKey;
                    if (abilityHost != null) {
                        ICommentPageAbility abilityLIZIZ = AbilityResolver.getAbility(abilityHost, ICommentPageAbility.class, null);

                        if (abilityLIZIZ != null) {
                            abilityLIZIZ.refreshPage();
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentDeleteVM@9d4.deleteComment$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the continuation and runs it at once with Unit as the
        // result.
        return ((CommentDeleteErrorHandler) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CommentDeleteErrorHandler(CommentDeleteVM this$0, Throwable throwable, Continuation<? super CommentDeleteErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = this$0;
        this.throwable = throwable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommentDeleteErrorHandler(this.viewModel, this.throwable, (Continuation) continuation);
    }
}
