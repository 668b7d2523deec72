/*
 * Holds a session, an entry parameter object and a boolean as final fields set once in the
 * constructor, and implements clear() only as an optional debug log line.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class ChatCommonHierarchyData implements HierarchyData, ChatHierarchyClearable {

    public final SessionInfo sessionInfo;
    public final boolean flag;
    public final EnterChatParams params;

    public ChatCommonHierarchyData(SessionInfo sessionInfo, boolean flag, EnterChatParams params) {
        this.sessionInfo = sessionInfo;
        this.flag = flag;
        this.params = params;
    }

    @Override
    public void clear() {
        // Logging happens only while the debug setting is on; otherwise clear() does nothing, and
        // the fields are never reset in either case.
        if (((Boolean) DebugSettings.enabled.getValue()).booleanValue()) {
            // Created only to capture the current stack trace for the log line
            Exception exception = new Exception();
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("The ChatCommonHierarchyData is cleared. this: ")
                    .append(this)
                    .append(", trace: ")
                    .append(Log.getStackTraceString(exception)));
            // Goes to standard error rather than the Android log, with the tag, a colon and a
            // space before the message.
            System.err.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IM-HierarchyData").append(": ").append(message)));
        }
    }
}
