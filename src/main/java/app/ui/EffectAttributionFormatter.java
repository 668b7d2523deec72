/*
 * Builds the credit text for an effect by formatting one string resource with the effect's author
 * and creator.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.sticker.model.EffectAttribution;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectAttributionFormatter {
    public static TextContent7 formatAttribution(EffectAttribution effectAttribution, Context context) {
        TextBuilder3 builder = new TextBuilder3();
        Resources resources = context.getResources();
        String author = effectAttribution.getAuthor();
        // A null name becomes an empty string, so neither format argument is ever null. For
        // example, a null author with a set creator gives an empty first argument.
        if (author == null) {
            author = "";
        }
        String creator = effectAttribution.getCreator();
        if (creator == null) {
            creator = "";
        }
        // The author fills the first format argument and the creator fills the second.
        builder.appendFormat(resources, R.string.i7f, new String[]{author, creator});
        return builder.text;
    }
}
