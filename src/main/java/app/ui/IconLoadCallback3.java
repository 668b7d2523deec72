/*
 * Callback for a bitmap load in the gift panel banner: when a usable bitmap arrives and the banner
 * is still alive, it renders the Text model into the text view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.Spannable;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class IconLoadCallback3 implements BitmapReadyCallback {
    public final GiftPanelBannerView controller;
    public final Text text;
    public final ScalableTextView2 textView;

    public IconLoadCallback3(GiftPanelBannerView paramGiftPanelBannerView, Text paramText, ScalableTextView2 paramScalableTextView) {
        this.controller = paramGiftPanelBannerView;
        this.text = paramText;
        this.textView = paramScalableTextView;
    }

    @Override
    public final void onBitmapReady(Bitmap paramBitmap) {
        // A null or recycled bitmap, or a destroyed banner, leaves the view untouched. The bitmap
        // itself is never passed on; only the text is re-rendered.
        if (paramBitmap != null && !paramBitmap.isRecycled() && !controller.isDestroyed) {
            Logger26.logDebug("huohuo", "load icon success");
            Spannable localSpannable = TextFormatter4.toSpannable(text, "");
            textView.setText(localSpannable);
        }
    }
}
