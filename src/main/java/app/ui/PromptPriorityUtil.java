/*
 * Ranks prompts by mapping each one to a PromptPriority: the level comes from its category and the
 * second value from its ordinal within that category.
 */
package app.ui;

public final class PromptPriorityUtil {
    public static final int BASE_LEVEL = 0;

    public static boolean isHigherPriority(PromptItem2 promptItem1, PromptItem2 promptItem2) {
        PromptPriority promptPriorityOf = priorityOf(promptItem1);
        PromptPriority promptPriorityOf2 = priorityOf(promptItem2);
        // Smaller numbers win: a lower level wins outright, and at equal levels the lower second
        // value wins. For example (1,3) beats (2,0), (1,1) beats (1,3), and equal pairs return
        // false.
        return promptPriorityOf.priorityLevel < promptPriorityOf2.priorityLevel || (promptPriorityOf.priorityLevel <= promptPriorityOf2.priorityLevel && promptPriorityOf.lowerPriority < promptPriorityOf2.lowerPriority);
    }

    public static PromptPriority priorityOf(PromptItem2 promptItem) {
        // Levels are passive 0, sheet 1, ChatRequestItemA 2, anything else 3. PromptKindB ordinals
        // are offset by the count of PromptKindA constants, so both kinds share one range, and an
        // item of none of the listed kinds gets -1.
        return new PromptPriority(promptItem instanceof PassivePrompt ? 0 : promptItem instanceof SheetPrompt ? 1 : promptItem instanceof ChatRequestItemA ? 2 : 3, promptItem instanceof PromptKindA ? ((PromptKindA) promptItem).ordinal() : promptItem instanceof PromptKindB ? PromptKindA.values().length + ((PromptKindB) promptItem).ordinal() : promptItem instanceof SheetPrompt ? ((SheetPrompt) promptItem).ordinal() : promptItem instanceof ChatRequestItemA ? ((ChatRequestItemA) promptItem).ordinal() : promptItem instanceof ChatRequestItemB ? ((ChatRequestItemB) promptItem).ordinal() : -1);
    }
}
