/*
 * Collects the distinct non-empty font families used by a rich text. It first indexes the styles
 * by name. It then looks up the item style reference and each paragraph's style reference.
 * References with no matching style, styles without a family and empty family names are all
 * skipped, and both the names and the families are deduplicated.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Paragraph;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class RichTextFontFamilies {
    public static final List<String> collectFontFamilies(RichTextContent richTextContent) {
        List<RichTextStyle> styles = richTextContent.styles;
        int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(styles, 10));
        // the lookup map never starts below 16 buckets
        LinkedHashMap<Object, RichTextStyle> styleByName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (RichTextStyle style : styles) {
            // If two styles share a name, the later one replaces the earlier one in the map.
            styleByName.put(style.name, style);
        }
        List<Paragraph> paragraphs = richTextContent.paragraphs;
        ArrayList<Object> paragraphStyles = new ArrayList<>(IterableUtils.collectionSizeOrDefault(paragraphs, 10));
        for (Paragraph paragraph : paragraphs) {
            paragraphStyles.add(paragraph.styleRef);
        }
        // The item style reference comes first, then the paragraph references. For example, item A
        // with paragraphs A, B and A looks up only A and B.
        List styleNames = CollectionUtils.distinct(CollectionUtils.plus(Collections.singletonList(richTextContent.itemStyleRef), paragraphStyles));
        ArrayList<String> familyList = new ArrayList<>();
        for (Object styleName : styleNames) {
            RichTextStyle style = styleByName.get(styleName);
            if (style != null) {
                String fontFamily = style.fontFamily;
                if (fontFamily != null) {
                    familyList.add(fontFamily);
                }
            }
        }
        ArrayList<String> nonEmptyFamilies = new ArrayList<>();
        for (String family : familyList) {
            if (family.length() > 0) {
                nonEmptyFamilies.add(family);
            }
        }
        // Two styles with the same family yield that family once.
        return CollectionUtils.distinct(nonEmptyFamilies);
    }
}
