package app.ui;

/**
 * Jank buckets are cumulative: each count includes frames from the higher buckets, and each total
 * sums the per-frame delays.
 */
public final class FluencyReport {

    public long durationMs;
    public int totalFrames;
    public int slowFrames; // 1卡
    public long slowFrameTotal; // 此卡时间

    public int jank3Count; // 3卡
    public long jank3Total; // 此卡时间
    public int jank7Count; // 7卡
    public long jank7Total; // 此卡时间
    public int jank25Count; // 25卡
    public long jank25Total; // 此卡时间

    public int lastSeq;
    public int fps;

}
