/*
 * Popup handler that, for each prepared image, uses remote config and container or runtime flags
 * to decide whether to enable element optimizations, then queues an ImageOptTask on the context.
 * The first time it gets this far with the RGB_565 config enabled, it also installs an
 * Rgb565Router as the global bitmap config strategy and turns on the decode and pipeline switches.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonImageOptimizeModel;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonOptimizeConfigBean;

import java.util.Map;

public final class ImageOptimizeHooker implements PopupHandler {

    /**
     * 是否仍需安装 RGB_565 配置路由
     */
    public boolean rgb565Enabled = true;

    @Override
    public final void prepareImage(
            com.bytedance.hybrid.spark.SparkContext context,
            String sessionId, String imageUrl) {
        ExtraRuntimeInfo extraRuntimeInfo = context.extraRuntimeInfo;
        DeferredValue2<EventTypes> lazyInstance1 = EventTypes.lazyInstance;

        Map<String, Object> containerInfo = ContainerRegistry.getInstance().getContainerInfo(context.containerId);

        EcomCommonImageOptimizeModel model = EcomImageConfig.model;
        boolean isGecElement = false;
        EcomCommonOptimizeConfigBean useGecImageElement = model.useGecImageElement;
        // Any one source is enough: the config bean's LIZ check on the URL, or the key mapping to
        // a non-null value in the runtime info or in the container info.
        if ((useGecImageElement != null && useGecImageElement.LIZ(imageUrl))
                || (extraRuntimeInfo.get((Object) "use_gec_image")) != null
                || containerInfo.get("use_gec_image") != null) {
            isGecElement = true;
        }

        boolean isAsyncElement = false;
        EcomCommonOptimizeConfigBean elementCreateAsync = model.elementCreateAsync;
        if ((elementCreateAsync != null && elementCreateAsync.LIZ(imageUrl))
                || (extraRuntimeInfo.get((Object) "ec_element_create_async")) != null
                || containerInfo.get("ec_element_create_async") != null
        ) {
            isAsyncElement = true;
        }

        // When neither optimization is wanted, nothing is queued and the RGB_565 install is not
        // attempted on this call.
        if (!isGecElement && !isAsyncElement) {
            return;
        }

        boolean enableRetry = false;
        EcomCommonOptimizeConfigBean networkRecoveryRetry = model.networkRecoveryRetry;
        if (networkRecoveryRetry != null && networkRecoveryRetry.LIZ(imageUrl)) {
            enableRetry = true;
        }

        boolean allowFlatten = !model.flattenDisable;
        context.LJJJLIIL(1, "enable_lynx_builder_opt");
        context.LJJJJLI(new ImageOptTask(isGecElement, isAsyncElement, this,
                                         allowFlatten, imageUrl, enableRetry));

        // The flag clears only after an install, so while the config is off each later call checks
        // again. Once the flag is cleared, this instance leaves the current strategy alone.
        if (rgb565Enabled) {
            EcomCommonOptimizeConfigBean bitmapRgb565 = model.bitmapRgb565;
            if (bitmapRgb565 != null && bitmapRgb565.enable) {
                BitmapConfigStrategy strategy = BitmapConfigStrategy.current;
                BitmapConfigStrategy.current = new Rgb565Router(strategy);
                ImageDecodeSwitch.enabled = true;
                ImagePipelineSwitch.enabled = true;
                rgb565Enabled = false; // 只初始化一次
            }
        }
    }

    /**
     * Every URL is accepted here; the filtering happens inside prepareImage.
     */
    @Override
    public final boolean isEnabledFor(String imageUrl) {
        return true;
    }

}
