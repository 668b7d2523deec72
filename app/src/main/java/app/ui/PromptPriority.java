/*
 * Value pair that ranks a prompt: priorityLevel is the coarse rank and lowerPriority breaks ties
 * within a level, and two instances are equal only when both fields match.
 */
package app.ui;

public final class PromptPriority {
    public final int lowerPriority;
    public final int priorityLevel;

    public PromptPriority(int priorityLevel, int lowerPriority) {
        this.priorityLevel = priorityLevel;
        this.lowerPriority = lowerPriority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromptPriority)) {
            return false;
        }
        PromptPriority promptPriority = (PromptPriority) obj;
        return this.priorityLevel == promptPriority.priorityLevel && this.lowerPriority == promptPriority.lowerPriority;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31, e.g. level 1 and lower 2 give 33, so equal
        // pairs always hash alike.
        return (this.priorityLevel * 31) + this.lowerPriority;
    }

    @Override
    public final String toString() {
        // The label reads PromptUFCPriority rather than the class name.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("PromptUFCPriority(priorityLevel=").append(this.priorityLevel).append(", lowerPriority=").append(this.lowerPriority).append(')'));
    }
}
