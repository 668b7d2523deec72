/*
 * Computes a pixel height for a cross-room link event from dimension resources, layout direction
 * and service state. Only type 0 events yield a nonzero height.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostGiftTrayLayoutFixEnableSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalContentHeightResolver {
    public static int resolveContentHeight(CrossRoomLinkEvent crossRoomLinkEvent, LayerContext layerContext) {
        // Every other event type falls through to the final return of 0.
        if (crossRoomLinkEvent.type == 0) {
            if (crossRoomLinkEvent.mvpEnabled) {
                IInteractService iInteractService = ServiceLocator26.locate(IInteractService.class);
                // When zp1() returns 1, RTL layouts start from dimen ain and LTR layouts from aim.
                if (iInteractService.zp1() == 1) {
                    int height;
                    if (DisplayUtils3.isRtl()) {
                        height = layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.ain);
                    } else {
                        height = layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.aim);
                    }
                    // When LS() is true, aim is subtracted; an LTR layout then gets aim minus aim,
                    // which is 0.
                    if (iInteractService.LS()) {
                        height -= layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.aim);
                    }
                    return height;
                } else if (iInteractService.zp1() != 2) {
                    return layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.ail);
                } else {
                    if (DisplayUtils3.isRtl()) {
                        return layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.aip);
                    }
                    return layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.aio);
                }
            } else {
                // Three or more entries in the U30() list count as the crowded case.
                boolean z = ServiceLocator26.locate(IInteractService.class).U30().size() >= 3;
                // Unless the fix setting is on and the list is crowded, RTL gets the value 30
                // converted through toDimension and toPixels, and LTR gets 0 converted the same
                // way.
                if (!LiveCohostGiftTrayLayoutFixEnableSetting.INSTANCE.isEnable() || !z) {
                    if (DisplayUtils3.isRtl()) {
                        ScreenUtils9 screenUtils91 = ScreenUtils9.INSTANCE;
                        Integer num = 30;
                        screenUtils91.getClass();
                        return DimensionUtils2.toPixels(ScreenUtils9.toDimension(num));
                    }
                    ScreenUtils9 screenUtils92 = ScreenUtils9.INSTANCE;
                    Integer num2 = 0;
                    screenUtils92.getClass();
                    return DimensionUtils2.toPixels(ScreenUtils9.toDimension(num2));
                }
                // A failed resource lookup is logged and replaced by the same converted 30 that
                // RTL uses, so the caller always receives a height.
                try {
                    return layerContext.getContext().getResources().getDimensionPixelSize(R.dimen.ail);
                } catch (Exception e) {
                    ScreenUtils9 screenUtils93 = ScreenUtils9.INSTANCE;
                    Integer num3 = 30;
                    screenUtils93.getClass();
                    int pixels = DimensionUtils2.toPixels(ScreenUtils9.toDimension(num3));
                    Logger26.error("HorizontalVideoResolver", "resolveContentHeightInStream", e);
                    return pixels;
                }
            }
        }
        return 0;
    }
}
