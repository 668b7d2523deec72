/*
 * Named event that carries the id of a prompt; PromptDispatcher builds it from the active prompt's
 * id to tell chat-request windows another prompt is showing.
 */
package app.ui;

public final class ConcurrentPromptsEvent implements NamedKey {
    public final String promptId;

    @Override
    public final String getName() {
        return "prompts_showing_concurrently";
    }

    public ConcurrentPromptsEvent(String promptId) {
        this.promptId = promptId;
    }
}
