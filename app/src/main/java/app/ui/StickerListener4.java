/*
 * Callback contract for a sticker panel that covers dismissal, text typed into a view and the
 * chosen sticker.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;

public interface StickerListener4 {
    void onDismiss();

    void onInputText(View view, CharSequence charSequence);

    void onStickerSelected(SetSticker setSticker);
}
