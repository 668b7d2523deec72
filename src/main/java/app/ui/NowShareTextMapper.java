/*
 * Converts a share text item into a TextItemModel, replacing a null text or a null starling key
 * with an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.specact.model.NowShareModel$TextItem;

public final class NowShareTextMapper {
    public static final TextItemModel fromTextItem(NowShareModel$TextItem textItem) {
        String content = textItem.text;
        if (content == null) {
            content = "";
        }
        String key = textItem.starlingKey;
        if (key == null) {
            key = "";
        }
        return new TextItemModel(content, key);
    }
}
