/*
 * Holds the inline background settings for one EditText and the paints that draw them, and turns
 * fractional settings into pixels using the font's ascent-to-descent height. Settings change
 * through updateConfig. It records the old values, lets a function change the shared config, then
 * updates the paints, reapplies line spacing, requests layout or invalidates, depending on which
 * fields changed. applyLineSpacing sets the EditText's extra line spacing and keeps exactly one
 * RatioLineHeightSpan over the whole text.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InlineBgController {
	public final Paint bgPaint;
	public final EditText editText;
	public final Paint debugLinePaint;
	public final RectF rect;

	public final InlineBgConfig config;

	public final void applyLineSpacing() {
		float textHeight = getTextHeight();
		// When the font height is 0, spacing and spans are left as they are.
		if (textHeight <= 0.0f) {
			return;
		}
		// Extra spacing is the fraction times the text height, with a multiplier of 1; for
		// example, lineSpacingPct 1.0 and a height of 40 px add 40 px between lines.
		this.editText.setLineSpacing(this.config.lineSpacingPct * textHeight, 1.0f);
		Editable editText = TextUtils6.getEditTextText(this.editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HZz8IVm6AtN3vWxiGjZj1sH4hNhh4LUGrTxdEXcO5skEsq1vsCJXzjO9M4NOuMrgja+JEHCPA==", null));
		// Existing RatioLineHeightSpans are removed first, so repeated calls do not stack spans.
		Object[] spans = editText.getSpans(0, editText.length(), RatioLineHeightSpan.class);
		for (Object obj : spans) {
			editText.removeSpan(obj);
		}
		// Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so the span also grows to cover text typed at
		// either end.
		editText.setSpan(new RatioLineHeightSpan(this.config.paddingTopPct, this.config.paddingBottomPct), 0, editText.length(), 18);
	}

	public final int getPaddingEndPx() {
		// The int cast truncates: a height of 45 px times 0.5 gives 22. A negative fraction gives
		// 0.
		int textHeight = (int) (getTextHeight() * this.config.paddingEndPct);
		if (textHeight < 0) {
			return 0;
		}
		return textHeight;
	}

	public final int getTextHeight() {
		Paint.FontMetricsInt fontMetricsInt = this.editText.getPaint().getFontMetricsInt();
		// Ascent is negative, so ascent -30 and descent 8 give 38. A result of 0 or less is
		// returned as 0.
		int height = fontMetricsInt.descent - fontMetricsInt.ascent;
		if (height <= 0) {
			return 0;
		}
		return height;
	}

	public final int getPaddingStartPx() {
		// Works like getPaddingEndPx, but uses the start fraction.
		int textHeight = (int) (getTextHeight() * this.config.paddingStartPct);
		if (textHeight < 0) {
			return 0;
		}
		return textHeight;
	}

	public final void updateConfig(Function1<? super InlineBgConfig, Unit> function1) {
		boolean changed;
		// These locals keep the values from before the update, so the changes made by function1
		// can be found afterwards.
		float f = this.config.paddingTopPct;
		float f2 = this.config.paddingBottomPct;
		float f3 = this.config.cornerRadiusPct;
		float f4 = this.config.paddingStartPct;
		float f5 = this.config.paddingEndPct;
		float f6 = this.config.lineSpacingPct;
		int i = this.config.bgColor;
		boolean z = this.config.debugDrawAMidline;
		int i2 = this.config.debugLineColor;
		float f7 = this.config.debugLineWidthPx;
		function1.invoke(this.config);
		// A negative stroke width set by the updater is clamped to 0 before the comparisons.
		this.config.debugLineWidthPx = Math.max(0.0f, this.config.debugLineWidthPx);
		// A paint is updated only when its own field changed; changed records whether any paint or
		// layout-related field changed.
		if (i != this.config.bgColor) {
			this.bgPaint.setColor(this.config.bgColor);
			changed = true;
		} else {
			changed = false;
		}
		if (i2 != this.config.debugLineColor) {
			this.debugLinePaint.setColor(this.config.debugLineColor);
			changed = true;
		}
		if (f7 != this.config.debugLineWidthPx) {
			this.debugLinePaint.setStrokeWidth(this.config.debugLineWidthPx);
			changed = true;
		}
		// z2 marks horizontal padding changes, z3 marks vertical padding or line spacing changes,
		// and z4 marks corner radius or debug-midline changes, which only need a redraw.
		boolean z2 = (f4 == this.config.paddingStartPct && f5 == this.config.paddingEndPct) ? false : true;
		boolean z3 = (f == this.config.paddingTopPct && f2 == this.config.paddingBottomPct && f6 == this.config.lineSpacingPct) ? false : true;
		boolean z4 = (f3 == this.config.cornerRadiusPct && z == this.config.debugDrawAMidline) ? false : true;
		// Line spacing and the span are rebuilt before layout is requested, because line heights
		// depend on them.
		if (z3) {
			applyLineSpacing();
			this.editText.requestLayout();
			changed = true;
		}
		if (z2) {
			this.editText.requestLayout();
			changed = true;
		}
		// Any detected change leads to a redraw. With no change the view is left alone, but the
		// debug log below is still written.
		if (z4 || changed) {
			this.editText.invalidate();
		}
		Logger20.logDebug("DSLInlineBgCfg", DebugLogBuilder.build("\n            updateConfig() configId:" + this.config.hashCode() + " controllerId:" + hashCode() + "\n            ├─ paddingTopPctOfA    : " + f + " -> " + this.config.paddingTopPct + "\n            ├─ paddingBottomPctOfA : " + f2 + " -> " + this.config.paddingBottomPct + "\n            ├─ paddingStartPctOfA  : " + f4 + " -> " + this.config.paddingStartPct + "\n            ├─ paddingEndPctOfA    : " + f5 + " -> " + this.config.paddingEndPct + "\n            ├─ cornerRadiusPctOfA  : " + f3 + " -> " + this.config.cornerRadiusPct + "\n            ├─ lineSpacingPctOfA   : " + f6 + " -> " + this.config.lineSpacingPct + "\n            ├─ bgColor             : 0x" + HexUtils.toHexString(i) + " -> 0x" + HexUtils.toHexString(this.config.bgColor) + "\n            ├─ debugDrawAMidline   : " + z + " -> " + this.config.debugDrawAMidline + "\n            ├─ debugLineColor      : 0x" + HexUtils.toHexString(i2) + " -> 0x" + HexUtils.toHexString(this.config.debugLineColor) + "\n            ├─ debugLineWidthPx    : " + f7 + " -> " + this.config.debugLineWidthPx + "\n            ├─ affectsTextMeasure  : " + z2 + "\n            ├─ affectsLineSpacing  : " + z3 + "\n            └─ affectsDrawOnly     : " + z4 + "\n            "));
	}

	public InlineBgController(EditText editText) {
		this.editText = editText;
		this.config = new InlineBgConfig();
		// Flag 1 is ANTI_ALIAS_FLAG. The fill paint gets the background color, and the stroke
		// paint gets the debug line color and width.
		Paint paint = new Paint(1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.config.bgColor);
		this.bgPaint = paint;
		Paint paint2 = new Paint(1);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(this.config.debugLineWidthPx);
		paint2.setColor(this.config.debugLineColor);
		this.debugLinePaint = paint2;
		this.rect = new RectF();
	}
}
