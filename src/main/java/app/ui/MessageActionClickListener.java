/*
 * Click handler bound to one message; a tap passes that message to the conversation refresh
 * delegate singleton, and the clicked view is not read.
 */
package app.ui;

import android.view.View;

public final class MessageActionClickListener implements ClickListener3 {
    public final ChatMessage4 message;

    public MessageActionClickListener(ChatMessage4 chatMessage4) {
        this.message = chatMessage4;
    }

    @Override
    public void onClick(View view) {
        ConversationRefreshDelegate.INSTANCE.handleMessage(this.message);
    }
}
