package app.ui;

public final class ReplyWithVideoUsingAnyCommentSticker {
    public final static boolean enabled;

    static {
        boolean enabled1 = ReplyWithVideoUsingAnyCommentSticker.enabled;
        // A true result from the provider turns this flag on.
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "reply_with_video_using_any_comment_sticker", false, true);
    }
}
