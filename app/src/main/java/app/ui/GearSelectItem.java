/*
 * Pairs a long bottomLine with a GameVideoQualityLevel; toString prints both as
 * GearSelectItem{bottomLine=..., gameLevel=...}, using the level's own toString.
 */
package app.ui;

public final class GearSelectItem {
    public long bottomLine;
    public GameVideoQualityLevel gameLevel;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("GearSelectItem{bottomLine=")
                .append(bottomLine)
                .append(", gameLevel=")
                .append(gameLevel)
                .append('}'));
    }
}
