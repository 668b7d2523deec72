/*
 * Immutable bundle describing one gift guide: its key, id, icon, rich text, guide type,
 * description, timestamp and source GiftGuideMessage, all fixed at construction.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class GiftGuideData {
    public final String key;
    /**
     * id and timestamp are boxed Longs, so either may be null and needs a check before unboxing.
     */
    public final Long id;
    public final ImageModel icon;
    public final Text text;
    public final GuideType4 type;
    public final String desc;
    public final Long timestamp;
    public final GiftGuideMessage message;

    public GiftGuideData(String key, Long id, ImageModel icon, Text text, GuideType4 type, String desc, Long timestamp, GiftGuideMessage message) {
        this.key = key;
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.type = type;
        this.desc = desc;
        this.timestamp = timestamp;
        this.message = message;
    }
}
