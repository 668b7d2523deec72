/*
 * Runs when the mall tab is opened and returns its MallTabModule. First it starts the diagnosis
 * scene and submits block configs if enabled. It then applies the jato config, stamps the click
 * time on any preload state and starts a tab preload marked TAB_CLICK. Because all of these steps
 * come before the context check, a null context still triggers them before
 * IllegalArgumentException is thrown.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.mall.ShopTopTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallBlockRunnableOptModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel;

import kotlin.jvm.functions.Function0;

public final class MixMallOpenAction extends BaseLambda implements Function0<MallTabModule> {
    public final ShopTopTabProtocol protocol;

    public MixMallOpenAction(ShopTopTabProtocol shopTopTabProtocol) {
        super(0);
        this.protocol = shopTopTabProtocol;
    }

    @Override
    public final MallTabModule invoke() {
        DiagnosisSceneProvider.startScene("ec_mix_mall_open");
        // Block configs reach the scheduler only when the opt model's enable flag is set.
        if (((ECMixMallBlockRunnableOptModel) MixMallBlockConverter.blockOptConfig.getValue()).enable) {
            TaskScheduler.submit((BlockConfigs) MixMallBlockConverter.blockConfigs.getValue());
        }
        MixMallJatoHelper.applyConfig((ECMixMallJatoConfigModel) MixMallConfig.jatoConfig.getValue());
        // The preload state may be absent; when present, its clickTime receives the current
        // wall-clock milliseconds.
        MixMallPreloadState mixMallPreloadState = GaidProvider.Defaults.getPreloadState();
        if (mixMallPreloadState != null) {
            mixMallPreloadState.clickTime = System.currentTimeMillis();
        }
        Context context = this.protocol.context;
        // With no context, the preload runs with a null activity instead of failing here.
        HostActivity activity = context != null ? MixMallSpans.resolveActivity(context) : null;
        ShopTopTabProtocol shopTopTabProtocol = this.protocol;
        MallTabPreloader.preloadTab(activity, shopTopTabProtocol.tabPosition, shopTopTabProtocol.tabId, MallPrefetchSource.TAB_CLICK);
        Context context2 = this.protocol.context;
        if (context2 != null) {
            return new MallTabModule(context2, this.protocol.tabId);
        }
        throw new IllegalArgumentException("context is null");
    }
}
