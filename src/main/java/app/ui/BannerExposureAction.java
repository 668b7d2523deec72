/*
 * Handles the three-argument completion callback for a banner load. It reports the elapsed time
 * and result for the gift, then asks the presenter to show either the normal banner or the default
 * one, depending on whether the loaded banner has visible text and a left icon.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.model.message.common.Text;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BannerExposureAction extends LambdaBase implements ThreeArgCallback {
    public final GiftBannerState bannerState;
    public final GiftPanelBanner banner;
    public final GiftPanelTopLeaf presenter;
    public final GiftPanelBanner goalBanner;
    public final BaseGiftItem2<? extends BaseModel> item;
    public final BaseGiftItem2<? extends BaseModel> fallbackItem;

    public BannerExposureAction(
            GiftBannerState bannerState,
            GiftPanelBanner banner,
            GiftPanelTopLeaf presenter,
            GiftPanelBanner goalBanner,
            BaseGiftItem2<? extends BaseModel> item,
            BaseGiftItem2<? extends BaseModel> fallbackItem) {
        super(3);
        this.bannerState = bannerState;
        this.banner = banner;
        this.presenter = presenter;
        this.goalBanner = goalBanner;
        this.item = item;
        this.fallbackItem = fallbackItem;
    }

    @Override
    public final Object invoke(Object startTime, Object code, Object message) {
        long startMillis = ((Number) startTime).longValue();
        Integer errCode = (Integer) code;
        String errMsg = (String) message;

        ConsumeResultReporter.reportResult(bannerState.giftId, SystemClock.uptimeMillis() - startMillis, errCode, errMsg);

        Text displayText = banner.displayText;
        // Both a text that is not blank after conversion to plain text and a non-null left icon
        // are needed for the normal banner; otherwise the default banner is shown.
        if (!StringsKt.isBlank(TextConverter.toPlainText(displayText)) && banner.leftIcon != null) {
            presenter.showNormalBanner(this.goalBanner, this.bannerState, this.item, this.fallbackItem);
        } else {
            presenter.showDefaultBanner(this.bannerState);
        }

        return Unit.INSTANCE;
    }
}
