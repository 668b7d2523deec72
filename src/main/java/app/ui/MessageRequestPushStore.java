/*
 * Per-user Keva storage for message request push prompts; recordIgnoreTimestamp appends each
 * ignore time to a string array kept under one key.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;

import X._0zQ9;

public final class MessageRequestPushStore {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Keva repository of the current user.
     */
    public static Keva getKeva() {
        // The repository name is message_request: followed by the current uid, so each user has
        // separate data.
        return Keva.getRepo(StringBuilderPool.release(StringBuilderPool.obtain().append("message_request:").append(CurrentUserHelperKt.getCurrentUid())));
    }

    public static final void recordIgnoreTimestamp(long j) {
        String str = "message_request_push_turn_on_guide_ignore_timestamp";
        List<String> mutableList = _0zQ9.LJLI(getKeva().getStringArray(str, new String[DEFAULT_VALUE]));
        mutableList.add(String.valueOf(j));
        Keva keva = getKeva();
        String[] array = mutableList.toArray(new String[DEFAULT_VALUE]);
        keva.storeStringArray(str, (String[]) array);
    }
}
