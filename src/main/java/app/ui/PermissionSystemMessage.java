package app.ui;

import com.ss.android.ugc.aweme.im.message.content.SystemContent;

/**
 * A chat notice of type PERMISSION_MESSAGE holding a SystemContent
 * and an associated text string.
 */
public final class PermissionSystemMessage extends ChatNoticeTaskWrapper {

    public final SystemContent content;
    public final String text;

    public PermissionSystemMessage(SystemContent content, String text) {
        // The notice type is always PERMISSION_MESSAGE. Content and text are stored as given, null
        // included.
        super(ChatNoticeType.PERMISSION_MESSAGE);
        this.content = content;
        this.text = text;
    }
}
