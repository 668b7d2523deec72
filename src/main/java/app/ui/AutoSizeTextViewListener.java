/*
 * Implements AutoSizeListener with all three callbacks as no-ops, so minimum, maximum and text
 * size changes are accepted and ignored, while the AppCompatTextView given at construction is only
 * stored.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextViewListener implements AutoSizeListener {
   public final AppCompatTextView textView;

   @Override
   public void onMinTextSizeChanged(int minTextSize) {
   }

   @Override
   public void onMaxTextSizeChanged(int maxTextSize) {
   }

   @Override
   public void onTextSizeChanged(int dimension, float value) {
   }

   public AutoSizeTextViewListener(AppCompatTextView textView) {
      this.textView = textView;
   }
}
