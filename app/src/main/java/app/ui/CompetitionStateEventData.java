/*
 * Immutable value holder for a match type, three battle states (current, main and rematch) and two
 * flags. It has value-based equals, hashCode and toString, so two events with the same six fields
 * compare equal. Every field is public and final and is set only by the constructor.
 */
package app.ui;

public final class CompetitionStateEventData {
    public final MatchType bizType;
    public final BattleState bizStatus;
    public final BattleState mainBizStatus;
    public final BattleState rematchBizStatus;
    public final boolean isRestart;
    public final boolean isAnchor;

    /**
     * Compares all six fields. The object fields use ==, so they match only when they are the same
     * instance, as with enum constants.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompetitionStateEventData)) {
            return false;
        }
        CompetitionStateEventData competitionStateEventData = (CompetitionStateEventData) obj;
        if (this.bizType != competitionStateEventData.bizType) {
            return false;
        }
        if (this.bizStatus != competitionStateEventData.bizStatus) {
            return false;
        }
        if (this.isRestart != competitionStateEventData.isRestart) {
            return false;
        }
        if (this.mainBizStatus != competitionStateEventData.mainBizStatus) {
            return false;
        }
        if (this.rematchBizStatus != competitionStateEventData.rematchBizStatus) {
            return false;
        }
        return this.isAnchor == competitionStateEventData.isAnchor;
    }

    /**
     * Folds the six fields in the same order as equals, with the usual multiply-by-31 scheme. Each
     * object field's hashCode() is called, so a null field throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        return ((((this.bizType.hashCode() * 31 + this.bizStatus.hashCode()) * 31 + HashUtils.hashBoolean(this.isRestart)) * 31
                + this.mainBizStatus.hashCode()) * 31 + this.rematchBizStatus.hashCode()) * 31 + HashUtils.hashBoolean(this.isAnchor);
    }

    /**
     * Parameter order differs from the field declaration order: isRestart comes third, before the
     * main and rematch states.
     */
    public CompetitionStateEventData(MatchType bizType, BattleState bizStatus, boolean isRestart, BattleState mainBizStatus, BattleState rematchBizStatus, boolean isAnchor) {
        this.bizType = bizType;
        this.bizStatus = bizStatus;
        this.isRestart = isRestart;
        this.mainBizStatus = mainBizStatus;
        this.rematchBizStatus = rematchBizStatus;
        this.isAnchor = isAnchor;
    }

    /**
     * Renders every field in the same order that equals checks them.
     */
    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CompetitionStateEventData(bizType=");
        newBuilder.append(this.bizType);
        newBuilder.append(", bizStatus=");
        newBuilder.append(this.bizStatus);
        newBuilder.append(", isRestart=");
        newBuilder.append(this.isRestart);
        newBuilder.append(", mainBizStatus=");
        newBuilder.append(this.mainBizStatus);
        newBuilder.append(", rematchBizStatus=");
        newBuilder.append(this.rematchBizStatus);
        newBuilder.append(", isAnchor=");
        newBuilder.append(this.isAnchor);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
