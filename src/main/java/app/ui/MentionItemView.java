/*
 * Mention edit text that builds each mention span from the data item and two theme colours,
 * falling back to fixed defaults when an attribute does not resolve. It reports a span's text as
 * the name of the item the span carries.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class MentionItemView extends MentionEditText {
    @Override
    public final MentionSpan4 createMentionSpan(MentionDataItem mentionDataItem) {
        // The first resolved attribute becomes the span's first colour; if it does not resolve, -1
        // is used.
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.a0r, getContext());
        int i = -1;
        if (resolveAttr != null) {
            i = resolveAttr.intValue();
        }
        Integer resolveAttr2 = ThemeAttrResolver2.resolveAttr(R.attr.a0z, getContext());
        // The second attribute falls back to this fixed default when the theme does not supply it.
        int i2 = -7829368;
        if (resolveAttr2 != null) {
            i2 = resolveAttr2.intValue();
        }
        return new MentionSpan4(mentionDataItem, i, i2);
    }

    @Override
    public final String getSpanMentionText(Object obj) {
        // The span must be a MentionSpan4; a span with no item yields null instead of a name.
        MentionDataItem mentionDataItem = ((MentionSpan4) obj).item;
        if (mentionDataItem != null) {
            return mentionDataItem.name;
        }
        return null;
    }

    public MentionItemView(Context context, AttributeSet attributeSet) {
        // The theme attribute is passed as the default style attribute, so styling follows the
        // theme.
        super(context, attributeSet, R.attr.x5);
    }
}
