/*
 * Converts an image template component into ImageContent2, or into null when it has no URLs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

public final class ImageInfoMapper {
    public static final ImageContent2 toImageInfo(ImageComponent imageInfo) {
        // urls must be non-null; an empty list yields null.
        if (imageInfo.urls.isEmpty()) {
            return null;
        }
        ResolutionComponent resolution = imageInfo.resolution;
        // The URL list is passed on as is; a missing resolution gives a null size, otherwise its
        // width and height are copied.
        return new ImageContent2(imageInfo.urls, imageInfo.id, imageInfo.displayName, resolution != null ? new ImageSize(resolution.width, resolution.height) : null);
    }
}
