/*
 * View that switches itself to a software layer when constructed and otherwise draws like a plain
 * View.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayerView extends View {
   public boolean shadowEnabledSetting;
   
   public LayerView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      // Type 1 is View.LAYER_TYPE_SOFTWARE, so this view draws without hardware acceleration.
      this.setLayerType(1, (Paint)null);
      new Paint().setStyle(Paint.Style.FILL);
      Integer var4 = ThemeAttrResolver.resolveAttribute(R.attr.yz, context);
      if (var4 != null) {
         var4.intValue();
      }

   }

   public final void onDraw(Canvas var1) {
      super.onDraw(var1);
      if (!this.shadowEnabledSetting) {
         StripedBitmapCache var2 = StripedBitmapUtils.bitmapCache;
      }

   }
}
