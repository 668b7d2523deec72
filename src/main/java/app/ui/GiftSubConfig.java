package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubMerchantIdSetting;

public final class GiftSubConfig {
    /**
     * Both values are read once when the object is created, so later setting changes don't reach
     * this instance.
     */
    public final IapService iapService = ServiceManager.getService(IapService.class);
    public final String merchantId = LiveGiftSubMerchantIdSetting.INSTANCE.getValue();
}
