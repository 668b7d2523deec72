/*
 * Coroutine body that reacts to a board audit response. When the response carries intercept
 * reasons, it shows a non-cancellable text sheet with a title and a message listing them; when
 * data or reasons are missing or empty, it calls the check handler's handleEmpty instead. The
 * reason list feeds both the message text and a separate list of reason strings given to the
 * option and show callbacks. The body has no suspension point and ends in one invokeSuspend call,
 * and each invoke runs a fresh instance built by create.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

import webcast.api.smb.InterceptReason;
import webcast.api.smb.SMBBoardAuditResponse;

@DebugMetadata(
    c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.chain.DecorationSmbReviewDisclaimerCheckHandler$handleData$2$2$1",
    f = "DecorationSmbReviewDisclaimerCheckHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DecorationSmbReviewDisclaimerDialogCoroutine extends SuspendLambda implements Function2 {
    // Check request supplying the context, the session id and the dialog controller used by the
    // cancel callback.
    public final InsertBoardCheckRequest request;
    // Audit response whose data and reasons decide between the dialog and handleEmpty.
    public final ExtraBaseResponse<SMBBoardAuditResponse.Data> responseHolder;
    // Check handler that receives handleEmpty and is passed to the option and show callbacks.
    public final DecorationSmbReviewDisclaimerCheckHandler controller;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("DecorationSmbReviewDisclaimerCheckHandler@8829.handleData$2$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SMBBoardAuditResponse.Data data = this.responseHolder.data;
        if (data != null) {
            // Only a non-empty reasons list shows the dialog.
            if (data.reasons != null && !data.reasons.isEmpty()) {
                if (this.responseHolder.data != null) {
                    List<InterceptReason> list = this.responseHolder.data.reasons;
                    if (list != null) {
                        DecorationSmbReviewDisclaimerCheckHandler handler = this.controller;
                        InsertBoardCheckRequest checkRequest = this.request;
                        Context context = checkRequest.context;
                        String sessionId = checkRequest.session.sessionId;
                        StringBuilder sb = new StringBuilder();
                        sb.append(ResourceUtils.getStringResource(R.string.ugs));
                        // With reasons A and B the message becomes the heading string, a newline,
                        // then "A\nB".
                        if (!list.isEmpty()) {
                            sb.append('\n');
                            // The mapper turns each InterceptReason into its reasonText, and the
                            // joined entries are separated by newlines.
                            sb.append(ListUtils.joinToString(list, "\n", null, null, new InterceptReasonTextMapper(), 30));
                        }
                        String message = sb.toString();
                        // Reason strings in the same order as list, handed to both the option
                        // callback and the show callback.
                        ArrayList<String> reasonTexts = new ArrayList<>();
                        for (InterceptReason interceptReason : list) {
                            reasonTexts.add(interceptReason.reasonText);
                        }
                        TextSheetBuilder builder = new TextSheetBuilder(context);
                        builder.setTitle(ResourceUtils.getStringResource(R.string.ugt));
                        builder.setMessage(message);
                        DialogUtils.setupDialog(builder, new ShowOptionsLambda(checkRequest, handler, sessionId, reasonTexts, list));
                        // Users cannot cancel the sheet, and the cancel callback also turns off
                        // dismissal on the request's dialog controller.
                        builder.cancelable = false;
                        builder.setOnCancelListener(new DisclaimerCancelCallback(checkRequest));
                        builder.setOnShowListener(new PopupShowLambda(handler, sessionId, reasonTexts));
                        new DialogShower(builder).show();
                    }
                }
            } else {
                // A null or empty reason list counts as nothing to review.
                this.controller.handleEmpty(this.request);
            }
        } else {
            // A response with no data object takes the same path as one without reasons.
            this.controller.handleEmpty(this.request);
        }
        unit = Unit.INSTANCE;
        TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@8829.handleData$2$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call and started with Unit, so instances are not
        // reused between runs.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arguments come as response, handler, request and completion, an order that differs from the
    // field declarations; create passes them in this same order.
    public DecorationSmbReviewDisclaimerDialogCoroutine(ExtraBaseResponse<SMBBoardAuditResponse.Data> responseHolder, DecorationSmbReviewDisclaimerCheckHandler controller, InsertBoardCheckRequest request, Continuation<? super DecorationSmbReviewDisclaimerDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.responseHolder = responseHolder;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the three captured references into a new instance bound to the given completion;
        // the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new DecorationSmbReviewDisclaimerDialogCoroutine(this.responseHolder, this.controller, this.request, (Continuation) continuation);
    }
}
