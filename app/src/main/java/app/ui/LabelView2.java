/*
 * Layout that inflates a single-text layout into itself and exposes setters for the text and its
 * color. The TextView is looked up once in the constructor and reused by both setters.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LabelView2 extends LinearLayout {
  public final Context context;
  public TextView textView;

  public final void setText(String text) {
    // Null or empty text is ignored, so the previous text stays in place rather than being
    // cleared.
    if (!TextUtils.isEmpty(text)) {
      TextView view = textView;
      TextView target;
      if (view == null) {
        target = null;
      } else {
        target = view;
      }
      target.setText(text);
    }
  }

  /**
   * Unlike setText, this applies any color value without checking it first.
   */
  public final void setTextColor(int color) {
    TextView view = textView;
    TextView target;
    if (view == null) {
      target = null;
    } else {
      target = view;
    }
    target.setTextColor(color);
  }

  public LabelView2(Context context) {
    super(context, (AttributeSet) null, 0);
    this.context = context;
    LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
    View view = ViewUtils5.inflate(inflater, R.layout.d45, this, true);
    textView = (TextView) view.findViewById(R.id.ttc);
  }
}
