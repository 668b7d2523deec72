/*
 * Sets a form view's title and field from a config. Required fields get an asterisk in the title,
 * and a theme color span is applied at the position the search returns. Example: label Name gives
 * "Name *", or "* Name" in right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class FormFieldErrorRenderer {
  public static final void renderFormField(TuxFormView formView, View view, FormFieldConfig config) {
    if (config.isRequired) {
      String label = config.label;
      Context context = formView.getContext();
      String built;
      // In right-to-left layouts the asterisk goes first so it still trails the label visually.
      if (RtlUtils4.isRtl()) {
        built = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("* ").append(label));
      } else {
        built = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(label).append(" *"));
      }
      SpannableString spannable = new SpannableString(built);
      if (context != null) {
        int start = a0.LJJIJLIJ(built, '*', 0, false, 6);
        int end = start + 1;
        int color = ThemeColorResolver.resolveColor(R.attr.esp, context);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        try {
          // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If setSpan throws, for instance on a bad
          // position, the title is still set without color.
          spannable.setSpan(span, start, end, 33);
        } catch (Throwable e) {
        }
      }
      formView.setTitle(spannable);
    } else {
      formView.setTitle(config.label);
    }
    formView.setFormField(view);
  }
}
