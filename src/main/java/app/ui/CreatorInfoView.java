/*
 * Row view that fills a given linear layout with two centered, bold, single-line labels stacked
 * vertically: the title at 16sp and a "Created by: " line with the creator's name at 11sp. Each
 * label's color comes from a theme attribute resolved against a styled context, and stays at its
 * default when that attribute resolves to nothing. The listener is handed to the base class.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CreatorInfoView extends TextRowBase {
   public final Context context;
   public final String title;
   public final String creatorName;

   public CreatorInfoView(Context context, String title, String creatorName, Function0 listener) {
      super(context, listener);
      this.context = context;
      this.title = title;
      this.creatorName = creatorName;
   }

   @Override
   public final void populate(LinearLayout layout) {
      // Colors are resolved through this styled wrapper, while the labels themselves are built
      // with the plain context.
      Context btnStyledContext = (Context)(new ThemedContext(this.context, R.style.x2));
      TuxTextView titleText = new TuxTextView(this.context, (AttributeSet)null, 6, 0);
      titleText.setText((CharSequence)this.title);
      titleText.setGravity(17);
      Integer textColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, btnStyledContext);
      if (textColor != null) {
         titleText.setTextColor(textColor);
      }

      titleText.setSingleLine(true);
      titleText.setTextSize(16.0F);
      titleText.setTypeface((Typeface)null, 1);
      // Width wraps content and height matches parent (-2, -1), with center gravity and weight 1,
      // so both labels share the layout's height.
      LayoutParams titleParams = new LayoutParams(-2, -1);
      titleParams.gravity = 17;
      titleParams.weight = 1.0F;
      ViewUtils5.setLayoutParams((View)titleText, (android.view.ViewGroup.LayoutParams)titleParams);
      TuxTextView creatorText = new TuxTextView(this.context, (AttributeSet)null, 6, 0);
      creatorText.setText((CharSequence)StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Created by: ").append(this.creatorName)));
      creatorText.setGravity(17);
      textColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0u, btnStyledContext);
      if (textColor != null) {
         creatorText.setTextColor(textColor);
      }

      creatorText.setSingleLine(true);
      creatorText.setTextSize(11.0F);
      creatorText.setTypeface((Typeface)null, 1);
      LayoutParams creatorParams = new LayoutParams(-2, -1);
      creatorParams.gravity = 17;
      creatorParams.weight = 1.0F;
      ViewUtils5.setLayoutParams((View)creatorText, (android.view.ViewGroup.LayoutParams)creatorParams);
      // Orientation 1 stacks the labels vertically; the title is added first, so it sits above the
      // creator line.
      layout.setOrientation(1);
      layout.setGravity(17);
      layout.addView((View)titleText);
      layout.addView((View)creatorText);
   }
}
