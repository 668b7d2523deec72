/*
 * Immutable value holding a count type, business type, source state, user id, a long value and its
 * TimeUnit, with equals, hashCode and toString all covering the same six fields.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class CompetitionCountTimeData {
    public final CountType countType;
    public final BizType3 bizType;
    public final CompetitionState source;
    public final long uid;
    public final long value;
    public final TimeUnit unit;

    public CompetitionCountTimeData(CountType countType, BizType3 bizType, CompetitionState competitionState, long uid, long value, TimeUnit timeUnit) {
        this.countType = countType;
        this.bizType = bizType;
        this.source = competitionState;
        this.uid = uid;
        this.value = value;
        this.unit = timeUnit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompetitionCountTimeData)) {
            return false;
        }
        CompetitionCountTimeData competitionCountTimeData = (CompetitionCountTimeData) obj;
        if (this.countType != competitionCountTimeData.countType) {
            return false;
        }
        if (this.bizType != competitionCountTimeData.bizType) {
            return false;
        }
        if (this.source != competitionCountTimeData.source) {
            return false;
        }
        if (this.uid != competitionCountTimeData.uid) {
            return false;
        }
        if (this.value != competitionCountTimeData.value) {
            return false;
        }
        return this.unit == competitionCountTimeData.unit;
    }

    @Override
    public final int hashCode() {
        return (((((((((this.countType.hashCode() * 31) + this.bizType.hashCode()) * 31) + this.source.hashCode()) * 31) + ViewUtils5.hashLong(this.uid)) * 31) + ViewUtils5.hashLong(this.value)) * 31) + this.unit.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CompetitionCountTimeData(countType=").append(this.countType).append(", bizType=").append(this.bizType).append(", source=").append(this.source).append(", uid=").append(this.uid).append(", value=");
        newBuilder.append(this.value).append(", unit=").append(this.unit).append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
