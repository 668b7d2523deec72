/*
 * Immutable value of three int limits, with equality that compares every field, a hash built from
 * the same fields and a text form that reads FrequencyConfiguration(...) without the trailing 2.
 */
package app.ui;

public final class FrequencyConfiguration2 {
    public final int durationLimit;
    public final int frequencyType;
    public final int timeLimit;

    /**
     * No-argument form sets all three limits to zero.
     */
    public FrequencyConfiguration2() {
        this(0, 0, 0);
    }

    public FrequencyConfiguration2(int frequencyType, int timeLimit, int durationLimit) {
        this.frequencyType = frequencyType;
        this.timeLimit = timeLimit;
        this.durationLimit = durationLimit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrequencyConfiguration2)) {
            return false;
        }
        FrequencyConfiguration2 frequencyConfiguration2 = (FrequencyConfiguration2) other;
        if (this.frequencyType != frequencyConfiguration2.frequencyType) {
            return false;
        }
        if (this.timeLimit != frequencyConfiguration2.timeLimit) {
            return false;
        }
        return this.durationLimit == frequencyConfiguration2.durationLimit ? true : false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order frequencyType, timeLimit,
        // durationLimit; for (1, 2, 3) this gives (1*31+2)*31+3 = 1026, and int overflow simply
        // wraps.
        return (((this.frequencyType * 31) + this.timeLimit) * 31) + this.durationLimit;
    }

    @Override
    public final String toString() {
        // Takes a builder from StringBuilderPool and hands it back through release, whose return
        // value is the finished string.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("FrequencyConfiguration(frequencyType=").append(this.frequencyType).append(", timeLimit=").append(this.timeLimit).append(", durationLimit=").append(this.durationLimit).append(')'));
    }
}
