/*
 * Pairs a long bottomLine with a StageLevel, in the same shape as GearSelectItem; toString prints
 * both as StageGearSelectItem{bottomLine=..., stageLevel=...}.
 */
package app.ui;

public final class StageGearSelectItem {
    public long bottomLine;
    public StageLevel stageLevel;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("StageGearSelectItem{bottomLine=")
                .append(bottomLine)
                .append(", stageLevel=")
                .append(stageLevel)
                .append('}'));
    }
}
