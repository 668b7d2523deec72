/*
 * Scans IapErrorCode values in declaration order and returns the first whose value equals the
 * code, or UNDEFINED when none match.
 */
package app.ui;

public final class ResultCodeResolver {

    public static IapErrorCode resolveStatus(int code) {
        for (IapErrorCode iapStatusCode : IapErrorCode.values()) {
            if (iapStatusCode.getValue() == code) {
                return iapStatusCode;
            }
        }
        return IapErrorCode.UNDEFINED;
    }
}
