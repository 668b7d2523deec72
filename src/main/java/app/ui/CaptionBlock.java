/*
 * Groups CaptionLine segments into one timed block that spans from blockStart for duration.
 * addSegment appends lines and stretches the span, and getText concatenates the segments' text.
 * updateTime maps a clock value to the current word, the following word, and visibleLength, the
 * number of characters of getText to show. CaptionAnimationAdapter calls updateTime before reading
 * those fields.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CaptionBlock {
    public int visibleLength;
    public long currentTime;
    public CaptionWord nextWord;
    public boolean dirty;
    public CaptionWord currentWord;
    public long blockStart;
    /**
     * Copy-on-write, so getText and updateTime iterate over a snapshot even while addSegment adds
     * a line.
     */
    public volatile CopyOnWriteArrayList<CaptionLine> segments;
    public final ObjectPool6<CaptionBlock> pool;
    public long firstTime;
    public long duration;

    public final String getText() {
        StringBuilder builder = new StringBuilder();
        Iterator<CaptionLine> it = this.segments.iterator();
        while (it.hasNext()) {
            builder.append(it.next().text);
        }
        return builder.toString();
    }

    public CaptionBlock(ObjectPool6<CaptionBlock> objectPool6) {
        this.pool = objectPool6;
        // -1 means no visible prefix. The adapter then shows no text.
        this.visibleLength = -1;
        this.dirty = true;
        this.segments = new CopyOnWriteArrayList<>();
    }

    public final void updateTime(long j) {
        int i = 0;
        int i2 = 0;
        this.currentTime = j;
        // firstTime keeps the first time passed in. While it is still 0, the next call replaces
        // it.
        if (this.firstTime == 0) {
            this.firstTime = j;
        }
        if (j < this.blockStart) {
            this.currentWord = null;
            this.visibleLength = -1;
            // With no segments or an empty first line, nextWord keeps its previous value.
            if (this.segments.isEmpty() || ListUtils17.first(this.segments).words.isEmpty()) {
                return;
            } else {
                this.nextWord = ListUtils17.first(ListUtils17.first(this.segments).words);
                return;
            }
        } else if (j >= this.blockStart + this.duration) {
            this.currentWord = this.segments.isEmpty() || ListUtils17.last(this.segments).words.isEmpty()
                    ? null : ListUtils17.last(ListUtils17.last(this.segments).words);
            this.nextWord = null;
            // After the end, visibleLength becomes the full text length. With no segments it stays
            // unchanged.
            Iterator<CaptionLine> it = this.segments.iterator();
            while (it.hasNext()) {
                i += it.next().text.length();
                this.visibleLength = i;
            }
            return;
        } else {
            // Text length of the segments that have already been fully passed.
            int length = 0;
            // A passed segment adds its length and makes its last word current. A running segment
            // reveals text up to its last started word. A segment or word that has not started
            // becomes nextWord and stops the walk. For example, a passed "Hello " (6 chars)
            // followed by a running segment whose words "wor" and "ld" start at 1200 and 1600
            // gives, at time 1500, visibleLength 3 + 6 = 9 and nextWord "ld".
            for (Object obj : this.segments) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                CaptionLine captionLine = (CaptionLine) obj;
                long j2 = this.currentTime;
                long j3 = captionLine.startTime;
                if (j2 >= j3) {
                    if (j2 <= j3 + captionLine.totalDuration) {
                        Iterator<CaptionWord> it2 = captionLine.words.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            CaptionWord next = it2.next();
                            long j4 = next.startTime;
                            long j5 = this.currentTime;
                            if (j4 <= j5) {
                                this.currentWord = next;
                                this.visibleLength = next.endIndex + length;
                                this.nextWord = null;
                            } else {
                                this.nextWord = next;
                                return;
                            }
                        }
                    } else {
                        length += captionLine.text.length();
                        if (!captionLine.words.isEmpty()) {
                            this.currentWord = ListUtils17.last(captionLine.words);
                            this.visibleLength = length;
                        }
                        this.nextWord = null;
                    }
                } else if (captionLine.words.isEmpty()) {
                    return;
                } else {
                    this.nextWord = ListUtils17.first(captionLine.words);
                    return;
                }
                i2 = i3;
            }
        }
    }

    public final void addSegment(CaptionLine captionLine, boolean z) {
        // Unless z forces it, a line that ends before the current block end is ignored. An empty
        // block starts at 0 with duration 0, so its first line passes unless that line ends before
        // 0.
        if (!z && captionLine.startTime + captionLine.totalDuration < this.blockStart + this.duration) {
            return;
        }
        if (this.segments.isEmpty()) {
            this.blockStart = captionLine.startTime;
            this.duration = captionLine.totalDuration;
        } else {
            // Duration runs from blockStart to the new line's end. For example, blockStart 1000
            // and a line at 2500 lasting 800 give 2300.
            this.duration = (captionLine.startTime + captionLine.totalDuration) - this.blockStart;
        }
        this.segments.add(captionLine);
        this.dirty = true;
    }
}
