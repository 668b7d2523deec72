package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.level.FansClubPrivilegeConfigSetting;

/**
 * Binds a fans club privilege icon and description text to views.
 */
public final class FansPrivilegeBinder {

    /**
     * Shared instance; bind itself is static and needs no instance.
     */
    public static final FansPrivilegeBinder INSTANCE = new FansPrivilegeBinder();

    public static void bind(ImageView imageView, TextView textView2, FansClubPrivilegeConfigSetting.LiveFansPrivilegeElementConfig data) {
        // The icon is loaded even when textView2 is null.
        ImageLoader9.load(imageView, data.channel, data.iconFileName);
        if (textView2 != null) {
            FansClubPrivilegeConfigSetting.LiveFansPrivilegeKey keyConfig = data.content;
            // A missing content object, or a null key or pattern, falls back to an empty string,
            // so getDescText never receives null from here.
            String key = "";
            String pattern = "";
            if (keyConfig != null) {
                if (keyConfig.key != null) {
                    key = keyConfig.key;
                }
                if (keyConfig.pattern != null) {
                    pattern = keyConfig.pattern;
                }
            }
            // The description passes through TextFormatter4.format with an empty second argument
            // and is turned into a plain String before display.
            textView2.setText(TextFormatter4.format(FansClubUtils.getDescText(key, pattern), "").toString());
        }
    }
}
