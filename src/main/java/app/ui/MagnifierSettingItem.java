/*
 * Switch setting row for the magnifier. The constructor reads the title and description from the
 * fragment and builds an 18dp square magnifying-glass icon. getSwitchParams takes the switch state
 * from SearchServiceDelegate on each call and pairs it with a click listener built from this item
 * and 206.
 */
package app.ui;

import listener.SettingClickListener;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class MagnifierSettingItem extends ItemSwitchUnit {
    public final String description;
    public final IconDrawableBuilder iconBuilder;
    public final String title;

    @Override
    public final AdAuthParams getSwitchParams() {
        IconDrawableBuilder iconDrawableBuilder = this.iconBuilder;
        String str = this.title;
        String str2 = this.description;
        // Unlike the HDR row, nothing is read from or written to the key-value store here.
        return new AdAuthParams(SearchServiceDelegate.INSTANCE.isEnabled(), str, new SettingClickListener(this, 206), false, null, null, iconDrawableBuilder, str2, false, false, false, null, 129784);
    }

    public MagnifierSettingItem(Fragment fragment) {
        super(null);
        this.title = fragment.getString(R.string.ymt);
        this.description = fragment.getString(R.string.yms);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        Integer size = 18;
        iconDrawableBuilder.width = NumberUtils.roundToInt(DpUnits.toPx(size));
        iconDrawableBuilder.height = NumberUtils.roundToInt(DpUnits.toPx(size));
        iconDrawableBuilder.tintColorAttr = R.attr.a0z;
        iconDrawableBuilder.iconRes = R.raw.icon_scan_magnifying_glass;
        this.iconBuilder = iconDrawableBuilder;
    }
}
