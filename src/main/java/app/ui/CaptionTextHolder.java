/*
 * Shows one caption row read-only: the utterance's text, colored by highlight state. When the
 * shown text is not empty, it also attaches touch and click handlers that carry the row position
 * to the adapter. The text comes from the inline sticker data when that has text, otherwise from
 * the recognized utterance, otherwise it is null.
 */
package app.ui;

import Y.ACListenerS44S0201000_8;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;
import com.ss.android.ugc.aweme.sticker.data.Utterance;
import com.ss.android.ugc.tiktok.lite.R;

public final class CaptionTextHolder extends CaptionViewHolder {
   public final Context context;
   public final CaptionAdapter adapter;
   public final View itemView;
   public final TextView textView;

   public CaptionTextHolder(CaptionAdapter adapter, View view, Context context) {
      super(context, view);
      this.adapter = adapter;
      this.itemView = view;
      this.context = context;
      this.textView = (TextView) view.findViewById(R.id.vzu);
   }

   @Override
   public final void bind(CaptionUtterance utterance, int position, boolean highlighted) {
      this.updateHighlight(position, highlighted);
      // 0 is View.VISIBLE.
      ViewUtils5.setTextVisibility(this.textView, 0);
      TextView view = this.textView;
      TextStickerData inlineUtterance = utterance.inlineUtterance;
      String text;
      // Prefer the edited inline text, fall back to the recognized utterance text
      if (inlineUtterance == null || (text = inlineUtterance.getTextStr()) == null) {
         Utterance spokenUtterance = utterance.utterance;
         if (spokenUtterance != null) {
            text = spokenUtterance.getText();
         } else {
            text = null;
         }
      }

      view.setText(text);
      // Rows with empty text get no touch or click handler.
      if (!TextUtils.isEmpty(this.textView.getText())) {
         this.textView.setOnTouchListener(new TouchListener3(this.adapter, position));
         ViewUtils5.setTextClickAction(this.textView, new ACListenerS44S0201000_8(position, this, this.adapter, 0));
      }
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   /**
    * Highlighted rows use the hc color and others use e8; if the attribute resolves to null, the
    * current color is left unchanged.
    */
   @Override
   public final void updateHighlight(int position, boolean highlighted) {
      if (highlighted) {
         Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.hc, this.context);
         if (color != null) {
            this.textView.setTextColor(color);
         }
      } else {
         Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.e8, this.context);
         if (color != null) {
            this.textView.setTextColor(color);
         }
      }
   }
}
