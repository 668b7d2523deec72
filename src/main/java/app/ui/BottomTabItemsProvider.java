/*
 * Supplies, on each invoke call, the BottomTabIcon for one bottom tab, built from four IconData
 * entries plus the view id R.id.e6n and the value 32, which every branch passes unchanged. The
 * six-tab layout check comes first and wins over any feed variant. Otherwise the variant from
 * FeedVariantHolder picks one of seven icon sets, and any other variant falls to the default set.
 * Each call builds a new object, so nothing is cached or shared between calls.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class BottomTabItemsProvider extends BaseLambda implements Function0 {

    public BottomTabItemsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // In the six-tab layout the first pair uses the filled raw icon and the second pair the
        // outline one, each with flag false and value 12, the same flag and value as the default
        // branch.
        if (MainTabManager.isSixTabLayout()) {
            return new BottomTabIcon(new IconData(R.raw.icon_tab_bottom_shop_fill, R.attr.a0r, false, 12),
                    new IconData(R.raw.icon_tab_bottom_shop_fill, R.attr.a0r, false, 12),
                    new IconData(R.raw.icon_tab_bottom_shop, R.attr.a0u, false, 12),
                    new IconData(R.raw.icon_tab_bottom_shop, R.attr.a0u, false, 12), R.id.e6n, 32);
        }
        // Variants V1 to V7 all pass flag true and value 4 in every IconData; V1, V2 and V3 share
        // the first pair and differ only in the raw icon of the second pair, which uses
        // R.attr.a0u.
        ExperimentVersion version = FeedVariantHolder.getVariant();
        switch (version) {
            case V1:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_01_icon_bag, R.attr.a0u, true, 4), new IconData(
                        R.raw.icon_exp_exp_01_icon_bag, R.attr.a0u, true, 4), R.id.e6n, 32);
            case V2:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_02_icon_bag, R.attr.a0u, true, 4), new IconData(
                        R.raw.icon_exp_exp_02_icon_bag, R.attr.a0u, true, 4), R.id.e6n, 32);
            case V3:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_03_icon_bag, R.attr.a0u, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag, R.attr.a0u, true, 4), R.id.e6n, 32);
            // V4, V5 and V6 repeat the icons of V1, V2 and V3 but give the second pair R.attr.a0r,
            // the same attribute as the first pair.
            case V4:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_01_icon_bag, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_01_icon_bag, R.attr.a0r, true, 4), R.id.e6n, 32);
            case V5:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_02_icon_bag, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_02_icon_bag, R.attr.a0r, true, 4), R.id.e6n, 32);
            case V6:
                return new BottomTabIcon(
                        new IconData(R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag_fill, R.attr.a0r, true, 4),
                        new IconData(R.raw.icon_exp_exp_03_icon_bag, R.attr.a0r, true, 4), new IconData(
                        R.raw.icon_exp_exp_03_icon_bag, R.attr.a0r, true, 4), R.id.e6n, 32);
            // V7 is the only variant whose four entries each take a different attribute.
            case V7:
                return new BottomTabIcon(new IconData(R.raw.icon_tab_shop_fill, R.attr.yj, true, 4),
                        new IconData(R.raw.icon_tab_shop_fill, R.attr.ys, true, 4),
                        new IconData(R.raw.icon_tab_shop, R.attr.yq, true, 4), new IconData(R.raw.icon_tab_shop,
                        R.attr.yv, true, 4), R.id.e6n, 32);
            // Unlike the other branches, the default set loads drawable resources rather than raw
            // ones, with a different drawable in each of the four entries.
            default:
                return new BottomTabIcon(new IconData(R.drawable.b6h, R.attr.a0r, false, 12),
                        new IconData(R.drawable.b6g, R.attr.e6, false, 12),
                        new IconData(R.drawable.b6j, R.attr.a0u, false, 12),
                        new IconData(R.drawable.b6f, R.attr.e7, false, 12), R.id.e6n, 32);
        }
    }
}
