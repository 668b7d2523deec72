/*
 * Inflates a tip layout into this LinearLayout and copies the tipText XML attribute, when one is
 * given, into the layout's text view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class BillboardTipView extends LinearLayout {
   public BillboardTipView(Context context, AttributeSet set) {
      super(context, set, 0);
      LinearLayout.inflate(context, R.layout.fzw, this);
      TypedArray array = context.obtainStyledAttributes(set, R$styleable.ttlive_billboardTipView, 0, 0);
      // Without the attribute the text view keeps whatever text the inflated layout declares.
      if(array.hasValue(R$styleable.ttlive_billboardTipView_ttlive_tipText)) {
         TextView tips = (TextView)this.findViewById(R.id.x9q);
         tips.setText(ViewUtils5.getStringAttr(array, R$styleable.ttlive_billboardTipView_ttlive_tipText));
      }
   }
}
