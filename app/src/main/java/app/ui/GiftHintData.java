/*
 * Immutable record of one gift hint: an index, an icon, rich text, plain hint text and a
 * timestamp.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class GiftHintData {
    /**
     * This is a boxed Integer, so callers must allow for null.
     */
    public final Integer index;
    public final ImageModel icon;
    public final Text text;
    public final String hintText;
    public final long timestamp;

    public GiftHintData(Integer index, ImageModel icon, Text text, String hintText, long timestamp) {
        this.index = index;
        this.icon = icon;
        this.text = text;
        this.hintText = hintText;
        this.timestamp = timestamp;
    }
}
