/*
 * Converts a URL dispatch result into a StreamMixConfig. It copies the origin URL, poc and tag,
 * takes the user region from DispatchConstants, and translates the result state into a
 * DispatchStatus.
 */
package app.ui;

public final class DispatchResultMapper {
    public static final StreamMixConfig toResultInfo(UrlDispatchResult result) {
        StreamMixConfig info = new StreamMixConfig();
        info.originUrl = result.originUrl;
        info.poc = result.poc;
        info.sessionId = result.tag;
        // The dispatched final URL is stored in roomId and the tag in sessionId, so readers of the
        // returned object must look there.
        info.roomId = result.finalUrl;
        info.userRegion = DispatchConstants.userRegion;
        DispatchResult state = result.state;
        DispatchStatus status;
        if (state != null) {
            // Each known state maps to its same-named status, for example TIMEOUT becomes
            // DISPATCH_TIMEOUT with value 3; an unlisted or null state falls back to
            // DISPATCH_OKHTTP_DISPATCH_FAILED.
            switch (state) {
                case SUCCESS:
                    status = DispatchStatus.DISPATCH_SUCCESS;
                    break;
                case INVALID_ORIGIN_URL:
                    status = DispatchStatus.DISPATCH_INVALID_ORIGIN_URL;
                    break;
                case CRONET_NOT_INIT:
                    status = DispatchStatus.DISPATCH_CRONET_NOT_INIT;
                    break;
                case TIMEOUT:
                    status = DispatchStatus.DISPATCH_TIMEOUT;
                    break;
                case INVALID_FINAL_URL:
                    status = DispatchStatus.DISPATCH_INVALID_FINAL_URL;
                    break;
                case OKHTTP_DISPATCH_FAILED:
                    status = DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED;
                    break;
                case WRONG_FORMAT:
                    status = DispatchStatus.DISPATCH_WRONG_FORMAT;
                    break;
                case NOT_REACHED:
                    status = DispatchStatus.DISPATCH_NOT_REACHED;
                    break;
                default:
                    status = DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED;
            }
        } else {
            status = DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED;
        }

        info.effectDesc = status;
        return info;
    }
}
