/*
 * Closes the next-step flow: onFinish logs and reports a success or failure message tagged with
 * the creation id, then runs the state's onSuccess or onFailure.
 */
package app.ui;

public final class NextFinishCallback implements FinishCallback {
    public final PhotoUploadStageState params;

    public NextFinishCallback(PhotoUploadStageState p) {
        this.params = p;
    }

    @Override
    public final void onFinish(boolean success) {
        try {
            String msg;
            if (success) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("{\"event\":\"nextFinish\",\"result\":\"success\",\"creationId\":\"");
                sb.append(params.shortVideoContext.getCreationId());
                sb.append("\"}");
                msg = StringBuilderUtils.build(sb);
            } else {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("{\"event\":\"nextFinish\",\"result\":\"failure\",\"creationId\":\"");
                sb.append(params.shortVideoContext.getCreationId());
                sb.append("\"}");
                msg = StringBuilderUtils.build(sb);
            }
            ToolsLog.info("PhotoMVNext", msg);
            // The code is 0 on success and -1 on failure, with the logged message as error_msg.
            MvNextErrorReporter.reportError(success ? MvNextConstants.STATUS_OK : -1, "go_next_end", msg);
        } catch (Throwable ignored) {
        }
        // These calls sit outside the try, so they run even if building or sending the log throws.
        if (success) {
            this.params.onSuccess.invoke();
        } else {
            this.params.onFailure.invoke();
        }
    }
}
