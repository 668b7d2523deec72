/*
 * A text view built on TuxTextView, with a nested span type that centers the paragraphs it is
 * attached to.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

public final class CenterAlignTextView extends TuxTextView {
   public CenterAlignTextView(Context context, AttributeSet attrs) {
      // Passing 0 as the default style attribute leaves styling to attrs and the theme alone.
      super(context, attrs, 0);
   }

   public static final class CenterAlignSpan extends AlignmentSpan.Standard {
      public CenterAlignSpan() {
         super(Layout.Alignment.ALIGN_CENTER);
      }
   }
}
