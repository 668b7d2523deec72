/*
 * Immutable pair of an EllipsisKind and a DescTruncationResult with a readable toString.
 */
package app.ui;

public final class EllipsisState {
    public final DescTruncationResult level;
    public final EllipsisKind state;

    public EllipsisState() {
        this(0);
    }

    /**
     * The int argument is ignored, so both the no-arg and int constructors yield UNKNOWN with
     * ONLINE.
     */
    public EllipsisState(int i) {
        this(EllipsisKind.UNKNOWN, DescTruncationResult.ONLINE);
    }

    public EllipsisState(EllipsisKind ellipsisKind, DescTruncationResult descTruncationResult) {
        this.state = ellipsisKind;
        this.level = descTruncationResult;
    }

    @Override
    public final String toString() {
        // Builds text such as "state: UNKNOWN, level: ONLINE" in a pooled builder, and returns the
        // string produced by release.
        StringBuilder stringBuilder = StringBuilderPool.acquire();
        stringBuilder.append("state: ");
        stringBuilder.append(this.state);
        stringBuilder.append(", level: ");
        stringBuilder.append(this.level);
        return StringBuilderPool.release(stringBuilder);
    }
}
