/*
 * Coordinates prompt windows so that chat-request windows learn when another prompt is already
 * showing. A window that is not a chat request is notified with null, and the first such window
 * becomes the active prompt. Chat-request windows that arrive before then are queued, and each
 * gets a ConcurrentPromptsEvent with that prompt's id once it is set. Later chat-request windows
 * get the event at once.
 */
package app.ui;

import java.util.ArrayList;

public final class PromptDispatcher {
    public final ArrayList<PromptWindow> pendingWindows = new ArrayList<>();
    public PromptItem2 activePrompt;

    public final void dispatch(PromptWindow window) {
        if (!ChatRequestUtils.isChatRequestItem(window.item)) {
            window.notify(null);
            // Nothing in this class resets activePrompt, so later non-chat windows leave it and
            // the queue untouched.
            if (this.activePrompt != null) {
                return;
            }
            this.activePrompt = window.item;
            for (PromptWindow pendingWindow : this.pendingWindows) {
                pendingWindow.notify(new ConcurrentPromptsEvent(window.item.getPromptId()));
            }
            this.pendingWindows.clear();
            return;
        }
        PromptItem2 promptItem2 = this.activePrompt;
        if (promptItem2 != null) {
            PromptWindow promptWindow = window;
            String promptId = promptItem2.getPromptId();
            // A null id is sent as an empty string.
            if (promptId == null) {
                promptId = "";
            }
            promptWindow.notify(new ConcurrentPromptsEvent(promptId));
            return;
        }
        CollectionUtils5.appendToList(window, this.pendingWindows);
    }
}
