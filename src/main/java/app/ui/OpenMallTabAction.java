/*
 * Zero-argument action that opens the mall tab and returns a ShopMallTab built from the protocol's
 * context and tab id. Before building the tab it records an open event, applies block and Jato
 * settings, stamps the preload state's tab-open time, and starts a tab-click preload, in that
 * order. A missing context ends in IllegalArgumentException, after the preload has already been
 * requested with a null activity.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.mall.ShopBottomTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallBlockRunnableOptModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel;

import kotlin.jvm.functions.Function0;

public final class OpenMallTabAction extends LambdaBase implements Function0 {
    public final ShopBottomTabProtocol protocol;

    public OpenMallTabAction(ShopBottomTabProtocol shopBottomTabProtocol) {
        super(0);
        this.protocol = shopBottomTabProtocol;
    }

    @Override
    public final Object invoke() {
        HostActivity resolveActivity;
        LatencyMonitor.markEvent("ec_mix_mall_open");
        MixMallBlockConverter.instance.getClass();
        // Block configs are applied only when the lazily loaded option's enable flag is set,
        // whereas the Jato config below is applied every time.
        if (((ECMixMallBlockRunnableOptModel) MixMallBlockConverter.blockRunnableOptLazy.getValue()).enable) {
            BlockConfigApplier.apply((BlockConfigs) MixMallBlockConverter.blockConfigsLazy.getValue());
        }
        MixMallConfig.instance.getClass();
        MixMallJatoHelper.applyConfig((ECMixMallJatoConfigModel) MixMallConfig.jatoConfigLazy.getValue());
        MixMallPreloadState preloadState = GaidProvider.instance.getPreloadState();
        // Without a preload state, no open time is recorded.
        if (preloadState != null) {
            preloadState.tabOpenTime = System.currentTimeMillis();
        }
        Context context = this.protocol.context;
        if (context != null) {
            resolveActivity = ActivityResolver2.resolveActivity(context);
        } else {
            resolveActivity = null;
        }
        this.protocol.getClass();
        // The second argument is always null here, and the activity is null when the protocol has
        // no context.
        MallTabPreloader.preloadTab(resolveActivity, null, this.protocol.tabId, PrefetchSource2.TAB_CLICK);
        Context context2 = this.protocol.context;
        if (context2 != null) {
            return new ShopMallTab(context2, this.protocol.tabId);
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }
}
