/*
 * Clickable text span drawn in one fixed color with no underline. A click prepares the translation
 * service and then hands the view to the wrapper's click handler.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColorClickableSpan extends ClickableSpan {
	  public final int color;

	  public ColorClickableSpan(int i) {
	      this.color = i;
	 		  }

	  @Override
	  public void onClick(View view) {
	      TranslationServiceWrapper translationServiceWrapper = TranslationServiceWrapper.INSTANCE;
	      translationServiceWrapper.getService().prepare();
	      translationServiceWrapper.handleClick(view);
	 		  }

	  @Override
	  public void updateDrawState(TextPaint textPaint) {
	      // super is not called, so the paint's default link color is replaced by this color
	      // rather than layered on top of it.
	      textPaint.setColor(this.color);
	      textPaint.setUnderlineText(false);
	 		  }
}
