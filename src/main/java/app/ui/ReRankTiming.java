package app.ui;

public final class ReRankTiming {
    public final TimingKind timing;
    public final ReRankPosition position;
    public final ReRankType type;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public FeedItemKey itemKey;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("ReRankTiming: ");
        stringBuilder.append(this.timing.name());
        stringBuilder.append(" ReRankPosition: ");
        stringBuilder.append(this.position.name());
        stringBuilder.append(" ReRankType: ");
        stringBuilder.append(this.type.name());
        // Gives text such as "ReRankTiming: A ReRankPosition: B ReRankType: C" from the three
        // name() values; itemKey is left out, and a null field makes this throw.
        return StringBuilderUtils.toText(stringBuilder);
    }

    public ReRankTiming(TimingKind timing, ReRankPosition position, ReRankType type) {
        this.timing = timing;
        this.position = position;
        this.type = type;
    }
}
