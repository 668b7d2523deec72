/*
 * Implements the group-chat creation callback by composing a text line from the success flag and
 * error string, such as "create group chat result: false error: timeout".
 */
package app.ui;

public final class GroupChatResultLogger implements GroupChatResultCallback {
    @Override // app.ui.GroupChatResultCallback
    public final void onCreateGroupChatResult(String str, boolean z) {
        // The message is built but not written anywhere
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("create group chat result: ");
        newBuilder.append(z);
        newBuilder.append(" error: ");
        newBuilder.append(str);
        StringBuilderUtils.build(newBuilder);
    }
}
