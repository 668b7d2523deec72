/*
 * Lazily builds a log message that reports an old and a new level; no text is produced until
 * invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LevelChangeLog extends Lambda implements Function0 {
    public final /* synthetic */ float $oldLevel;
    public final /* synthetic */ float $newLevel;

    public LevelChangeLog(float f, float f2) {
        this.$oldLevel = f;
        this.$newLevel = f2;
        super(0);
    }

    /**
     * Returns a String of the form old level: X, new level: Y, using the captured floats.
     */
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("old level: ");
        newBuilder.append(this.$oldLevel);
        newBuilder.append(", new level: ");
        newBuilder.append(this.$newLevel);
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }
}
