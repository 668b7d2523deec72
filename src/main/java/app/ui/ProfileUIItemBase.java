/*
 * Base for profile items that share a config and expose primary and secondary views. createView
 * picks the content type, taking the config's UI data type first and the given ButtonContentType's
 * type otherwise. It then hands that type and the secondary view to a caller-supplied builder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.platform.base.data.ProfileUIData;

import kotlin.jvm.functions.Function2;

public abstract class ProfileUIItemBase {
    public final ComponentViewConfig itemData;

    public abstract View getPrimaryView();

    public abstract View getSecondaryView();

    public ProfileUIItemBase(ComponentViewConfig componentViewConfig) {
        this.itemData = componentViewConfig;
    }

    public final View createView(ButtonContentType buttonContentType, Function2<? super Integer, ? super View, ? extends View> function2) {
        Integer num;
        ProfileUIData profileUIData;
        ComponentViewConfig componentViewConfig = this.itemData;
        // The configured UI data type wins; otherwise fall back to the given content type.
        if (componentViewConfig == null || (profileUIData = componentViewConfig.uiData) == null || (num = profileUIData.type) == null) {
            if (buttonContentType != null) {
                num = buttonContentType.getType();
            } else {
                num = null;
            }
        }
        // The type is null when neither the config nor buttonContentType provides one, so the
        // builder must accept a null type.
        return function2.invoke(num, getSecondaryView());
    }
}
