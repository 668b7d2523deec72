/*
 * Binds up to five emojis to five fixed image slots in a sticker view. The constructor collects
 * the slots by id. bindEmojis pairs each slot with the emoji at the same index, draws the emoji
 * text as a bitmap, and wires a click that hands that emoji to the callback.
 */
package app.ui;

import Y.ACListenerS108S0200000_8;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;

public final class EmojiStickerHolder {
    public final List<ImageView> imageViews;

    public EmojiStickerHolder(View view) {
        // The order of the ids fixes which slot shows which list index.
        this.imageViews = ListUtils16.listOf(new ImageView[]{
                (ImageView) view.findViewById(R.id.k24),
                (ImageView) view.findViewById(R.id.k25),
                (ImageView) view.findViewById(R.id.k26),
                (ImageView) view.findViewById(R.id.k27),
                (ImageView) view.findViewById(R.id.k28)
        });
    }

    public final void bindEmojis(List<SocialEmoji> list, Function1<? super SocialEmoji, Unit> function1) {
        for (IndexedValue indexedValue : ListUtils17.withIndex(this.imageViews)) {
            int i2 = indexedValue.getIndex();
            ImageView imageView = (ImageView) indexedValue.getValue();
            // Emojis past the fifth are ignored. Slots without an emoji keep whatever image and
            // click listener they already had, so a list of three leaves slots 3 and 4 untouched.
            SocialEmoji emoji = (SocialEmoji) ListUtils17.getOrNull(i2, list);
            if (emoji != null) {
                String obj = emoji.getEmoji();
                // The bitmap is sized from 36 dp converted to pixels.
                imageView.setImageBitmap(BadgeBitmapFactory.createBadgeBitmap(DimensionUtils2.toDimension(DpConverter2.dpToPx(36)), obj));
                ViewUtils5.setClickListener(imageView, new ACListenerS108S0200000_8(function1, emoji, 0));
            }
        }
    }
}
