/*
 * Returns the shared grey placeholder image component by reading ImageComponent's property
 * delegate on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;

public final class GreyPlaceholderProvider {

    public static ImageComponent getGreyPlaceholder() {
        return ImageComponent.GREY_PLACEHOLDER$delegate.getValue();
    }
}
