/*
 * Files an incoming prompt into one of four PromptSets by its interface. The checks run in the
 * order passive, sheet, ChatRequestItemA, ChatRequestItemB, so an item that implements several
 * lands only in the first match.
 */
package app.ui;

public final class PromptRegistry {
    public final PromptSet<ChatRequestItemA> chatRequestPromptsA = new PromptSet<>();
    public final PromptSet<ChatRequestItemB> chatRequestPromptsB = new PromptSet<>();
    public final PromptSet<PassivePrompt> passivePrompts = new PromptSet<>();
    public final PromptSet<SheetPrompt> sheetPrompts = new PromptSet<>();

    public final void add(PromptItem2 promptItem) {
        if (promptItem instanceof PassivePrompt) {
            ((PromptSet) this.passivePrompts).add(promptItem);
        } else if (promptItem instanceof SheetPrompt) {
            ((PromptSet) this.sheetPrompts).add(promptItem);
        } else if (promptItem instanceof ChatRequestItemA) {
            ((PromptSet) this.chatRequestPromptsA).add(promptItem);
        } else if (promptItem instanceof ChatRequestItemB) {
            ((PromptSet) this.chatRequestPromptsB).add(promptItem);
        } else {
            // Any other prompt type throws instead of being silently dropped.
            throw new NoWhenBranchException();
        }
    }
}
