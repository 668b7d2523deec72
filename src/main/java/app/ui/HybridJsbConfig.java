/*
 * Configures a hybrid bridge container: it names the shared Spark method provider and bridge
 * registry, lists the method provider classes chosen by host feature flags, and maps service keys
 * to holders. The flags are fetched once when the class loads and are shared with
 * SparkMethodProvider. The thread policy entry depends on live settings, checked against this
 * container's id on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridJsbAsyncDisableListSettingSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridJsbDefaultAsyncEnableSettingSetting;
import com.bytedance.android.livesdkapi.host.IHostHybrid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HybridJsbConfig extends HybridBridgeConfig {

    public static final StrongServiceHolder<XPublishEventDefaultConfig> publishEventConfig = new StrongServiceHolder<>(new XPublishEventDefaultConfig(false));

    public static final StrongServiceHolder<JsbThreadPolicy> threadPolicy = new StrongServiceHolder<>(JsbThreadPolicy.INSTANCE);

    /**
     * The reference is set once at class load, but the flag fields stay mutable, so later changes
     * to them show up in the next getHandlerProviders call.
     */
    public static final HybridJsbFeatureFlags featureFlags;

    public final String containerId;

    static {
        featureFlags = HostServiceLocator.getService(IHostHybrid.class).getFeatureFlags();
    }

    public HybridJsbConfig(String containerId) {
        this.containerId = containerId;
    }

    @Override
    public final AbstractMethodProvider getMethodProvider() {
        return SparkMethodProvider.INSTANCE;
    }

    @Override
    public final BridgeRegistry getDefaultConfig() {
        return WebcastBridgeRegistry.INSTANCE;
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getHandlerProviders() {
        ArrayList<Class<? extends AdSparkPlugin>> classes = new ArrayList<>();

        HybridJsbFeatureFlags flags = featureFlags;
        if (flags.enabled) {
            if (flags.uploadImage) {
                classes.add(UploadImageMethodProvider.class);
            }

            if (flags.chooseImage) {
                classes.add(ChooseImageMethodProvider.class);
            }

            if (flags.downloadMedia) {
                classes.add(DownloadMediaMethodProvider.class);
            }

            if (flags.editImageForSub) {
                classes.add(EditImageForSubMethodProvider.class);
            }

            if (flags.chooseImageForSub) {
                classes.add(ChooseImageForSubMethodProvider.class);
            }

        }
        return classes;
    }

    @Override
    public final Map<Class<?>, StrongServiceHolder<?>> getServiceMap() {
        // The LinkedHashMap keeps the publish-event entry first. The thread policy is added under
        // the BridgeBaseRegistry key only when the default-async setting is on and the
        // disable-list setting returns true for this container id.
        LinkedHashMap<Class<?>, StrongServiceHolder<?>> map = new LinkedHashMap<>();
        map.put(XPublishEventDefaultConfig.class, publishEventConfig);

        if (LiveHybridJsbDefaultAsyncEnableSettingSetting.INSTANCE.getValue() && LiveHybridJsbAsyncDisableListSettingSetting.INSTANCE.enable(containerId)) {
            map.put(BridgeBaseRegistry.class, threadPolicy);
        }
        return map;
    }
}
