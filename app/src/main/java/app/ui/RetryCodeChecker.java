/*
 * Reports whether a code matches one of three fixed values, and returns false for every code while
 * the static flag is off.
 */
package app.ui;

/**
 * 错误码检查器
 * 仅在开关开启时对特定错误码返回 true
 */
public final class RetryCodeChecker {

    public static boolean enabled;

    public static boolean isRetryableCode(int code) {
        if (!enabled) {
            return false;
        }
        return code == -999 || code == -10010 || code == 28;
    }
}
