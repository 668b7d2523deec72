/*
 * Creates a GiftResourceLoader for a Lynx gift from the captured send params, the asset model, and
 * the scene info and priority of the render context. The asset list comes from the gift message's
 * bundle. When the bundle or its list is missing, a one-item list holding just this asset model is
 * used. Context values are read when the loader is created, not at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.model.AssetBundle;
import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.List;

public final class LynxRenderResultProvider implements ResourceProvider2 {
    public final AssetsModel model;
    public final GiftMessage message;
    public final GiftRenderContext renderContext;
    public final GiftSendParams sendParams;

    public LynxRenderResultProvider(GiftSendParams sendParams, GiftRenderContext renderContext, AssetsModel model, GiftMessage message) {
        this.sendParams = sendParams;
        this.renderContext = renderContext;
        this.model = model;
        this.message = message;
    }

    @Override
    public final GiftResourceLoader createLoader() {
        GiftSendParams giftSendParams = this.sendParams;
        GiftRenderContext giftRenderContext = this.renderContext;
        GiftEffectInfo2 giftEffectInfo2 = giftRenderContext.sceneInfo;
        int i = giftRenderContext.priority;
        AssetsModel assetsModel = this.model;
        AssetBundle assetBundle = this.message.assetBundle;
        List list = assetBundle != null ? assetBundle.assets : null;
        if (list == null) {
            list = ListUtils16.listOf(new AssetsModel[]{assetsModel});
        }
        return new GiftResourceLoader(giftSendParams, giftEffectInfo2, i, assetsModel, list);
    }
}
