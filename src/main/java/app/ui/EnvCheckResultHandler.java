/*
 * Handles the environment-check callback for a MinisSubscriptionBaseTask and turns the result into
 * trace events and, on failure, a payment event. On success it logs check_env_success with the
 * time elapsed since check_env_start, then logs get_tier_info_start. On failure it maps the IAP
 * error code through ErrorTypeSwitchMap7 to one of four shared ErrorInfo13 constants and copies
 * the IAP code and message into that constant. It then logs check_env_fail, reports
 * IAP_ENV_CHECK_FAIL to the task's result reporter and dismisses the task's loading dialog. The
 * handler reads and changes state owned by the task and by the static ErrorCodes objects.
 */
package app.ui;

public final class EnvCheckResultHandler implements EnvCheckCallback {
    /**
     * Task whose trace, result reporter, default error message and loading dialog this handler
     * uses; it is set once in the constructor.
     */
    public final MinisSubscriptionBaseTask task;

    public EnvCheckResultHandler(MinisSubscriptionBaseTask receiver) {
        super();
        this.task = receiver;
    }

    @Override
    public final void onEnvCheckResult(EnvCheckResult result) {
        int level = LogConfig.level;
        // Logs the success flag and the raw error object before any branching, so both outcomes
        // leave the same log line.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("doPaymentSysInfoPreCheck, success:").append(result.success)
                .append(" error:").append(result.error));
        if (result.success) {
            FlowTrace trace = task.trace;
            // Elapsed time is taken from the check_env_start step on the task's trace, which is
            // the same step the failure branches measure from.
            FlowTrace.logEvent(trace, "check_env_success", 0, null, trace.getStepElapsedMs("check_env_start"), 0, 0L, null,
                    null, null, null, false, null, null, null, 16372);
            FlowTrace.logEvent(task.trace, "get_tier_info_start", 0, null, 0L, 0, 0L, null, null, null, null, true, null,
                    null, null, 15356);
            return;
        }
        IapError error = result.error;
        Integer iapErrorCode = null;
        IapErrorCode errorCode;
        int branch;
        // Pick the env check failure code that matches the IAP error
        if (error != null && (errorCode = error.code) != null) {
            // Branch values come from the switch map: 1 for TIME_OUT, 2 for DEVICE_NOT_SUPPORTED,
            // 3 for STORE_CONNECTION_FAILURE. Any other code reads 0 from the array, and a null
            // error or code gives -1. Both 0 and -1 end in the CHECK_ENV_FAILED branch.
            branch = ErrorTypeSwitchMap7.$SwitchMap$X$IapErrorCode[errorCode.ordinal()];
        } else {
            branch = -1;
        }
        String empty = "";
        // The checks are nested, so branch 1 skips all three and reaches CHANNEL_TIMEOUT at the
        // end. Branch 2 reaches DEVICE_NOT_SUPPORTED, branch 3 reaches STORE_CONNECTION_FAILED,
        // and anything else reaches CHECK_ENV_FAILED.
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    // ErrorCodes entries are shared static objects, so writing iapErrorCode and
                    // iapErrorMessage here changes them for every later reader of
                    // CHECK_ENV_FAILED.
                    ErrorInfo13 errorInfo = ErrorCodes.CHECK_ENV_FAILED;
                    IapError codeSource = result.error;
                    if (codeSource != null) {
                        IapErrorCode sourceCode = codeSource.code;
                        if (sourceCode != null) {
                            // iapErrorCode stays null when the result has no error object or the
                            // error has no code.
                            iapErrorCode = sourceCode.getValue();
                        }
                    }
                    errorInfo.iapErrorCode = iapErrorCode;
                    IapError messageSource = result.error;
                    String iapErrorMessage;
                    // A missing error or message becomes an empty string, so neither the trace nor
                    // the error info gets a null message on this path.
                    if (messageSource == null || (iapErrorMessage = messageSource.message) == null) {
                        iapErrorMessage = "";
                    }
                    errorInfo.iapErrorMessage = iapErrorMessage;
                    FlowTrace trace = task.trace;
                    int code = errorInfo.code;
                    String message = errorInfo.message;
                    // The trace message falls back to an empty string when the constant's message
                    // is null, while the IAP code passed is the local value, which may be null.
                    FlowTrace.logEvent(trace, "check_env_fail", code, message != null ? message : empty,
                            trace.getStepElapsedMs("check_env_start"), 0, 0L, null, null, "IAP", null, false,
                            iapErrorCode, iapErrorMessage, errorInfo, 1776);
                    String extraMessage;
                    // The user-facing text is the constant's extraMessage, or the task's default
                    // error message when extraMessage is null.
                    task.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL,
                            new MinisPaymentErrorInfo(errorInfo.code, null,
                                    (extraMessage = errorInfo.extraMessage) == null ? task.getDefaultErrorMessage() : extraMessage,
                                    FailureSource.IAP, 2), errorInfo, 4));
                    // Each failure branch dismisses the loading dialog as its last step, after the
                    // event has been reported.
                    ViewUtils5.dismissDialog(task.loadingDialog);
                    return;
                }
                // STORE_CONNECTION_FAILURE branch: the same steps as the fallback branch, with
                // STORE_CONNECTION_FAILED as the error info.
                ErrorInfo13 errorInfo = ErrorCodes.STORE_CONNECTION_FAILED;
                IapError codeSource = result.error;
                if (codeSource != null) {
                    IapErrorCode sourceCode = codeSource.code;
                    if (sourceCode != null) {
                        iapErrorCode = sourceCode.getValue();
                    }
                }
                errorInfo.iapErrorCode = iapErrorCode;
                IapError messageSource = result.error;
                String iapErrorMessage;
                if (messageSource == null || (iapErrorMessage = messageSource.message) == null) {
                    iapErrorMessage = "";
                }
                errorInfo.iapErrorMessage = iapErrorMessage;
                FlowTrace trace = task.trace;
                int code = errorInfo.code;
                String message = errorInfo.message;
                FlowTrace.logEvent(trace, "check_env_fail", code, message != null ? message : empty,
                        trace.getStepElapsedMs("check_env_start"), 0, 0L, null, null, "IAP", null, false, iapErrorCode,
                        iapErrorMessage, errorInfo, 1776);
                String extraMessage;
                task.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL,
                        new MinisPaymentErrorInfo(errorInfo.code, null,
                                (extraMessage = errorInfo.extraMessage) == null ? task.getDefaultErrorMessage() : extraMessage,
                                FailureSource.IAP, 2), errorInfo, 4));
                ViewUtils5.dismissDialog(task.loadingDialog);
                return;
            }
            // DEVICE_NOT_SUPPORTED branch: it follows the same copy, trace, report and dismiss
            // steps.
            ErrorInfo13 errorInfo = ErrorCodes.DEVICE_NOT_SUPPORTED;
            IapError codeSource = result.error;
            if (codeSource != null) {
                IapErrorCode sourceCode = codeSource.code;
                if (sourceCode != null) {
                    iapErrorCode = sourceCode.getValue();
                }
            }
            errorInfo.iapErrorCode = iapErrorCode;
            IapError messageSource = result.error;
            String iapErrorMessage;
            if (messageSource == null || (iapErrorMessage = messageSource.message) == null) {
                iapErrorMessage = "";
            }
            errorInfo.iapErrorMessage = iapErrorMessage;
            FlowTrace trace = task.trace;
            int code = errorInfo.code;
            String message = errorInfo.message;
            FlowTrace.logEvent(trace, "check_env_fail", code, message != null ? message : empty,
                    trace.getStepElapsedMs("check_env_start"), 0, 0L, null, null, "IAP", null, false, iapErrorCode,
                    iapErrorMessage, errorInfo, 1776);
            String extraMessage;
            task.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL,
                    new MinisPaymentErrorInfo(errorInfo.code, null,
                            (extraMessage = errorInfo.extraMessage) == null ? task.getDefaultErrorMessage() : extraMessage,
                            FailureSource.IAP, 2), errorInfo, 4));
            ViewUtils5.dismissDialog(task.loadingDialog);
            return;
        }
        // Reached only for branch 1, an IAP TIME_OUT, which is reported as CHANNEL_TIMEOUT.
        ErrorInfo13 errorInfo = ErrorCodes.CHANNEL_TIMEOUT;
        IapError codeSource = result.error;
        if (codeSource != null) {
            IapErrorCode sourceCode = codeSource.code;
            if (sourceCode != null) {
                iapErrorCode = sourceCode.getValue();
            }
        }
        errorInfo.iapErrorCode = iapErrorCode;
        IapError messageSource = result.error;
        String iapErrorMessage;
        if (messageSource == null || (iapErrorMessage = messageSource.message) == null) {
            iapErrorMessage = "";
        }
        errorInfo.iapErrorMessage = iapErrorMessage;
        FlowTrace trace = task.trace;
        int code = errorInfo.code;
        String message = errorInfo.message;
        FlowTrace.logEvent(trace, "check_env_fail", code, message != null ? message : empty,
                trace.getStepElapsedMs("check_env_start"), 0, 0L, null, null, "IAP", null, false, iapErrorCode,
                iapErrorMessage, errorInfo, 1776);
        String extraMessage;
        task.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL,
                new MinisPaymentErrorInfo(errorInfo.code, null,
                        (extraMessage = errorInfo.extraMessage) == null ? task.getDefaultErrorMessage() : extraMessage,
                        FailureSource.IAP, 2), errorInfo, 4));
        ViewUtils5.dismissDialog(task.loadingDialog);
    }
}
