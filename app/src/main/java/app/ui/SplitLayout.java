/*
 * The constructor lays out the whole text at the indented width as a trial, finds where the given
 * height falls in it, and builds the first part at width minus indent and the second part at the
 * full width. Each Layout query is then routed to one part. Line queries go through
 * getLayoutForLine, and offset queries are compared against splitOffset and secondStart, with the
 * second part placed below the first part's height. draw sets drawOffsetX and drawOffsetY only
 * while it renders a part, so geometry read during that time comes out relative to the translated
 * canvas. RtlShiftCondition decides once, lazily, whether the first part is shifted.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ranges.RangesKt;

// Lays the text out as two StaticLayouts split at a given height; only the first part may be shifted by the indent.
public final class SplitLayout extends Layout {
    /**
     * Horizontal translation of the part being drawn. draw sets it to the indent or 0 and restores
     * the saved value afterwards, and the horizontal getters subtract it. It is 0 unless a draw is
     * in progress.
     */
    public float drawOffsetX;
    /**
     * Vertical translation of the part being drawn, which is the first part's height while the
     * second part draws. A non-zero value makes getLayoutForLine treat line numbers as local to
     * the second part.
     */
    public float drawOffsetY;
    /**
     * Covers text from 0 to splitOffset and is laid out at width minus indent, with a minimum of
     * 1.
     */
    public final StaticLayout firstLayout;
    /**
     * Pixels the first part is moved right when shiftEnabled holds; it is also the width the first
     * part loses.
     */
    public final int indent;
    /**
     * Offset where the second part begins. It equals splitOffset unless the split falls between
     * two line breaks; in that case the line break between the parts is skipped.
     */
    public final int secondStart;
    /**
     * Lazy Boolean from RtlShiftCondition. It is computed on first access and then cached, so a
     * later change of RTL state does not reach an existing layout.
     */
    public final Lazy shiftEnabled;

    @Override
    public final int getBottomPadding() {
        // The bottom padding comes from the part drawn last: the second part when it exists.
        StaticLayout staticLayout = this.secondLayout;
        if (staticLayout == null) {
            staticLayout = this.firstLayout;
        }
        return staticLayout.getBottomPadding();
    }

    @Override
    public final int getEllipsisCount(int line) {
        // Neither part is built with ellipsizing, so no line reports an ellipsis.
        return 0;
    }

    @Override
    public final int getEllipsisStart(int line) {
        return 0;
    }

    @Override
    public final int getTopPadding() {
        return this.firstLayout.getTopPadding();
    }

    public final int breakStrategy;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    /**
     * Null when secondStart reaches the text length, meaning nothing follows the split.
     */
    public final StaticLayout secondLayout;
    /**
     * End of the first part. Any text between this offset and secondStart belongs to neither part.
     */
    public final int splitOffset;

    public final StaticLayout buildLayout(CharSequence charSequence, int start, int end, TextPaint textPaint, int width) {
        // The trial layout and both parts are all built with normal alignment, padding included,
        // and the stored break strategy, hyphenation frequency and line spacing. Those fields must
        // therefore be set before the first call.
        return StaticLayout.Builder.obtain(charSequence, start, end, textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setBreakStrategy(this.breakStrategy).setHyphenationFrequency(this.hyphenationFrequency).setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier).setIncludePad(true).build();
    }

    public final int hyphenationFrequency;

    public SplitLayout(CharSequence charSequence, TextPaint textPaint, int width, int indent, int line, boolean shift, float lineSpacingMultiplier, float lineSpacingExtra, int breakStrategy, int hyphenationFrequency) {
        super(charSequence, textPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra);
        int lineEnd;
        Pair<Integer, Integer> pair;
        // These assignments must come before the buildLayout calls below, which read
        // breakStrategy, hyphenationFrequency and the spacing fields.
        this.indent = indent;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.lineSpacingExtra = lineSpacingExtra;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
        this.shiftEnabled = LazyKt.lazy(new RtlShiftCondition(shift));
        // Width for the trial layout and the first part, with a minimum of 1. For example, width
        // 300 with indent 40 gives 260, while width 30 with indent 40 gives 1.
        int min = width - indent;
        if (min < 1) {
            min = 1;
        }
        StaticLayout buildLayout = buildLayout(charSequence, 0, charSequence.length(), textPaint, min);
        // Split at the end of the last line that fits in the given height
        int lineForVertical = buildLayout.getLineForVertical(line);
        // Here line is a pixel height. The line found there is clamped to the last line, and a
        // layout with no lines splits at 0.
        if (buildLayout.getLineCount() > 0) {
            lineEnd = buildLayout.getLineEnd(RangesKt.coerceIn(lineForVertical, 0, buildLayout.getLineCount() - 1));
        } else {
            lineEnd = 0;
        }
        // breakOffset is the end offset of that line, clamped into the text.
        int breakOffset = RangesKt.coerceIn(lineEnd, 0, charSequence.length());
        int prev = breakOffset;
        // Walks back from breakOffset over spaces, tabs and U+3000 to the last non-blank char. The
        // result is -1 when only blanks precede.
        while (true) {
            prev--;
            if (prev >= 0) {
                char charAt = charSequence.charAt(prev);
                if (charAt != ' ' && charAt != '\t' && charAt != '\u3000') {
                    break;
                }
            } else {
                prev = -1;
                break;
            }
        }
        // newlineBefore is true when that char is a \n or \r, meaning the blank run starts a line.
        boolean newlineBefore = false;
        if (prev >= 0) {
            char prevChar = charSequence.charAt(prev);
            if (prevChar == '\n' || prevChar == '\r') {
                newlineBefore = true;
            }
        }
        int length = charSequence.length();
        // Walks forward over the same blank chars to the first non-blank char, or to the text
        // length.
        int next = breakOffset;
        while (true) {
            if (next < length) {
                char ch = charSequence.charAt(next);
                if (ch != ' ' && ch != '\t' && ch != '\u3000') {
                    break;
                } else {
                    next++;
                }
            } else {
                next = length;
                break;
            }
        }
        boolean newlineAfter = false;
        if (next < charSequence.length()) {
            char nextChar = charSequence.charAt(next);
            if (nextChar == '\n' || nextChar == '\r') {
                newlineAfter = true;
            }
        }
        // Unless the blank run sits between two line breaks, both parts meet at breakOffset. For
        // example, in the text "ab\n  \ncd" with breakOffset 3, the scans stop at 2 and 5, and
        // both chars are line breaks. So splitOffset becomes 5 and secondStart 6: the first part
        // holds "ab\n  " and the second holds "cd".
        if (!(newlineBefore && newlineAfter)) {
            pair = new Pair<>(Integer.valueOf(breakOffset), Integer.valueOf(breakOffset));
        } else {
            // The second part starts after the line break that ends the whitespace
            int secondOffset = charSequence.length();
            if (next < secondOffset) {
                char breakChar = charSequence.charAt(next);
                if (breakChar == '\n') {
                    secondOffset = next + 1;
                } else if (breakChar == '\r') {
                    // A \r followed by \n is skipped as one break, putting secondStart two past
                    // the \r; a lone \r or \n is skipped by itself.
                    int afterCr = next + 1;
                    if (afterCr < secondOffset && charSequence.charAt(afterCr) == '\n') {
                        secondOffset = next + 2;
                    } else {
                        secondOffset = afterCr;
                    }
                } else {
                    secondOffset = next;
                }
            }
            pair = new Pair<>(Integer.valueOf(next), Integer.valueOf(secondOffset));
        }
        this.splitOffset = pair.getFirst().intValue();
        this.secondStart = pair.getSecond().intValue();
        // Both parts are built over the same whole source, so offsets are passed to and read from
        // them unchanged elsewhere in the class.
        this.firstLayout = buildLayout(charSequence, 0, this.splitOffset, textPaint, min);
        if (this.secondStart < charSequence.length()) {
            // The second part gets the full width, not width minus indent, with a minimum of 1.
            int secondWidth = width;
            if (width < 1) {
                secondWidth = 1;
            }
            this.secondLayout = buildLayout(charSequence, this.secondStart, charSequence.length(), textPaint, secondWidth);
        } else {
            this.secondLayout = null;
        }
    }

    public final Pair<StaticLayout, Integer> getLayoutForLine(int line) {
        // While draw renders the second part, drawOffsetY is non-zero and the index is taken as
        // already local to the second part, so nothing is subtracted.
        if (this.drawOffsetY != 0.0f) {
            StaticLayout secondLayout = this.secondLayout;
            if (secondLayout != null) {
                return new Pair<>(secondLayout, Integer.valueOf(RangesKt.coerceIn(line, 0, secondLayout.getLineCount())));
            }
        }
        if (line < this.firstLayout.getLineCount()) {
            return new Pair<>(this.firstLayout, Integer.valueOf(RangesKt.coerceIn(line, 0, this.firstLayout.getLineCount())));
        }
        StaticLayout staticLayout = this.secondLayout;
        if (staticLayout != null) {
            return new Pair<>(staticLayout, Integer.valueOf(RangesKt.coerceIn(line - this.firstLayout.getLineCount(), 0, staticLayout.getLineCount())));
        }
        return new Pair<>(this.firstLayout, Integer.valueOf(RangesKt.coerceIn(line, 0, this.firstLayout.getLineCount())));
    }

    /**
     * Moves the caret across the split. move is the move within one part, and isLeftward is true
     * for leftward moves. Offsets in the gap snap to splitOffset when moving left and to
     * secondStart when moving right.
     */
    public final int adjustOffset(int rawOffset, Function2<? super StaticLayout, ? super Integer, Integer> move, boolean isLeftward) {
        int offset = RangesKt.coerceIn(rawOffset, 0, getText().length());
        int split = this.splitOffset;
        // Offsets up to splitOffset move inside the first part, and leftward results are clamped
        // to it. A rightward result at or beyond splitOffset jumps to secondStart when a second
        // part exists. For example, with splitOffset 5 and secondStart 6, moving right from 4
        // gives 6 once the first part returns 5 or more.
        if (offset <= split) {
            int intValue = move.invoke(this.firstLayout, Integer.valueOf(offset)).intValue();
            if (isLeftward || intValue < this.splitOffset || this.secondLayout == null) {
                return RangesKt.coerceIn(intValue, 0, this.splitOffset);
            }
            return this.secondStart;
        }
        StaticLayout staticLayout = this.secondLayout;
        // In the second part, rightward results are clamped between secondStart and the text end.
        // A leftward move that starts at or reaches the second part's first line start crosses
        // back to splitOffset.
        if (staticLayout != null && offset >= this.secondStart) {
            StaticLayout secondPart = staticLayout;
            int localOffset = RangesKt.coerceIn(offset, this.secondStart, secondPart.getText().length());
            if (!isLeftward) {
                return RangesKt.coerceIn(move.invoke(secondPart, Integer.valueOf(localOffset)).intValue(), this.secondStart, getText().length());
            }
            int lineStart = secondPart.getLineStart(0);
            if (localOffset <= lineStart) {
                return this.splitOffset;
            }
            int movedOffset = move.invoke(secondPart, Integer.valueOf(localOffset)).intValue();
            if (movedOffset <= lineStart) {
                return this.splitOffset;
            }
            return RangesKt.coerceIn(movedOffset, this.secondStart, getText().length());
        } else if (isLeftward || staticLayout == null) {
            return split;
        } else {
            return this.secondStart;
        }
    }

    /**
     * Horizontal shift to add for a part. It is the indent for the first part when the lazy
     * condition holds, and 0 for the second part or when the condition is false.
     */
    public final float shiftOf(StaticLayout staticLayout) {
        if (staticLayout != this.firstLayout || !((Boolean) this.shiftEnabled.getValue()).booleanValue()) {
            return 0.0f;
        }
        return (float) this.indent;
    }

    @Override // android.text.Layout
    public final void draw(final Canvas canvas, final Path path, final Paint paint, final int i) {
        // The highlight path is drawn before any translation, in the combined layout's
        // coordinates.
        if (!(path == null || paint == null)) {
            canvas.drawPath(path, paint);
        }
        int save = canvas.save();
        try {
            final float savedOffsetX = this.drawOffsetX;
            final float savedOffsetY = this.drawOffsetY;
            // The first part draws translated right by the indent when shifted, and drawOffsetX
            // carries the same value so getters called meanwhile cancel the shift. The saved
            // offsets are restored in finally, and the canvas is restored through restoreToCount,
            // even if drawing throws.
            this.drawOffsetX = ((Boolean) this.shiftEnabled.getValue()).booleanValue() ? (float) this.indent : 0.0f;
            this.drawOffsetY = 0.0f;
            float offsetX = this.drawOffsetX;
            try {
                if (offsetX != 0.0f) {
                    canvas.translate(offsetX, 0.0f);
                }
                this.firstLayout.draw(canvas);
            } finally {
                this.drawOffsetX = savedOffsetX;
                this.drawOffsetY = savedOffsetY;
            }
        } finally {
            canvas.restoreToCount(save);
        }
        final StaticLayout secondLayout = this.secondLayout;
        if (secondLayout != null) {
            int secondSaveCount = canvas.save();
            try {
                float savedOffsetX = this.drawOffsetX;
                float savedOffsetY = this.drawOffsetY;
                this.drawOffsetX = 0.0f;
                // The second part draws translated down by the first part's height, which
                // drawOffsetY mirrors, with no horizontal shift.
                this.drawOffsetY = (float) this.firstLayout.getHeight();
                float offsetY = this.drawOffsetY;
                try {
                    canvas.translate(0.0f, offsetY);
                    secondLayout.draw(canvas);
                } finally {
                    this.drawOffsetX = savedOffsetX;
                    this.drawOffsetY = savedOffsetY;
                }
            } finally {
                canvas.restoreToCount(secondSaveCount);
            }
        }
    }

    @Override // android.text.Layout
    public final int getHeight() {
        // The parts are stacked, so the total height is the sum of their heights; text in the gap
        // takes no space.
        int height = this.firstLayout.getHeight();
        StaticLayout secondLayout = this.secondLayout;
        return height + (secondLayout != null ? secondLayout.getHeight() : 0);
    }

    @Override // android.text.Layout
    public final boolean getLineContainsTab(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineContainsTab(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final int getLineCount() {
        int lineCount = this.firstLayout.getLineCount();
        StaticLayout secondLayout = this.secondLayout;
        return lineCount + (secondLayout != null ? secondLayout.getLineCount() : 0);
    }

    @Override // android.text.Layout
    public final int getLineDescent(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineDescent(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final Layout.Directions getLineDirections(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineDirections(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final int getLineForOffset(int rawOffset) {
        // Offsets are clamped into the text. A gap offset reports the first part's line holding
        // splitOffset. An offset past splitOffset with no second part reports the first part's
        // last line, or 0 if that part has no lines.
        int offset = RangesKt.coerceIn(rawOffset, 0, getText().length());
        int split = this.splitOffset;
        if (offset <= split) {
            if (offset > split) {
                offset = this.splitOffset;
            }
            return this.firstLayout.getLineForOffset(offset);
        } else if (this.secondLayout == null) {
            int lastLine = this.firstLayout.getLineCount() - 1;
            return lastLine >= 0 ? lastLine : 0;
        } else {
            if (offset < this.secondStart) {
                return this.firstLayout.getLineForOffset(this.splitOffset);
            }
            // The second part's own line index is offset by the first part's line count, matching
            // getLayoutForLine.
            return this.firstLayout.getLineCount() + this.secondLayout.getLineForOffset(offset);
        }
    }

    @Override // android.text.Layout
    public final int getLineForVertical(int vertical) {
        // Heights inside the first part resolve there. Lower heights go to the second part after
        // the first height is subtracted; with no second part, the result is the first part's line
        // count minus 1.
        if (vertical < this.firstLayout.getHeight()) {
            return this.firstLayout.getLineForVertical(vertical);
        }
        int lineCount = this.firstLayout.getLineCount();
        StaticLayout secondLayout = this.secondLayout;
        return lineCount + (secondLayout != null ? secondLayout.getLineForVertical(vertical - this.firstLayout.getHeight()) : -1);
    }

    @Override // android.text.Layout
    public final float getLineLeft(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        StaticLayout first = layoutForLine.getFirst();
        // Outside draw, drawOffsetX is 0, so first-part lines report their left edge plus the
        // indent: a local left of 10 with indent 40 gives 50. While the first part draws,
        // drawOffsetX equals the shift, which gives back 10 in the translated canvas.
        return (shiftOf(first) + first.getLineLeft(layoutForLine.getSecond().intValue())) - this.drawOffsetX;
    }

    @Override // android.text.Layout
    public final float getLineMax(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineMax(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final float getLineRight(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        StaticLayout first = layoutForLine.getFirst();
        return (shiftOf(first) + first.getLineRight(layoutForLine.getSecond().intValue())) - this.drawOffsetX;
    }

    @Override // android.text.Layout
    public final int getLineStart(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineStart(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final int getLineTop(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        StaticLayout first = layoutForLine.getFirst();
        // Lines of the second part are moved down by the first part's height, and the sum is cut
        // to an int. For example, with a first height of 120, a second-part line top of 0 reads
        // 120 outside draw. It reads 0 while the second part draws, because drawOffsetY is then
        // 120.
        return (int) ((first.getLineTop(layoutForLine.getSecond().intValue()) + ((float) (first == this.secondLayout ? this.firstLayout.getHeight() : 0))) - this.drawOffsetY);
    }

    @Override // android.text.Layout
    public final int getLineVisibleEnd(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineVisibleEnd(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final float getLineWidth(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getLineWidth(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final int getOffsetForHorizontal(int line, float horizontal) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        StaticLayout first = layoutForLine.getFirst();
        int intValue = layoutForLine.getSecond().intValue();
        // Reverses the mapping of getLineLeft: before the part looks up the offset, the x is moved
        // back by the shift and forward by drawOffsetX.
        return first.getOffsetForHorizontal(intValue, (horizontal + this.drawOffsetX) - shiftOf(first));
    }

    @Override // android.text.Layout
    public final int getOffsetToLeftOf(int offset) {
        // Both caret directions share adjustOffset, which gets the StaticLayout method to call as
        // a function object and whether the move is leftward.
        return adjustOffset(offset, LeftOffsetFunction.INSTANCE, true);
    }

    @Override // android.text.Layout
    public final int getOffsetToRightOf(int offset) {
        return adjustOffset(offset, RightOffsetFunction.INSTANCE, false);
    }

    @Override // android.text.Layout
    public final int getParagraphDirection(int line) {
        Pair<StaticLayout, Integer> layoutForLine = getLayoutForLine(line);
        return layoutForLine.getFirst().getParagraphDirection(layoutForLine.getSecond().intValue());
    }

    @Override // android.text.Layout
    public final float getPrimaryHorizontal(int rawOffset) {
        int offset = RangesKt.coerceIn(rawOffset, 0, getText().length());
        float horizontal = 0.0f;
        int split = this.splitOffset;
        // Offsets up to splitOffset are measured in the first part with its shift added. Gap
        // offsets take the x of splitOffset. Offsets past splitOffset with no second part give 0.
        // shiftOf returns 0 for the second part.
        if (offset <= split) {
            if (offset > split) {
                offset = this.splitOffset;
            }
            return (this.firstLayout.getPrimaryHorizontal(offset) + shiftOf(this.firstLayout)) - this.drawOffsetX;
        }
        StaticLayout secondLayout = this.secondLayout;
        if (secondLayout != null) {
            if (offset >= this.secondStart) {
                horizontal = (secondLayout.getPrimaryHorizontal(offset) + shiftOf(this.secondLayout)) - this.drawOffsetX;
            } else {
                horizontal = (this.firstLayout.getPrimaryHorizontal(this.splitOffset) + shiftOf(this.firstLayout)) - this.drawOffsetX;
            }
        }
        return horizontal;
    }

    @Override // android.text.Layout
    public final float getSecondaryHorizontal(int rawOffset) {
        float horizontal;
        int offset = RangesKt.coerceIn(rawOffset, 0, getText().length());
        int split = this.splitOffset;
        if (offset <= split) {
            if (offset > split) {
                offset = this.splitOffset;
            }
            horizontal = (this.firstLayout.getSecondaryHorizontal(offset) + shiftOf(this.firstLayout)) - this.drawOffsetX;
        } else {
            StaticLayout secondLayout = this.secondLayout;
            if (secondLayout == null) {
                return 0.0f;
            }
            if (offset >= this.secondStart) {
                horizontal = (secondLayout.getSecondaryHorizontal(offset) + shiftOf(this.secondLayout)) - this.drawOffsetX;
            } else {
                horizontal = (this.firstLayout.getSecondaryHorizontal(this.splitOffset) + shiftOf(this.firstLayout)) - this.drawOffsetX;
            }
        }
        return horizontal;
    }
}
