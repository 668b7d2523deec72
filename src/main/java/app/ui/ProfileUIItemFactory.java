/*
 * Chooses which profile item to build from a config. It uses the UI data's type when that type is
 * set and the config's fallbackType otherwise. The ICON, TEXT and ICON_TEXT types map to their
 * matching item classes, and any other or missing type yields null.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.data.ProfileUIData;

public final class ProfileUIItemFactory {
    public static final int DEFAULT_TYPE = 0;

    public static ProfileUIItemBase createItem(ComponentViewConfig componentViewConfig) {
        ProfileUIItemBase profileUIItemBase = null;
        Integer num;
        if (componentViewConfig != null) {
            ProfileUIData profileUIData = componentViewConfig.uiData;
            if (profileUIData == null) {
                num = componentViewConfig.fallbackType;
            } else if (profileUIData.type == null) {
                num = componentViewConfig.fallbackType;
            } else {
                num = profileUIData.type;
            }
        } else {
            num = null;
        }
        int type = ButtonContentType.ICON.getType();
        // Example: a type equal to ButtonContentType.TEXT.getType() fails this test and returns a
        // ProfileTextItem in the branch below.
        if (num != null && num.intValue() == type) {
            profileUIItemBase = new ProfileIconItem(componentViewConfig);
        } else {
            int type2 = ButtonContentType.TEXT.getType();
            if (num != null && num.intValue() == type2) {
                return new ProfileTextItem(componentViewConfig);
            }
            int type3 = ButtonContentType.ICON_TEXT.getType();
            if (num != null && num.intValue() == type3) {
                return new ProfileIconTextItem(componentViewConfig);
            }
        }
        // Holds the icon item, or null for a null config or a type that matches none of the three.
        return profileUIItemBase;
    }
}
