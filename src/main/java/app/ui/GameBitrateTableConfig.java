/*
 * Holds an optional business level and an optional complexity level and turns them into a GearList
 * bitrate type the first time it is asked. getRealType maps each level through
 * ComplexityBusinessSwitchMap, lets a business level that is set take priority, and caches the
 * outcome in realType behind the resolved flag. toString calls getRealType too, so printing also
 * fixes the result.
 */
package app.ui;

public final class GameBitrateTableConfig {
    public final ValueHolder<BusinessLevel> businessType = new ValueHolder<>();
    public final ValueHolder<ComplexityLevel> complexityType = new ValueHolder<>();
    /**
     * Once this is true, realType is returned as stored, so later changes to either holder's value
     * are not seen.
     */
    public boolean resolved;
    public GearList realType = GearList.TYPE_DEFAULT;

    // Resolved once: the business level, when set, overrides the complexity level.
    public final GearList getRealType() {
        if (!this.resolved) {
            this.resolved = true;
            GearList gearList = GearList.TYPE_DEFAULT;
            ComplexityLevel complexityLevel = this.complexityType.value;
            if (complexityLevel != null) {
                int i = ComplexityBusinessSwitchMap.$SwitchMap$X$ComplexityLevel[complexityLevel.ordinal()];
                if (i == 1) {
                    gearList = GearList.TYPE_LOW;
                } else if (i == 2) {
                    gearList = GearList.TYPE_DEFAULT;
                } else if (i == 3) {
                    gearList = GearList.TYPE_HIGH;
                } else {
                    // Reached only when the ordinal's table slot is 0, meaning that level has no
                    // entry in the switch table.
                    throw new NoWhenBranchException();
                }
            }
            this.realType = gearList;
            BusinessLevel businessLevel = this.businessType.value;
            // Example: complexity HIGH with business LOW gives TYPE_LOW. With both values null,
            // the result stays TYPE_DEFAULT.
            if (businessLevel != null) {
                int i2 = ComplexityBusinessSwitchMap.$SwitchMap$X$BusinessLevel[businessLevel.ordinal()];
                if (i2 == 1) {
                    gearList = GearList.TYPE_LOW;
                } else if (i2 == 2) {
                    gearList = GearList.TYPE_DEFAULT;
                } else if (i2 == 3) {
                    gearList = GearList.TYPE_HIGH;
                } else {
                    throw new NoWhenBranchException();
                }
                this.realType = gearList;
            }
        }
        return this.realType;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("GameBitrateTableConfig(realType=");
        sb.append(getRealType());
        sb.append(", complexityType=");
        sb.append(this.complexityType);
        sb.append(", businessType=");
        sb.append(this.businessType);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
