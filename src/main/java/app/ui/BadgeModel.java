/*
 * Carries everything needed to draw a badge in final fields: left and right icons, text with a
 * color string, a back icon image and a stretchable background image. The constructor assigns all
 * six fields once and the class has no other behaviour.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.StretchableBackgroundImage;

public final class BadgeModel {
    public final ImageModel backIcon;
    public final StretchableBackgroundImage stretchBackground;
    public final CharSequence text;
    public final String textColor;
    public final ImageModel rightIcon;
    public final ImageModel leftIcon;

    public BadgeModel(ImageModel leftIcon, CharSequence text, String textColor, ImageModel rightIcon, ImageModel backIcon, StretchableBackgroundImage stretchBackground) {
        this.leftIcon = leftIcon;
        this.text = text;
        this.textColor = textColor;
        this.rightIcon = rightIcon;
        this.backIcon = backIcon;
        this.stretchBackground = stretchBackground;
    }
}
