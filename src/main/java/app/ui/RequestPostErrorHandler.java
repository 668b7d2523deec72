/*
 * Failure handler for the post request, using the same retry and chunk-end rules as
 * PublicPostChunkConsumer. It hands the error to the model's handler, reports a failed stage, and
 * logs the message and cause.
 */
package app.ui;

import Y.ACallableS398S0100000_4;

// 요청 포스트 에러 핸들러
public final class RequestPostErrorHandler implements Consumer2 {

    public final ProfileAwemeModel model;
    public final boolean isRetry;
    public final String userId;
    public final boolean checkChunkEnd;

    public RequestPostErrorHandler(ProfileAwemeModel model,
                                   boolean isRetry,
                                   String userId,
                                   boolean checkChunkEnd) {
        this.model = model;
        this.isRetry = isRetry;
        this.userId = userId;
        this.checkChunkEnd = checkChunkEnd;
    }

    @Override
    public void accept(Object obj) {

        ProfileAwemeModel model = this.model;
        boolean isRetry = this.isRetry;
        String userId = this.userId;
        boolean checkChunkEnd = this.checkChunkEnd;
        Throwable th = (Throwable) obj;

        // The error is posted to the handler before any report, whatever the retry flag.
        TaskExecutor2.getInstance().post(model.mHandler, new ACallableS398S0100000_4(th, 21), 0);

        // A retry failure is reported as REQUEST_RETRY with the throwable and excludes the
        // chunk-end report. Otherwise NO_CHUNK_END_FAILED needs another user's profile, query type
        // 1 and checkChunkEnd; in any other case nothing is reported.
        if (isRetry) {
            ComponentCache.report(
                    false,
                    RequestStage.REQUEST_RETRY.ordinal(),
                    false,
                    Boolean.FALSE,
                    th,
                    model.mListQueryType,
                    Boolean.TRUE
            );
        } else if (!StoryFeedHelper.isCurrentUser(userId)
                && model.mListQueryType == 1
                && checkChunkEnd) {

            ComponentCache.report(
                    false,
                    RequestStage.NO_CHUNK_END_FAILED.ordinal(),
                    false,
                    Boolean.FALSE,
                    th,
                    model.mListQueryType,
                    Boolean.FALSE
            );
        }

        int hint = OptimizerHelper.blackDenseRegionValue;
        // obj must be a non-null Throwable, since its message is read here.
        Logger3.error("AwemeModel",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("requestPostAPI error, msg: ")
                                .append(th.getMessage())
                                .append(" cause: ")
                                .append(th.getCause())
                )
        );
    }
}
