/*
 * Immutable value holder describing a claim effect: a trigger flag, the task type, two status
 * flags and the claim amount. All five are set once in the constructor and exposed as public final
 * fields. toString prints them in a fixed bracketed form for logging.
 */
package app.ui;

public final class ClaimEffectState {
    public final boolean triggerClaimEffect;
    public final int taskType;
    public final boolean inClaimStatus;
    public final boolean inCompleteOrExpiredStatus;
    public final long claimAmount;

    @Override
    public final String toString() {
        // The labels use the isInClaimStatus and isInCompleteOrExpiredStatus spellings, not the
        // field names, so log searches must match these labels.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[triggerClaimEffect == ")
                .append(this.triggerClaimEffect)
                .append(", taskType == ")
                .append(this.taskType)
                .append(", isInClaimStatus == ")
                .append(this.inClaimStatus)
                .append(", isInCompleteOrExpiredStatus == ")
                .append(this.inCompleteOrExpiredStatus)
                .append(", claimAmount == ")
                .append(this.claimAmount)
                .append(']'));
    }

    /**
     * Parameter order differs from field order: claimAmount comes first, then taskType, then the
     * three booleans. Positional callers must follow this order, because swapping the booleans
     * compiles silently.
     */
    public ClaimEffectState(long claimAmount, int taskType, boolean triggerClaimEffect, boolean inClaimStatus, boolean inCompleteOrExpiredStatus) {
        this.triggerClaimEffect = triggerClaimEffect;
        this.taskType = taskType;
        this.inClaimStatus = inClaimStatus;
        this.inCompleteOrExpiredStatus = inCompleteOrExpiredStatus;
        this.claimAmount = claimAmount;
    }
}
