/*
 * Returns the layout business config as JSON text. It prefers a resource file from the host
 * resource service and falls back to the MultiGuestLayoutBizConfigSetting value when the service
 * is absent, the file is missing or the read fails. Each source chosen is logged.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutBizConfigSetting;
import com.bytedance.android.livesdkapi.host.IHostResource;

import java.io.File;

public final class LayoutBizConfigReader {
    public static String getLayoutBizConfigJsonString() {
        File file = null;
        String str = null;
        IHostResource hostResource = ServiceLocator12.getService(IHostResource.class);
        if (hostResource != null) {
            file = hostResource.getResourceFile("tiktok_live_link_mic_layout_key", "layout_biz_config.json");
        }
        // The path must exist and be a regular file; a directory or absent path goes straight to
        // the fallback.
        if (file != null && file.exists() && file.isFile()) {
            try {
                String text = FileContentUtils.readText(file);
                Logger20.info("LayoutBizConfigJsonObjectReader", "from gecko");
                str = text;
            } catch (Exception e) {
                Logger20.error("LayoutBizConfigJsonObjectReader", "getLayoutBizConfigJsonStrFromGecko error", e);
            }
        }
        // Still null here if any earlier step failed, including a read exception logged above.
        if (str == null) {
            Logger20.info("LayoutBizConfigJsonObjectReader", "from dolphin");
            str = MultiGuestLayoutBizConfigSetting.INSTANCE.getSettingValue();
        }
        return str;
    }
}
