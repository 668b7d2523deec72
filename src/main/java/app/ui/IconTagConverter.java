/*
 * Copies an IconTag's content, icon and id into a new HighLightIconTag; a null tag throws on the
 * first getter call.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.cell.HighLightIconTag;
import com.ss.android.ugc.aweme.poi.detail.container.model.IconTag;

public final class IconTagConverter {
    public static final HighLightIconTag toHighLightTag(IconTag tag) {
        return new HighLightIconTag(tag.getTagContent(), tag.getIcon(), tag.getTagId());
    }
}
