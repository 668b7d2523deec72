/*
 * Runs when a card load fails. It logs the error, then either reloads the view if the error code
 * is retryable and retries remain, or reports the error to the client callback, marks the holder
 * ERROR, releases it and notifies the finish listener. In both cases it then writes the failure
 * code and message into the card's metrics and fills the model's timing info.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardLoadFailureTask extends LambdaBase implements Function0 {
    public final String cardId;
    public final LynxEventDispatcher2 dispatcher;
    public final KitView loadView;
    public final LoadError loadError;
    public final SparkLiteCardHolder cardHolder;
    public final HybridCardModel model;
    public final KitView view;

    @Override
    public final Object invoke() {
        this.dispatcher.getClass();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sparkLite, onLoadFailed, ").append(this.loadError.describe()).append(", ").append(this.cardId));
        PerfLogger.flushLog();
        SparkLiteCardHolder sparkLiteCardHolder = this.cardHolder;
        Integer num = this.loadError.errorCode;
        Integer num2 = this.model.maxLoadRetryTimes;
        // Logs the inputs to the retry decision below: the error code, the retries used so far and
        // the model's retry limit.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("needRetryLoad, error=").append(num).append(", currentLoadRetryTimes=").append(sparkLiteCardHolder.loadCount).append(", maxRetryTimes=").append(num2));
        PerfLogger.flushLog();
        // retry only for known retryable codes and codes in [100, 200) while retries remain
        if (num != null && (SparkLiteCardHolder.CARD_TYPE_CODES.contains(num) || num.intValue() >= 100 && num.intValue() < 200)
                && ++sparkLiteCardHolder.loadCount < (num2 != null ? num2.intValue() : 0)) {
            // loadCount is incremented only when the code qualifies, and a null retry limit counts
            // as 0, so there is no retry. Example: with a limit of 3 and the count starting at 0,
            // the first and second failures reload, and the third raises the count to 3 and takes
            // the error path.
            this.loadView.load();
        } else {
            // Error path: the client receives the code, which may be null, and the message before
            // the holder is marked ERROR, released, and the finish listener is called.
            CardLoadCallback2 clientParams = this.cardHolder.clientParams;
            if (clientParams != null) {
                LoadError error = this.loadError;
                clientParams.onLoadError(error.errorCode, error.errorMessage);
            }
            SparkLiteCardHolder sparkLiteCardHolder1 = this.cardHolder;
            sparkLiteCardHolder1.state = CardState.ERROR;
            sparkLiteCardHolder1.release();
            CardFinishListener cardReadyListener = this.cardHolder.cardReadyListener;
            if (cardReadyListener != null) {
                cardReadyListener.onLoadFinished();
            }
        }
        // Runs after both branches, so the metrics record every failure, including ones that lead
        // to a retry; a null card monitor skips this step.
        CardLoadMetrics cardLoadMetrics = this.model.cardMonitor;
        if (cardLoadMetrics != null) {
            LoadError fetchException = this.loadError;
            cardLoadMetrics.loadStatus = 0;
            // for code 210 the sub error code and message are recorded instead
            Integer num3 = fetchException.errorCode;
            Integer code;
            if (num3 != null && num3.intValue() == 210) {
                code = fetchException.subErrorCode;
            } else {
                code = fetchException.errorCode;
            }
            Integer num4 = fetchException.errorCode;
            String message;
            if (num4 != null && num4.intValue() == 210) {
                message = fetchException.subErrorMessage;
            } else {
                message = fetchException.errorMessage;
            }
            // Example: code 210 with sub code 7 and sub message "timeout" stores "7_timeout"; code
            // 5 with message "bad" stores "5_bad".
            cardLoadMetrics.errorDescription = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(code).append('_').append(message));
            cardLoadMetrics.errorCodeValue = code;
            cardLoadMetrics.errorMessage = message;
        }
        HybridCardModel extraInfo = this.model;
        SparkLiteCardHolder.fillTimingInfo(false, extraInfo, null);
        return Unit.INSTANCE;
    }

    public CardLoadFailureTask(LynxEventDispatcher2 lynxEventDispatcher, KitView view, String str, LoadError loadError, SparkLiteCardHolder sparkLiteCardHolder, HybridCardModel extraInfo, KitView loadView) {
        super(0);
        this.dispatcher = lynxEventDispatcher;
        this.view = view;
        this.cardId = str;
        this.loadError = loadError;
        this.cardHolder = sparkLiteCardHolder;
        this.model = extraInfo;
        this.loadView = loadView;
    }
}
