/*
 * Turns the sheet's slide offset into pixel heights for the map-detail page. Outside card view it
 * clamps a height between a 161 dp floor and half the screen plus 28 dp. It stores that height in
 * the assem's peekRatio and applies it as a margin on the nav bar views. Then, if a slide ability
 * is registered, it reports a second height built from a 157 dp base, minus the shared peek
 * offset. In the two POI list modes it finally passes the stored peekRatio to the map ability's
 * updateMapOffset.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.poi.mapdetail.assem.IPoiMapDetailMapAssemAbility;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.IPoiMapDetailSheetSlideAbility;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailSheetAssem;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class PoiMapDetailSheetSlideListener implements PoiMapDetailSheetSlideCallback {
    public final PoiMapDetailSheetAssem sheetAssem;

    public PoiMapDetailSheetSlideListener(PoiMapDetailSheetAssem assem) {
        this.sheetAssem = assem;
    }

    @Override
    public final void onSheetOffsetChanged(float offset) {
        int peekHeight;
        PoiMapDetailSheetAssem assem = this.sheetAssem;
        MapDetailListener sheetMode = ((MapDetailState) assem.getPageVM9().getState()).sheetMode;
        MapDetailListener cardView = MapDetailListener.CARD_VIEW;
        // Card view skips the margin and peekRatio update, so peekRatio keeps its last value
        // there.
        if (sheetMode != cardView) {
            int marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(161));
            View v = assem.sheetContainer;
            Context context = null;
            if (v != null) {
                context = v.getContext();
            }
            // the sheet may grow to half the screen plus a small extra
            float halfHeightY = ScreenUtils.getScreenHeight(context) / 2.0F
                    + DimenUtils.roundToInt(DpConverter.dpToPx(28));

            int extraHeight3 = DimenUtils.roundToInt(DpConverter.dpToPx(12));
            float totalExtraHeight = (float) assem.getSheetHeight() + extraHeight3;

            //now calculate range of possible heights for bottom sheet
            float heightRange = totalExtraHeight - marginStart;
            //now calculate offset
            float offsetAmount = offset;
            // Negative offsets count as 0, so the offset never pulls the height below marginStart.
            // Offsets above 1 are bounded only by the half-screen cap.
            if (offset < 0.0F) {
                offsetAmount = 0.0F;
            }
            // Example: with marginStart 322 px, totalExtraHeight 1022 px and offset 0.5, the range
            // is 700 and newHeight is 672. That value is kept unless half the screen plus 28 dp is
            // smaller.
            float newHeight = offsetAmount * heightRange + marginStart;
            float maxBottomSheetHeight = halfHeightY;
            if (newHeight > halfHeightY) {
                newHeight = maxBottomSheetHeight;
            }
            int finalHeight = (int) newHeight;
            // This floor only applies when the half-screen cap lies below marginStart or the range
            // is negative, and it then wins over the cap.
            if (newHeight < (float) marginStart) {
                finalHeight = marginStart;
            }
            // peekRatio is read again at the end of this method for the map offset.
            assem.peekRatio = finalHeight;
            View view5 = assem.navBarShadow;
            if (view5 != null) {
                ParamUtils2.updateMargins(view5, null, null, null, finalHeight);
            }
            ViewGroup view6 = assem.navBarLayout;
            if (view6 != null) {
                ParamUtils2.updateMargins(view6, null, null, null, finalHeight);
            }
            assem.fitToContents = true;
        }
        // The slide ability gets its own height, computed separately from the one stored above.
        AbilityHost abilityHost = this.sheetAssem.getPageVM9().abilityHost;
        if (abilityHost != null) {
            IPoiMapDetailSheetSlideAbility paintedSheetHeight = AbilityResolver.getAbility(abilityHost, IPoiMapDetailSheetSlideAbility.class, null);
            if (paintedSheetHeight != null) {
                PoiMapDetailSheetAssem assem1 = this.sheetAssem;
                if (((MapDetailState) assem1.getPageVM9().getState()).sheetMode == cardView) {
                    peekHeight = DimenUtils.roundToInt(DpConverter.dpToPx(157));
                } else {
                    int minSheetHeight = DimenUtils.roundToInt(DpConverter.dpToPx(157));
                    //now calculate new height for bottom sheet based on scroll amount
                    float convertedHeight = assem1.getSheetHeight();
                    float heightRange = convertedHeight - (float) minSheetHeight;
                    float offsetAmount = offset;
                    // Offsets below 0.45 are raised to 0.45. Example: base 314 px, sheet height
                    // 1314 px and offset 0.2 give 314 + 0.45 × 1000 = 764.
                    if (offset < 0.45F) {
                        offsetAmount = 0.45F;
                    }
                    float newHeight = (float) minSheetHeight;
                    newHeight += offsetAmount * heightRange;
                    peekHeight = (int) newHeight;
                }
                // The shared peek offset is subtracted before reporting.
                paintedSheetHeight.onSheetSlide(peekHeight - PoiSheetHeightUtils.getPeekHeightOffset());
            }
        }
        // Only the two POI list modes move the map, using the peekRatio set in the first block,
        // truncated to int.
        if (((MapDetailState) this.sheetAssem.getPageVM9().getState()).sheetMode == MapDetailListener.POI_LIST_FIVE_SHEET
                || ((MapDetailState) this.sheetAssem.getPageVM9().getState()).sheetMode == MapDetailListener.POI_LIST_THREE_SHEET) {
            AbilityHost mapAbilityHost = this.sheetAssem.getPageVM9().abilityHost;
            if (mapAbilityHost != null) {
                IPoiMapDetailMapAssemAbility mapAbility = AbilityResolver.getAbility(mapAbilityHost, IPoiMapDetailMapAssemAbility.class, null);
                if (mapAbility != null) {
                    mapAbility.updateMapOffset((int) this.sheetAssem.peekRatio);
                }
            }
        }
    }
}
