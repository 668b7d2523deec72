/*
 * Maps a server error code, and for some codes the match type too, to a localized toast. It then
 * decides whether the generic ErrorToaster path also runs. Only ApiServerException instances go
 * through the code lookup; every other throwable goes straight to the generic path.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class ErrorMessageHandler {
    public static final int DEFAULT_CODE = 0;

    public static void handleError(MatchType type, Context context, Throwable exp) {
        // Stays empty when the code or type has no mapping, and an empty msg suppresses the toast
        // below.
        String msg = "";
        if (exp instanceof ApiServerException) {
            ApiErrorException serverException = (ApiErrorException) exp;
            switch (serverException.getErrorCode()) {
                // Gives a message only for MATCH_TYPE_CATCH_BEANS; any other type leaves msg
                // empty.
                case 10023:
                    switch (type) {
                        case MATCH_TYPE_CATCH_BEANS:
                            msg = DisplayUtils3.getStringResource(R.string.upt);
                            break;
                        default:
                            break;
                    }
                    break;
                // Codes 4029020, 4029025 and 4029029 through 4029032 give text only for
                // MATCH_TYPE_TAKE_THE_STAGE.
                case 4029020:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.uva);
                            break;
                        default:
                            break;
                    }
                    break;
                // Codes 4029022 to 4029024 and 4029026 to 4029028 map to a message whatever the
                // match type.
                case 4029022: {
                    msg = DisplayUtils3.getStringResource(R.string.uso);
                    break;
                }
                case 4029023: {
                    msg = DisplayUtils3.getStringResource(R.string.usm);
                    break;
                }
                case 4029024: {
                    msg = DisplayUtils3.getStringResource(R.string.usn);
                    break;
                }
                case 4029025:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.usp);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4029026:
                    msg = DisplayUtils3.getStringResource(R.string.ut2);
                    break;
                case 4029027:
                    msg = DisplayUtils3.getStringResource(R.string.ut3);
                    break;
                case 4029028:
                    msg = DisplayUtils3.getStringResource(R.string.ut4);
                    break;
                case 4029029:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.uuw);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4029030:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.uux);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4029031:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.uta);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4029032:
                    switch (type) {
                        case MATCH_TYPE_TAKE_THE_STAGE:
                            msg = DisplayUtils3.getStringResource(R.string.utb);
                            break;
                        default:
                            break;
                    }
                    break;
            }
            // For example, code 4029025 with MATCH_TYPE_CATCH_BEANS leaves msg empty, so nothing
            // is toasted here.
            if (msg.length() > 0) {
                ToastUtils.showToast(msg);
            }
            // Known error codes are not passed on to the generic error handling
            for (KnownErrorCode error : KnownErrorCode.values()) {
                // Checks each KnownErrorCode constant in turn and returns on the first match. A
                // listed code therefore never reaches ErrorToaster, whether or not a message was
                // found.
                if (error.getErrorCode() == serverException.getErrorCode()) {
                    return;
                }
            }
        }
        // Reached for non-server throwables and for any server code outside KnownErrorCode. That
        // includes codes that already showed a toast above, so those codes show both messages.
        ErrorToaster.showErrorSafe(context, exp);
    }
}
