/*
 * Holds a nullable boxed id, an image, a text and an int index. All four fields are final and set
 * once by the constructor.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class GiftBubbleContent {
    public final Long id;
    public final ImageModel image;
    public final Text text;
    public final int index;

    public GiftBubbleContent(Long id, ImageModel image, Text text, int index) {
        this.id = id;
        this.image = image;
        this.text = text;
        this.index = index;
    }
}
