/*
 * Prepares one avatar load report: the flag bits drop the optional strings, then the work goes to
 * an AvatarLoadMonitorTask on the executor from MainHandlerProvider, so the report runs there
 * rather than in the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import java.util.concurrent.Executor;

public final class AvatarLoadHelper {
    /**
     * Passing this value keeps both optional strings.
     */
    public static final int NO_FLAGS = 0;

    // Bit 8 clears the image sub type, bit 0x10 clears the error message.
    public static void loadAvatarWithMonitor(
            AvatarComponentView avatarView,
            long duration,
            boolean success,
            String imageSubType,
            String errorMessage,
            int stringFlags) {

        if (((stringFlags & 8) != 0)) {
            imageSubType = null;
        }
        if (((stringFlags & 0x10) != 0)) {
            errorMessage = null;
        }

        Executor executor = MainHandlerProvider.getExecutor(false);
        AvatarLoadMonitorTask task = new AvatarLoadMonitorTask(duration, avatarView, imageSubType, errorMessage, success);
        executor.execute(task);
    }
}
