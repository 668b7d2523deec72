/*
 * On each execute, either launches DecorationAigcWarningLaunchJob on the main dispatcher or first
 * shows a disclaimer sheet, which is used only when the board qualifies and over a week has passed
 * since the last recorded showing. The sheet cannot be cancelled, and its check box state flows
 * into disclaimerChecked. Execute returns Unit without suspending.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

/**
 * Board check step that may show a disclaimer dialog with a check box.
 */
public final class DecorationAigcWarningCheckHandler extends BoardEditStep {
    /**
     * Latest check box state, written by DisclaimerCheckedCallback.
     */
    public boolean disclaimerChecked;

    @Override
    public final Object execute(InsertBoardCheckRequest request, Continuation<? super Unit> continuation) {
        boolean showDisclaimer = true;
        // Any one of these turns the disclaimer off; recommendBoardInfo is null-checked before
        // boardSource is read, so a missing info object does not throw.
        if (!request.board.smbReviewInterceptionReasons.isEmpty() || request.board.status == 4 || request.board.recommendBoardInfo == null || request.board.recommendBoardInfo.boardSource == 0) {
            showDisclaimer = false;
        }
        // 604800000 ms is one week
        if ((System.currentTimeMillis() - AbTestSettings.disclaimerRecord.getLastShownTime()) <= 604800000L || !showDisclaimer) {
            // Reached when the disclaimer is off or was last shown within the week; for example,
            // three days ago gives 259200000 ms elapsed, below the limit.
            DispatcherSet dispatcherSet = AppDispatchers.DEFAULT;
            CoroutineLauncher.launch(request.scope, MainDispatcher.INSTANCE, null, new DecorationAigcWarningLaunchJob(this, request, null), 2);
        } else {
            Context context = request.context;
            String sessionId = request.session.sessionId;
            TextSheetBuilder builder = new TextSheetBuilder(context);
            builder.setMessage(ResourceUtils.getStringResource(R.string.ugk));
            // The check view reports its state into disclaimerChecked once when it is created and
            // again on every toggle.
            ReportDialogPresenter.configure(builder, new DisclaimerCheckView(context, new DisclaimerCheckedCallback(this)));
            DialogUtils.setupDialog(builder, new AiOptionsLambda(this, request, sessionId));
            builder.setOnShowListener(new AiShowLambda(sessionId));
            // Users cannot cancel the sheet; the cancel listener also sets the request's dialog
            // controller to non-dismissible.
            builder.cancelable = false;
            builder.setOnCancelListener(new DisclaimerDismissCallback(request));
            new DialogShower(builder).show();
        }
        return Unit.INSTANCE;
    }
}
