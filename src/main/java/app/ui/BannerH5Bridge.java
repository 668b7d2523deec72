/*
 * Holds the spark context, banner list and callback for an H5 banner container, builds each
 * banner's page URL and pushes the banner list into a loaded kit view. buildBannerUrl is static
 * and needs no instance. sendRoomStatus needs an already created kit view, and it fires the
 * data-ready callback only after the init event has been sent.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget;
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerPreloadFirstFrameWithQuerySetting;
import com.bytedance.android.livesdk.model.BannerInRoom;
import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateBundle;

import java.util.List;

import org.json.JSONObject;

public final class BannerH5Bridge {

    public final SparkContext sparkContext;

    public final List<? extends BannerInRoom> banners;

    public final BannerCallback callback;

    public TemplateBundle templateBundle;

    /**
     * The widget argument is stored as the BannerCallback, so the widget type must implement that
     * interface.
     */
    public BannerH5Bridge(SparkContext sparkContext, List<? extends BannerInRoom> banners, NewTopRightBannerWidget callback) {
        this.sparkContext = sparkContext;
        this.banners = banners;
        this.callback = callback;
    }

    public static String buildBannerUrl(BannerInRoom banner) {
        String baseUrl = BannerLinkResolver.resolveUrl(banner);
        // A banner whose base URL cannot be resolved yields null, not an empty string.
        if (baseUrl == null) {
            return null;
        }
        // When the preload-first-frame setting is on, a '?' and the banner id are appended, so
        // base X with id 42 becomes X?42; when it is off, the base URL is returned unchanged.
        String preload = LiveBannerPreloadFirstFrameWithQuerySetting.INSTANCE.getValue()
                ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('?').append(banner.id)) : "";
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(baseUrl).append(preload));
    }

    public final void sendRoomStatus(KitView kit) {
        try {
            // A null or empty banner list sends no event and never calls onBannerDataReady.
            if (banners != null && !banners.isEmpty()) {
                JSONObject payload = new JSONObject();
                payload.put("data", JsonUtils12.toJson(banners));
                payload.put("type", "init");
                kit.sendEvent("H5_roomStatusChange", payload);
                if (callback != null) {
                    callback.onBannerDataReady();
                }
            }
        } catch (Throwable throwable) {
            // Failures from building the JSON or from sendEvent reach the caller unchanged, and
            // the callback is then skipped.
            throw rethrow(throwable);
        }
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
