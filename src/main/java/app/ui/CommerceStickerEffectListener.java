/*
 * Effect callback that hands the effect's ad raw data to the commerce sticker service so that
 * sticker is selected. It is exposed through one shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class CommerceStickerEffectListener implements EffectCallback6 {
    public static final CommerceStickerEffectListener INSTANCE = new CommerceStickerEffectListener();

    @Override
    public final void onEffect(Effect effect) {
        // The service is fetched from ServiceManager on every call.
        ServiceManager.get().getService(ICommerceToolsStickerService.class)
                .selectSticker(effect.getAdRawData());
    }
}
