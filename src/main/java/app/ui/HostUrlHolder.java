/*
 * Holds the same https root as DislikeReasonApiProvider, computed once when the class is
 * initialized.
 */
package app.ui;

/**
 * Root URL of the host (https://{host}).
 */
public final class HostUrlHolder {

    public static final HostUrlHolder INSTANCE = new HostUrlHolder();

    public static final String BASE_URL =
            StringBuilderHelper.build(StringBuilderHelper.obtain().append("https://").append(AppContextHolder20.hostInfo.host));
}
