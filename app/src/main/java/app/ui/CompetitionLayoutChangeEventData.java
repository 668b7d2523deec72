/*
 * Event payload with one flag telling whether the take-stage layout is in use; it is immutable and
 * is compared, hashed and printed by that flag alone.
 */
package app.ui;

public final class CompetitionLayoutChangeEventData {
    public final boolean isTakeStageLayout;
    
    public CompetitionLayoutChangeEventData(boolean isTakeStageLayout) {
        this.isTakeStageLayout = isTakeStageLayout;
    }

    /**
     * The no-argument form sets the flag to false, so a default event equals any event built with
     * false.
     */
    public CompetitionLayoutChangeEventData() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CompetitionLayoutChangeEventData && this.isTakeStageLayout == ((CompetitionLayoutChangeEventData) obj).isTakeStageLayout);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isTakeStageLayout);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("CompetitionLayoutChangeEventData(isTakeStageLayout=");
        sbConcat.append(this.isTakeStageLayout);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
