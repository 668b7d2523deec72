/*
 * Helpers that turn billing results and exceptions into ApiFailure and ApiSuccess messages or
 * short text. Each helper catches errors and returns null instead of throwing, so callers must be
 * ready for null.
 */
package app.ui;

public final class ApiResultUtil {

    public static final int NO_ERROR_CODE;

    static {
        NO_ERROR_CODE = 0;
        // Reading the constant makes sure ApiConstants is initialized.
        int ignored = ApiConstants.DEFAULT_VALUE;
    }

    /**
     * Returns null for null input. Otherwise it joins the simple class name, a colon and the
     * message, with a null message treated as empty, and keeps at most 40 characters. An
     * IllegalStateException with message "bad" gives "IllegalStateException:bad"; a 55-character
     * result keeps only its first 40. Any throwable on the way yields null.
     */
    public static String describeException(Exception e) {
        if (e == null) {
            return null;
        }
        try {
            String className = e.getClass().getSimpleName();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            String result = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                    .append(className)
                    .append(":")
                    .append(message));
            int maxLength = 40;
            return result.length() > maxLength ? result.substring(0, maxLength) : result;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Builds a BillingResultDetail and wraps it in an ApiFailure whose error code is apiOperation,
     * returning null if any step throws. The debug message is always set, so a null one makes
     * setDebugMessage throw and the result is null.
     */
    public static ApiFailure createFailure(
            ResponseCode reason,
            int apiOperation,
            BillingResultData result,
            String source,
            BroadcastActionType actionType) {
        try {
            BillingResultDetailBuilder detailBuilder = BillingResultDetail.newBuilder();
            detailBuilder.setResponseCode(result.responseCode);
            detailBuilder.copyOnWrite();
            BillingResultDetail.setDebugMessage((BillingResultDetail) detailBuilder.instance, result.debugMessage);

            // A sub-response code of 0, a null reason or a null source leaves that field and its
            // presence bit unset.
            if (result.subResponseCode != 0) {
                detailBuilder.copyOnWrite();
                BillingResultDetail.setSubResponseCode((BillingResultDetail) detailBuilder.instance, result.subResponseCode);
            }
            if (reason != null) {
                detailBuilder.setReason(reason);
            }
            if (source != null) {
                detailBuilder.copyOnWrite();
                BillingResultDetail.setSource((BillingResultDetail) detailBuilder.instance, source);
            }

            ApiFailureBuilder failureBuilder = ApiFailure.newBuilder();
            failureBuilder.setResultDetail(detailBuilder);
            failureBuilder.setErrorCode(apiOperation);
            // A null actionType throws here and makes the method return null; UNSPECIFIED leaves
            // the action type unset.
            if (!actionType.equals(BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED)) {
                failureBuilder.copyOnWrite();
                ApiFailure.setActionType((ApiFailure) failureBuilder.instance, actionType);
            }

            return (ApiFailure) failureBuilder.build();
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Same pattern for success, but only Exception is caught, so an Error still propagates.
     */
    public static ApiSuccess createSuccess(int apiOperation, BroadcastActionType actionType) {
        try {
            ApiSuccessBuilder successBuilder = ApiSuccess.newBuilder();
            successBuilder.setResponseCode(apiOperation);
            if (!actionType.equals(BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED)) {
                successBuilder.copyOnWrite();
                ApiSuccess.setActionType((ApiSuccess) successBuilder.instance, actionType);
            }
            return (ApiSuccess) successBuilder.build();
        } catch (Exception ignored) {
            return null;
        }
    }
}
