/*
 * Times one recognition pass in parts measured from the timestamp given at construction, and
 * carries the kill scores, hero data, scene and model labels that the reporter turns into one JSON
 * entry. markPart1 must run before markPart2, because part2Duration is measured from the time
 * markPart1 stores.
 */
package app.ui;

public final class DurationRecord {
    public final long baseTime;
    public final HeroScoreInfo hero;
    public final HighlightScores killStats;
    public long markTime;
    public String newModel;
    public String oldModel;
    public long part2Start;
    public long part1Duration;
    public long part2Duration;
    public long part3Duration;
    public String scene;

    public DurationRecord(long time) {
        this.baseTime = time;
        this.killStats = new HighlightScores();
        this.scene = "";
        this.newModel = "";
        this.oldModel = "";
        this.hero = new HeroScoreInfo();
    }

    public final void markPart1(long resumeTime) {
        this.markTime = resumeTime;
        // With baseTime 1000 and resumeTime 1250, markTime becomes 1250 and part1Duration 250.
        this.part1Duration = resumeTime - this.baseTime;
    }

    public final void markPart2() {
        this.part2Start = System.currentTimeMillis();
        // Uses the wall clock, so with markTime 1250 and a current time of 1400 the result is 150;
        // if markPart1 was never called, markTime is still 0 and the result is the whole current
        // epoch time.
        this.part2Duration = this.part2Start - this.markTime;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("part1Duration: ").append(this.part1Duration).append(", part2Duration: ").append(this.part2Duration).append(", part3Duration: ").append(this.part3Duration).append(", fullDuration: ").append(this.part1Duration + this.part2Duration + this.part3Duration).append(super.toString()));
    }
}
