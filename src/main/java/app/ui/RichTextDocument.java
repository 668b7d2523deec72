/*
 * Resolves a rich-text content object into styled paragraphs and spans. The constructor indexes
 * the content's styles by name and takes the style named by itemStyleRef as the document default.
 * buildDocument then resolves each paragraph style against that default and each span style
 * against its paragraph's resolved style, so styles cascade from document to paragraph to span.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Paragraph;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RichTextDocument {

    public static final int DEFAULT_TYPE = 0;
    public final RichTextContent content;
    public final Map<String, RichTextStyle> styleMap;
    public final RichTextStyle defaultStyle;

    public RichTextDocument(RichTextContent content) {
        this.content = content;
        List<RichTextStyle> styles = content.styles;
        int capacity = MapCapacityUtils.mapCapacity(CollectionSizeUtils.collectionSizeOrDefault(styles, 10));
        // Capacity is never below 16, and a later style with a duplicate name replaces the earlier
        // one.
        Map<String, RichTextStyle> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (RichTextStyle style : styles) {
            map.put(style.name, style);
        }
        this.styleMap = map;
        RichTextStyle itemStyle = styleMap.get(content.itemStyleRef);
        // When itemStyleRef names no style, a fresh RichTextStyle serves as the default.
        this.defaultStyle = itemStyle == null ? new RichTextStyle() : itemStyle;
    }

    public final DecorationToolStyledItem buildDocument() {
        List<StyledParagraph> paragraphs = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(content.paragraphs, 10));
        for (Paragraph paragraph : content.paragraphs) {
            RichTextStyle rawStyle = styleMap.get(paragraph.styleRef);
            RichTextStyle paragraphStyle = BoardItemFactory.resolveStyle(rawStyle, defaultStyle);
            // Defaults are applied after resolving, so the style handed to spans and to
            // StyledParagraph already has them.
            BoardItemFactory.applyStyleDefaults(paragraphStyle);
            
            List<StyledSpan> spans = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(paragraph.spans, 10));
            for (Paragraph.TextSpan span : paragraph.spans) {
                RichTextStyle spanRawStyle = styleMap.get(span.styleRef);
                RichTextStyle spanStyle = BoardItemFactory.resolveStyle(spanRawStyle, paragraphStyle);
                BoardItemFactory.applyStyleDefaults(spanStyle);
                spans.add(new StyledSpan(span.text, spanStyle));
            }
            
            paragraphs.add(new StyledParagraph(paragraph.paragraphId, spans, paragraph.maxCharLimit, paragraph.editable, paragraphStyle));
        }
        
        RichTextStyle ds = defaultStyle;
        // The default style gets the same defaults before it is handed to
        // DecorationToolStyledItem.
        BoardItemFactory.applyStyleDefaults(ds);
        return new DecorationToolStyledItem(paragraphs, ds);
    }
}
