/*
 * Draws lyrics one line at a time with a time-driven highlight. setLyrics resets every cache and
 * rebuilds lyricsLineInfos against the configured width, splitting over-wide lines in two in
 * display modes 2 and 3. It then uses findLineIndex to pick curShowIndex from the progress; in
 * those modes findLineIndex also calls updateHighlightRect to size dynamicRectF. onDraw draws the
 * current line, up to extraLineCount following lines, and in mode 3 a clipped highlight pass.
 * onSizeChanged replays the last lyrics when the width changes.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public class LyricsView extends BaseLyricsView {
    /**
     * Playback position; when above zero, setLyrics uses it instead of the start time to choose
     * the first shown line.
     */
    public long currMusicProcess;
    /**
     * Incremented for every line setLyrics adds, and compared against addedLines before each add.
     */
    public int curToAddLineIndex;
    public boolean inScroll;
    public long lastMusicProcess;
    /**
     * Width last used for layout in setLyrics; onSizeChanged compares the new width with it to
     * decide whether to lay out again.
     */
    public float lastWidth;
    /**
     * Most recent non-empty input to setLyrics, replayed by onSizeChanged after a width change.
     */
    public List<LyricLine> lastLyrics;
    /**
     * Lyrics held back when neither the config nor the view has a width yet.
     */
    public List<LyricLine> pendingLyrics;
    public ValueAnimator scrollAnimator;
    /**
     * Vertical offset passed to the align strategy when onDraw computes the baseline.
     */
    public int animationY;
    public boolean animating;

    public int addedLines;
    /**
     * Start time from the last setLyrics call that reached layout, reused when onSizeChanged lays
     * out again.
     */
    public long lyricsTimeBase;

    /**
     * Index into lyricsLineInfos of the line drawn as current; drawing and highlighting do nothing
     * when it is out of range.
     */
    public int curShowIndex;
    /**
     * Line whose text direction was last computed; -1 makes the next updateHighlightRect call
     * recompute it.
     */
    public int prevShowIndex = -1;
    public final TextFormatter5 formatter;
    /**
     * Per-string caches keyed by the exact text: measured width, text bounds and line rects, all
     * cleared by setLyrics.
     */
    public final Map<String, Float> textMeasuredLengthMap = new LinkedHashMap();
    public final Map<String, Rect> textBoundsMap = new LinkedHashMap();
    public final Map<String, Rect> lineRectMap = new LinkedHashMap();
    /**
     * Laid-out lines in display order; there can be more of them than input lines when wide lines
     * were split.
     */
    public final ArrayList<LyricLine> lyricsLineInfos = new ArrayList<>();
    /**
     * Highlight area set by the align strategy in updateHighlightRect and used as the clip region
     * in onDraw.
     */
    public final RectF dynamicRectF = new RectF();
    public final Rect lyricsRect = new Rect();
    public final Rect lyricsBounds = new Rect();
    /**
     * When set, the first half of a word-split line has its text passed through a0.LJJZZI.
     */
    public final boolean trimLyrics = true;

    public LyricsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricsView(Context context, AttributeSet attrs, int paddingLeft) {
        super(context, attrs, 0);

        DisplayUtils3.initDensity(20.0f);
        formatter = TextFormatter5.create();
    }

    public final boolean getCountDownEnable() {
        return false;
    }

    /**
     * Null or empty input is ignored. With no width available anywhere, the list is parked in
     * pendingLyrics and nothing is rebuilt.
     */
    public void setLyrics(final long startTime, final List<LyricLine> lyrics) {

        if (lyrics == null || lyrics.isEmpty()) {
            return;
        }
        // Stored before the width check so that a later size change can replay it.
        this.lastLyrics = lyrics;
        // A config width of zero or below falls back to the view's current width; if that is also
        // zero, layout is deferred.
        if(getConfig().viewWidth <= 0) {
            if (getWidth() <= 0) {
                this.pendingLyrics = lyrics;
                return;
            } else {
                getConfig().viewWidth = getWidth();
            }
        }

        lyricsTimeBase = startTime;

        // All derived state and caches are reset so that widths or bounds from older text cannot
        // leak into the new layout.
        lyricsLineInfos.clear();
        addedLines = 0;
        lyricsBounds.setEmpty();
        lyricsRect.setEmpty();
        dynamicRectF.setEmpty();
        textMeasuredLengthMap.clear();
        textBoundsMap.clear();
        lineRectMap.clear();
        curShowIndex = 0;
        prevShowIndex = -1;
        animating = false;
        for (LyricLine es : lyrics) {
            // Lines with null or empty text are dropped entirely.
            if (!TextUtils.isEmpty(es.text)) {
                float lineWidth = getConfig().viewWidth;
                final String key = es.text;
                final Paint paint = getConfig().textPaint;
                // With addedLines reset to 0 and the counter incremented first, each addedLines <
                // curLine check below passes while the counter stays positive.
                this.addedLines = 0;
                this.lastWidth = lineWidth;
                float measureText = paint.measureText(key);
                // A line is kept whole if it fits, and in any mode other than 2 or 3 it is kept
                // whole whatever its width. E.g. with width 300, text measuring 420 in mode 2
                // takes the character split below.
                if (measureText <= lineWidth || (getConfig().displayMode != 2 && getConfig().displayMode != 3)) {
                    int curLine = ++curToAddLineIndex;
                    if (addedLines < curLine) {
                        lyricsLineInfos.add(es);
                    }
                } else if (getConfig().displayMode == 2) {
                    // Split the line by characters where it overflows the width
                    LyricLine l1 = new LyricLine();
                    LyricLine l2 = new LyricLine();
                    StringBuilder line1 = new StringBuilder();
                    StringBuilder line2 = new StringBuilder();
                    StringBuilder measuredText = new StringBuilder();
                    String esText = es.text;
                    if (esText == null) {
                        continue;
                    }
                    int len = esText.length();
                    // Each character is judged by the width of the whole prefix ending at it:
                    // within the width it joins line1, beyond it line2. E.g. with width 100 and
                    // each character 30 wide, the first three go to line1 and the rest to line2.
                    for (int i = 0; i < len; i++) {
                        char c = esText.charAt(i);
                        measuredText.append(c);
                        float measuredLength = paint.measureText(measuredText.toString());
                        if (measuredLength > lineWidth) {
                            line2.append(c);
                        } else {
                            line1.append(c);
                        }
                    }
                    l1.startTime = es.startTime;
                    l1.text = line1.toString();
                    int curLine = ++curToAddLineIndex;
                    if (addedLines < curLine) {
                        lyricsLineInfos.add(l1);
                    }

                    // The second half starts 4000 after the original line, in the same units as
                    // startTime.
                    l2.startTime = es.startTime + 4000;
                    l2.text = line2.toString();
                    curLine = ++curToAddLineIndex;
                    if (addedLines < curLine) {
                        lyricsLineInfos.add(l2);
                    }
                } else if (getConfig().displayMode == 3) {
                    // Split the line by words, keeping each word's duration
                    LyricLine l1 = new LyricLine();
                    LyricLine l2 = new LyricLine();
                    StringBuilder sb = new StringBuilder();
                    // In this mode, lines without a words array produce no entry at all.
                    String[] words = es.words;
                    if(words == null){
                        continue;
                    }
                    int[] wordDurations = es.wordDurations;
                    List<String> line1Words = new ArrayList<>();
                    List<Integer> line1WordDurations = new ArrayList<>();
                    List<String> line2Words = new ArrayList<>();
                    StringBuilder line1Text = new StringBuilder();
                    StringBuilder line2Text = new StringBuilder();
                    List<Integer> line2WordDurations = new ArrayList<>();
                    // Starts at the line's start and adds the duration of each word kept in line1;
                    // the total becomes the second half's start time.
                    int line1Duration = es.startTime;
                    int wordCount = words.length;
                    // Words are judged by the width of the concatenated prefix, like the character
                    // split. A duration is copied only when the array has an entry at that index,
                    // so words and durations may differ in length.
                    for (int i = 0; i < wordCount; i++) {
                        String word = words[i];
                        sb.append(word);
                        float measuredLength = paint.measureText(sb.toString());

                        if (measuredLength > lineWidth) {
                            line2Words.add(word);
                            line2Text.append(word);
                            if (wordDurations != null && i < wordDurations.length) {
                                line2WordDurations.add(wordDurations[i]);
                            }
                        } else {
                            line1Words.add(word);
                            line1Text.append(word);
                            if (wordDurations != null && i < wordDurations.length) {
                                line1WordDurations.add(wordDurations[i]);
                                line1Duration += wordDurations[i];
                            }
                        }
                    }

                    l1.startTime = es.startTime;
                    l1.words = line1Words.toArray(new String[0]);

                    // Durations are unboxed from the list into a new int array of the same size.
                    l1.wordDurations = new int[line1WordDurations.size()];

                    for (int i = 0, size = line1WordDurations.size(); i < size; i++) {
                        if (l1.wordDurations != null) {
                            l1.wordDurations[i] = ListProtector.get(line1WordDurations, i);
                        }
                    }
                    if (trimLyrics) {
                        l1.text = a0.LJJZZI(line1Text.toString()).toString();
                    } else {
                        l1.text = line1Text.toString();
                    }
                    int curLine = ++curToAddLineIndex;
                    if (addedLines < curLine) {
                        lyricsLineInfos.add(l1);
                    }
                    // E.g. a line starting at 1000 with first-line durations 200 and 300 gives the
                    // second half a start of 1500.
                    l2.startTime = line1Duration;
                    l2.words = line2Words.toArray(new String[0]);
                    l2.wordDurations = new int[line2WordDurations.size()];

                    for (int i = 0, size = line2WordDurations.size(); i < size; i++) {
                        if (l2.wordDurations != null) {
                            l2.wordDurations[i] = ListProtector.get(line2WordDurations, i);
                        }
                    }
                    // The second half's text is stored as collected, without the a0.LJJZZI step
                    // applied to the first half.
                    l2.text = line2Text.toString();
                    curLine = ++curToAddLineIndex;
                    if (addedLines < curLine) {
                        lyricsLineInfos.add(l2);
                    }
                }
            }
        }
        // Progress wins over the start time when positive, so a relayout mid-playback keeps the
        // playing line; the null callback means no highlight text is reported.
        long finalTime = currMusicProcess > 0 ? currMusicProcess : startTime;
        curShowIndex = findLineIndex(finalTime, null);
    }

    // Updates the highlighted part of the current line for the given time
    public final void updateHighlightRect(long time, Function1<? super String, Unit> highlightCallback) {
        // Nothing happens when the current index has no line, e.g. before any lyrics are laid out.
        if (curShowIndex < lyricsLineInfos.size()) {
            LyricLine lyric = ListProtector.get(lyricsLineInfos, curShowIndex);
            // Text direction is recomputed through updateAlignment only when the shown line
            // changes.
            if (prevShowIndex != curShowIndex) {
                String text = lyric.text;
                if (text == null) {
                    text = "";
                }
                updateAlignment(text);
                prevShowIndex = curShowIndex;
            }
            float lineWidth = getMeasuredLength(lyric.text);
            // Time elapsed since the line's start; it is negative before the line begins.
            long interval = time - lyric.startTime;
            if (getConfig().displayMode == 3) {
                int[] durations = lyric.wordDurations;
                float wordWidth = 0.0f;
                StringBuilder highlightWords = new StringBuilder();

                if (durations != null) {
                    // A word is fully lit once interval reaches its duration plus offset. The loop
                    // stops at the first word not reached, and a word past its offset is partly
                    // lit: width 60, duration 300, offset 0 and interval 150 give 30.
                    for (int index = 0, size = durations.length; index < size; index++) {
                        int duration = durations[index];
                        // Missing wordOffsets count as offset 0 for every word.
                        int offset = (lyric.wordOffsets != null ? lyric.wordOffsets[index] : 0);
                        long start = (long) duration + offset;
                        String word = "";
                        if (lyric.words != null) {
                            word = lyric.words[index];
                            if (word == null) {
                                word = "";
                            }
                        }
                        if (interval >= start) {
                            highlightWords.append(word);
                        } else if (interval < offset) {
                            break;
                        } else {
                            wordWidth = getMeasuredLength(word) / durations[index] * (interval - offset);
                            break;
                        }
                    }
                }
                String highlightText = highlightWords.toString();
                // The callback receives only the fully lit words, not the partial one.
                if (highlightCallback != null) {
                    highlightCallback.invoke(highlightText);
                }
                // Partial word width plus the measured width of the fully lit words; the align
                // strategy turns this into dynamicRectF relative to the view size.
                float highlightWidth = wordWidth + getMeasuredLength(highlightText);
                AlignStrategy alignStrategy = getConfig().alignStrategy;
                RectF rectF = dynamicRectF;
                int measuredHeight = getMeasuredHeight();
                int measuredWidth = getMeasuredWidth();
                alignStrategy.applyRect(rectF, measuredHeight, measuredWidth, lineWidth, highlightWidth);
                return;
            }
            // Other modes light the whole line linearly: line width 400, duration 2000 and
            // interval 500 give 100.
            int duration = lyric.durationLazy.getValue();
            float highlightWidth = lineWidth * ((float) interval / duration);
            AlignStrategy alignStrategy = getConfig().alignStrategy;
            RectF rectF = dynamicRectF;
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            alignStrategy.applyRect(rectF, measuredHeight, measuredWidth, lineWidth, highlightWidth);
        }
    }

    /**
     * Draws the line lineOffset places after the current one with normalPaint. It is pushed down
     * by both dp-derived steps times lineOffset: if they convert to 51 and 12, offset 2 lands 126
     * below startY.
     */
    public final void drawExtraLine(float baselineX, float startY, int lineOffset, Canvas canvas) {
        // Offsets past the end of the list draw nothing.
        if (curShowIndex + lineOffset < lyricsLineInfos.size()) {
            LyricLine lyric = ListProtector.get(lyricsLineInfos, curShowIndex + lineOffset);
            if (lyric != null) {
                String text = lyric.text;
                if (text == null) {
                    text = "";
                }
                float extraY = startY + ((int) DisplayUtils3.dpToPx(17.0F)) * lineOffset;
                int offset = (int) DisplayUtils3.dpToPx(4.0F) * lineOffset;
                // Skip lines that fall below the view
                if (!(offset + extraY >= getMeasuredHeight() + lyricsBounds.height()) && canvas != null) {
                    canvas.drawText(text, baselineX, extraY + offset, getConfig().normalPaint);
                }
            }
        }
    }

    // Returns the index of the line that is playing at the given time
    public final int findLineIndex(long time, Function1<? super String, Unit> highlightCallback) {
        // An empty list skips the loop and returns 0, which the draw and highlight paths treat as
        // out of range.
        int size = lyricsLineInfos.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            // Any time before the first line's start ends the scan at once and returns 0.
            if (time < ListProtector.get(lyricsLineInfos, 0).startTime) {
                break;
            }
            // Lines that have already started are passed over. The first line still ahead ends the
            // scan with the previous index: starts 0, 1000 and 2000 with time 1500 stop at i=2 and
            // return 1.
            if (time >= ListProtector.get(lyricsLineInfos, i).startTime || i <= 0) {
                // Once the last line has started, its index is returned directly.
                if (i == lyricsLineInfos.size() - 1 && time >= ListProtector.get(lyricsLineInfos, i).startTime) {

                    if (getConfig().displayMode == 3 || getConfig().displayMode == 2) {
                        updateHighlightRect(time, highlightCallback);
                    }

                    return lyricsLineInfos.size() - 1;
                }
                continue;
            }

            // updateHighlightRect reads curShowIndex, which still holds its old value because the
            // result is not stored here.
            if (getConfig().displayMode == 3 || getConfig().displayMode == 2) {
                updateHighlightRect(time, highlightCallback);
            }
            index = i - 1;
            break;
        }
        return index;
    }

    public final void setAnimatingHide(final boolean hidden) {
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        // All line drawing goes into an offscreen layer covering the view.
        final int saveLayer = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        if (curShowIndex < lyricsLineInfos.size()) {
            LyricLine line = ListProtector.get(lyricsLineInfos, curShowIndex);
            if (line != null) {
                String text = line.text;
                if (text == null) {
                    text = "";
                }
                // Cached bounds of the current text feed the baseline computation, so bounds are
                // measured once per distinct text.
                this.lyricsRect.set(getCachedBounds(text));
                float baselineX = getConfig().alignStrategy.getStartX(getMeasuredWidth());
                float baselineY = getConfig().alignStrategy.getBaselineY(animationY, this.lyricsRect);
                int extraLineCount = getConfig().extraLineCount;
                // The full current line is drawn with alignPaint before the extra lines beneath
                // it.
                canvas.drawText(text, baselineX, baselineY, getConfig().alignPaint);
                // Extra lines run from offset 1 to extraLineCount inclusive, which is three lines
                // with the default config.
                for (int i = 1; i < extraLineCount + 1; i++) {
                    drawExtraLine(baselineX, baselineY, i, canvas);
                }
                // The layer is composited back before the highlight pass, so the highlight draws
                // straight onto the canvas.
                canvas.restoreToCount(saveLayer);
                // In mode 3 the line is drawn again with textPaint, clipped to dynamicRectF so
                // only the played part shows over the first pass.
                if (getConfig().displayMode == 3) {
                    canvas.clipRect(dynamicRectF);
                    canvas.drawText(text, baselineX, baselineY, getConfig().textPaint);
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        boolean sizeChanged = false;
        if (width != oldWidth && (int) this.lastWidth != width) {
            sizeChanged = true;
        }

        // viewWidth always follows the new width here, overriding whatever the base class just
        // derived.
        getConfig().viewWidth = width;

        if (sizeChanged) {
            List<LyricLine> list = this.lastLyrics;
            if (list != null && list.size() > 0) {
                List<LyricLine> list2 = this.lastLyrics;
                setLyrics(this.lyricsTimeBase, list2);
            }
        }
    }

    /**
     * Measures bounds with textPaint once per string. Later calls return the cached Rect instance
     * itself, so callers copy it (as onDraw does with set) rather than changing it.
     */
    public final Rect getCachedBounds(String text) {
        if (textBoundsMap.get(text) != null) {
            Rect rect = textBoundsMap.get(text);
            return rect == null ? new Rect() : rect;
        } else {
            Rect rect = new Rect();
            getConfig().textPaint.getTextBounds(text, 0, text.length(), rect);
            textBoundsMap.put(text, rect);
            return rect;
        }
    }

    /**
     * Returns the textPaint width of the text, measured once per string and cached; null text
     * counts as zero width and is never cached.
     */
    public final float getMeasuredLength(String text) {
        Float f;
        if (text == null) {
            return 0.0F;
        }
        if (textMeasuredLengthMap.get(text) != null) {
            f = textMeasuredLengthMap.get(text);
        } else {
            float measuredLength = getConfig().textPaint.measureText(text);
            f = Float.valueOf(measuredLength);
            textMeasuredLengthMap.put(text, f);
        }
        return f != null ? f : 0.0F;
    }

    /**
     * Sets the shared align strategy's rtl flag to the negation of formatter.isNeutral for this
     * text.
     */
    public final void updateAlignment(String text) {
        getConfig().alignStrategy.rtl = !formatter.isNeutral(text);
    }

    public final int getAddedLines() {
        return addedLines;
    }

    public final int getAnimationY() {
        return animationY;
    }

    public final int getCurShowIndex() {
        return curShowIndex;
    }

    public final int getCurToAddLineIndex() {
        return curToAddLineIndex;
    }

    public final long getCurrMusicProcess() {
        return currMusicProcess;
    }

    /**
     * Returns the live list, so callers see later relayouts.
     */
    @Override
    public ArrayList<LyricLine> getCurrentLyrics() {
        return lyricsLineInfos;
    }

    public final RectF getDynamicRectF() {
        return dynamicRectF;
    }

    public final TextFormatter5 getFormatter() {
        return formatter;
    }

    public final boolean getInScroll() {
        return inScroll;
    }

    public final long getLastMusicProcess() {
        return lastMusicProcess;
    }

    public final ArrayList<LyricLine> getLyricsLineInfos() {
        return lyricsLineInfos;
    }

    public final Rect getLyricsRect() {
        return lyricsRect;
    }

    public final int getPrevShowIndex() {
        return prevShowIndex;
    }

    /**
     * Same value as getCurrMusicProcess.
     */
    public final long getProgress() {
        return currMusicProcess;
    }

    public final ValueAnimator getScrollAnimator() {
        return scrollAnimator;
    }

    public final Map<String, Float> getTextMeasuredLengthMap() {
        return textMeasuredLengthMap;
    }

    public final int getlyricsLineCount() {
        return lyricsLineInfos.size();
    }

    public final void setAddedLines(int i) {
        addedLines = i;
    }

    public final void setAnimating(boolean z) {
        animating = z;
    }

    public final void setAnimationY(int i) {
        animationY = i;
    }

    public final void setCurShowIndex(int i) {
        curShowIndex = i;
    }

    public final void setCurToAddLineIndex(int i) {
        curToAddLineIndex = i;
    }

    public final void setCurrMusicProcess(long j) {
        currMusicProcess = j;
    }

    public final void setInScroll(boolean z) {
        inScroll = z;
    }

    public final void setLastMusicProcess(long j) {
        lastMusicProcess = j;
    }

    public final void setPrevShowIndex(int i) {
        prevShowIndex = i;
    }

    public final void setScrollAnimator(ValueAnimator valueAnimator) {
        scrollAnimator = valueAnimator;
    }

}
