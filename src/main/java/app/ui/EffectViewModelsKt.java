/*
 * Static helpers that build the sticker, background and boards ViewModels with their repositories.
 * The background and boards models come from SharedViewModelStoreOwner.OWNER, so a repeated call
 * returns the instance already stored there, and its new factory and repositories go unused. The
 * sticker model comes from ViewModelProviderKt.createProvider.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel;
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting;

public final class EffectViewModelsKt {
    public static final int DEFAULT_VALUE = 0;

    public static StickerEffectViewModel createStickerViewModel() {
        LiveEffectStateStore liveEffectStateStore;
        // The setting picks the sticker repository: StickerPanelRepository when it is enabled and
        // EffectRepository3 otherwise, both keyed by the sticker panel constant.
        if (LiveStickerDataSourceOptSetting.INSTANCE.enable()) {
            liveEffectStateStore = new StickerPanelRepository(EffectConstants.STICKER_PANEL);
        } else {
            liveEffectStateStore = new EffectRepository3(EffectConstants.STICKER_PANEL);
        }
        return ViewModelProviderKt.createProvider(new StickerViewModelFactory(liveEffectStateStore, new SearchEffectRepository()))
                .get(StickerEffectViewModel.class);
    }

    public static BgEffectViewModel createBgViewModel() {
        return new ViewModelProvider(SharedViewModelStoreOwner.OWNER, new BgEffectViewModelFactory(new EffectRepository3("livebackground"), new SearchEffectRepository())).get(BgEffectViewModel.class);
    }

    public static LiveBoardsViewModel createBoardsViewModel() {
        return new ViewModelProvider(SharedViewModelStoreOwner.OWNER, new LiveBoardsViewModelFactory(new BoardEffectStore(), new LiveEffectChannelParser())).get(LiveBoardsViewModel.class);
    }
}
