/*
 * Switch setting row for HDR. The constructor loads the title and description from the fragment,
 * builds a 20dp square sun icon, and records in the key-value store that the switch was shown.
 * getSwitchParams reads the HDR-off flag from that same store on every call, so the switch
 * reflects the latest stored value.
 */
package app.ui;

import listener.SettingClickListener;

import androidx.fragment.app.Fragment;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.tiktok.lite.R;

public final class HdrSettingItem extends ItemSwitchUnit {
    public final IconDrawableBuilder iconBuilder;
    public final Keva keva;
    public final String title;
    public final String description;

    @Override
    public final AdAuthParams getSwitchParams() {
        IconDrawableBuilder iconDrawableBuilder = this.iconBuilder;
        String str = this.title;
        String str2 = this.description;
        boolean z = this.keva.getBoolean("keva_is_hdr_off", false);
        return new AdAuthParams(z, str, new SettingClickListener(this, 205), false, null, null, iconDrawableBuilder, str2, false, false, false, null, 129784);
    }

    public HdrSettingItem(Fragment fragment) {
        super(null);
        this.keva = Keva.getRepo("keva_a11y_settings_unit");
        this.title = fragment.getString(R.string.az8);
        this.description = fragment.getString(R.string.az7);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        Integer size = 20;
        // The dp size is converted to pixels and rounded, so width and height stay equal.
        iconDrawableBuilder.width = NumberUtils.roundToInt(DpUnits.toPx(size));
        iconDrawableBuilder.height = NumberUtils.roundToInt(DpUnits.toPx(size));
        iconDrawableBuilder.tintColorAttr = R.attr.a0z;
        iconDrawableBuilder.iconRes = R.raw.icon_sun_fill;
        this.iconBuilder = iconDrawableBuilder;
        this.keva.storeBoolean("keva_has_show_a11y_hdr_switch", true);
    }
}
