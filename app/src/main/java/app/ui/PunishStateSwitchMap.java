/*
 * Maps each CompetitionStatus ordinal to a case number: PUNISH gets 1, every other status stays 0,
 * as does PUNISH if a NoSuchFieldError is caught.
 */
package app.ui;

public final class PunishStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$CompetitionStatus;

    static {
        int[] iArr = new int[CompetitionStatus.values().length];
        try {
            iArr[CompetitionStatus.PUNISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionStatus = iArr;
    }
}
