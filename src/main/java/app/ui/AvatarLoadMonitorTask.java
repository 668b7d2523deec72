/*
 * Carries the outcome of one avatar image load and, when run, turns it into an
 * avatar_image_load_monitor event. run brackets reportAvatarLoad with trace begin and end calls,
 * and lets a throwable escape only when ExceptionFilter does not mark it as ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarLoadMonitorTask implements Runnable {
    public final String imageSubType;
    public final long duration;
    public final boolean success;
    public final AvatarComponentView avatarView;
    public final String errorMessage;

    public AvatarLoadMonitorTask(long duration, AvatarComponentView avatarView, String imageSubType, String errorMessage, boolean success) {
        this.avatarView = avatarView;
        this.duration = duration;
        this.imageSubType = imageSubType;
        this.errorMessage = errorMessage;
        this.success = success;
    }

    public final void reportAvatarLoad() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("image_sub_type", imageSubType);
        builder.putLong(duration, "total_duration");

        // The success flag is sent as the string "1" or "0", not as a number.
        String successFlag = success ? "1" : "0";
        builder.putSanitized("is_success", successFlag);

        StoryConfigHolder config = avatarView.getConfig();
        // Falls back to null when the view has no config or the config has no tracker config; the
        // key is still put.
        String enterFrom = config != null ? (config.trackerConfig != null ? config.trackerConfig.enterFrom : null) : null;
        builder.putSanitized("enter_from", enterFrom);

        String netStatus = NetworkUtils.getNetworkType(avatarView.getContext()).toString();
        builder.putSanitized("net_status", netStatus);
        int avatarSize = avatarView.getAvatarSizeDp();
        builder.putInt(avatarSize, "avatar_size");
        // error_message is added only when present, and through putString rather than
        // putSanitized.
        if (errorMessage != null) {
            builder.putString("error_message", errorMessage);
        }

        ServiceLocator.instance.report();
        EventTracker.trackEventAll("avatar_image_load_monitor", builder.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("AvatarImageMonitor@b534.mobAvatarImageLoad$1");
        try {
            this.reportAvatarLoad();
        } catch (Throwable e) {
            boolean ignore = ExceptionFilter.isIgnorable(e);
            // When the throwable is rethrown, the end trace call below is not reached.
            if (!ignore) {
                throw e;
            }
        }
        TraceLogger.end("AvatarImageMonitor@b534.mobAvatarImageLoad$1");
    }
}
