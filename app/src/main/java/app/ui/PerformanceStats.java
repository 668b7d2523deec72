/*
 * Immutable record of five long cost values and one boolean cache flag, compared by value. Both
 * constructors set every field to zero or false, so every instance built here has the same
 * contents. equals, hashCode and toString each cover all six fields in declaration order.
 */
package app.ui;

public final class PerformanceStats {
    public final long paramsCost;
    public final boolean strategySelectFromCache;
    public final long selectSceneCost;
    public final long selectStrategyCost;
    public final long buildRulesCost;
    public final long execRulesCost;

    public PerformanceStats() {
        this(0);
    }

    /**
     * The int argument is not read; every field gets 0L or false, so any two instances are equal
     * and hash alike.
     */
    public PerformanceStats(int n) {
        this.paramsCost = 0L;
        this.strategySelectFromCache = false;
        this.selectSceneCost = 0L;
        this.selectStrategyCost = 0L;
        this.buildRulesCost = 0L;
        this.execRulesCost = 0L;
    }

    /**
     * Fields are compared one at a time and the first mismatch returns false; a null or another
     * type is rejected by the instanceof check.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PerformanceStats)) {
            return false;
        }
        object = (PerformanceStats)object;
        if (this.paramsCost != ((PerformanceStats)object).paramsCost) {
            return false;
        }
        if (this.strategySelectFromCache != ((PerformanceStats)object).strategySelectFromCache) {
            return false;
        }
        if (this.selectSceneCost != ((PerformanceStats)object).selectSceneCost) {
            return false;
        }
        if (this.selectStrategyCost != ((PerformanceStats)object).selectStrategyCost) {
            return false;
        }
        if (this.buildRulesCost != ((PerformanceStats)object).buildRulesCost) {
            return false;
        }
        return this.execRulesCost == ((PerformanceStats)object).execRulesCost;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain: the running total is multiplied by 31 before each next
        // field's hash is added, in declaration order.
        int n = ViewUtils5.hashLong(this.paramsCost) * 31;
        // The boolean adds 1 when true and 0 when false.
        int n2 = this.strategySelectFromCache ? 1 : 0;
        n2 = n2 != 0 ? 1 : n2;
        return ((((n + n2) * 31 + ViewUtils5.hashLong(this.selectSceneCost)) * 31 + ViewUtils5.hashLong(this.selectStrategyCost)) * 31 + ViewUtils5.hashLong(this.buildRulesCost)) * 31 + ViewUtils5.hashLong(this.execRulesCost);
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // Printed with the prefix Performance and the key buildRulescost, which differ from the
        // class and field names.
        stringBuilder.append("Performance(paramsCost=");
        stringBuilder.append(this.paramsCost);
        stringBuilder.append(", strategySelectFromCache=");
        stringBuilder.append(this.strategySelectFromCache);
        stringBuilder.append(", selectSceneCost=");
        stringBuilder.append(this.selectSceneCost);
        stringBuilder.append(", selectStrategyCost=");
        stringBuilder.append(this.selectStrategyCost);
        stringBuilder.append(", buildRulescost=");
        stringBuilder.append(this.buildRulesCost);
        stringBuilder.append(", execRulesCost=");
        stringBuilder.append(this.execRulesCost);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
