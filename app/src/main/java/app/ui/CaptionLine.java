/*
 * Holds one caption line: its words, the text they form together, and its timing. addWord appends
 * a word, adds its weight and duration to the line's totals, and records where the word's
 * characters sit inside text. distributeDurations then splits totalDuration evenly across the
 * words, starting at startTime. CaptionBlock reads these word start times and end offsets to
 * decide how much text to reveal.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class CaptionLine implements Comparable<Object> {
    public final long groupId;
    public final long lineId;
    public CaptionLine previousSegment;
    public String text;
    public final long sourceEnd;
    public final long sourceStart;
    public long totalDuration;
    public final ArrayList<CaptionWord> words;
    public float weight;
    public final long segmentId;
    public boolean autoStart;
    public long startTime;
    public final boolean isLast;
    public boolean enabled;
    public final List<Long> marks;

    public final void distributeDurations() {
        if (this.words.isEmpty()) {
            return;
        }
        // Integer division drops the remainder. For example, 1000 over 3 words gives 333 each,
        // starting at startTime, +333 and +666, which leaves 1 unassigned at the end. The empty
        // check above keeps the divisor nonzero.
        long size = this.totalDuration / this.words.size();
        long nextStart = this.startTime;
        for (CaptionWord captionWord : this.words) {
            captionWord.startTime = nextStart;
            captionWord.duration = size;
            nextStart += size;
        }
    }

    public final void addWord(CaptionWord captionWord) {
        this.words.add(captionWord);
        this.weight += captionWord.weight;
        this.totalDuration += captionWord.duration;
        // Offsets are relative to this line's text. With text "Hi " (length 3), adding "there"
        // gives startIndex 3 and endIndex 8.
        captionWord.startIndex = this.text.length();
        this.text = StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(this.text).append(captionWord.text));
        captionWord.endIndex = captionWord.startIndex + captionWord.text.length();
    }

    @Override
    public final int compareTo(Object obj) {
        return (obj instanceof CaptionLine) ? 0 : -1;
    }

    public CaptionLine(long startTime, long sourceStart, long sourceEnd, boolean isLast, long lineId, long groupId, long segmentId) {
        this.startTime = startTime;
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.isLast = isLast;
        this.lineId = lineId;
        this.groupId = groupId;
        this.segmentId = segmentId;
        this.words = new ArrayList<>();
        this.text = "";
        this.marks = new ArrayList();
    }
}
