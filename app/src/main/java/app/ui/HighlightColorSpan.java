/*
 * Clickable span whose text colour follows the mutable pressed flag, pressedColor while pressed
 * and normalColor otherwise, never underlined; subclasses supply onClick, and
 * SingleSpanTouchMovement toggles the flag.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class HighlightColorSpan extends ClickableSpan {

  public final int normalColor;
  public final int pressedColor;
  public boolean pressed;

  public HighlightColorSpan(int normalColor, int pressedColor) {
    super();
    this.normalColor = normalColor;
    this.pressedColor = pressedColor;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(pressed ? pressedColor : normalColor);
    ds.setUnderlineText(false);
  }
}
