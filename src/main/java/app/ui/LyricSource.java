/*
 * A media source for lyric files whose format number picks the file extension of its lyrics key.
 */
package app.ui;

public final class LyricSource extends MediaSource {
    /**
     * Placeholder with format -1, so its key resolves to lyric_dummy.lrc.
     */
    public static final LyricSource DUMMY = new LyricSource("lyric_dummy", "", -1);
    public final int formatDemo;

    public LyricSource(String songKey, String url, int type) {
        super(songKey, url);
        this.formatDemo = type;
    }

    @Override
    public String getLyricsKey() {
        // Format 3 is stored as .krc, everything else as .lrc
        String str = this.formatDemo == 3 ? ".krc" : ".lrc";
        // Example: songKey abc with format 3 gives abc.krc, and format 1 gives abc.lrc.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.songKey).append(str));
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("vid=").append(this.songKey).append(", url=").append(this.url).append(", type=").append(this.formatDemo));
    }
}
