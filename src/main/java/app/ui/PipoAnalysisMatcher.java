/*
 * Helpers for sampled web page analysis. parseAnalysisSetting turns a JSONObject of page metrics
 * into a WebCollectParam. isUrlAllowed passes a URL only if the device falls inside the sample
 * rate and the URL has a host. The host must then pass the allow or block list that the settings
 * state selects.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoContainerWebAnalysisSettingInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PipoAnalysisMatcher {
    public static final int DEFAULT_INT = 0;

    /**
     * Any argument that is not a JSONObject, including null, yields null.
     */
    public static WebCollectParam parseAnalysisSetting(Object obj) {
        JSONObject jSONObject = (JSONObject) (!(obj instanceof JSONObject) ? null : obj);
        if (jSONObject == null) {
            return null;
        }
        JSONObject jSONObject2 = (JSONObject)jSONObject;
        // Missing keys give empty strings, 0 for the sizes and false for the flags, so none of the
        // eight values passed on is null.
        String optString = jSONObject2.optString("error");
        String optString2 = jSONObject2.optString("html");
        String optString3 = jSONObject2.optString("font_size");
        Integer valueOf = Integer.valueOf(jSONObject2.optInt("view_width", 0));
        Integer valueOf2 = Integer.valueOf(jSONObject2.optInt("view_height", 0));
        Boolean valueOf3 = Boolean.valueOf(jSONObject2.optBoolean("horizontal_content_overflow"));
        Boolean valueOf4 = Boolean.valueOf(jSONObject2.optBoolean("scrollable_horizontal_overflow"));
        Boolean valueOf5 = Boolean.valueOf(jSONObject2.optBoolean("valid_device_width_view_port"));
        // Argument order differs from read order: horizontal_content_overflow, width, height,
        // scrollable_horizontal_overflow, error, html, valid_device_width_view_port, font_size.
        return new WebCollectParam(valueOf3, valueOf, valueOf2, valueOf4, optString, optString2, valueOf5, optString3);
    }

    public static boolean isUrlAllowed(String str) {
        PipoContainerWebAnalysisSettingInfo settings = PipoContainerWebAnalysisConfig.getSettings();
        Integer sampleRate = settings.sampleRate;
        int rate = sampleRate != null ? sampleRate : 0;
        String deviceId = DeviceInfoHelper.getInstance().getDeviceId();
        if (deviceId == null) {
            return false;
        }
        // A device id that is absent, or that toLongOrNull cannot turn into a Long, excludes the
        // device.
        Long didInt = NumberUtils.toLongOrNull(deviceId);
        if (didInt == null) {
            return false;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("matchSampleRate, didInt: ").append(didInt)
                .append(", rate: ").append(rate));
        // Only a sample of devices, picked by device id, is analysed
        if (didInt % 100 > rate) {
            // Example: id 12345 leaves 45, passing at rate 50 but not at rate 30; a rate of 99 or
            // more admits every id, and a negative id's remainder is never positive.
            return false;
        }
        String host = null;
        try {
            Uri parse = str != null ? UriProtector.parse(str) : null;
            if (parse != null) {
                host = parse.getHost();
            }
        } catch (Exception e) {
            host = null;
        }
        // A null URL, an unparsable one or one without a host ends with an empty host and is
        // rejected.
        if (host == null) {
            host = "";
        }
        if (host.length() == 0) {
            return false;
        }
        Objects.toString(settings.allowList);
        Objects.toString(settings.blockList);
        // State 1 uses the allow list and state 2 the block list; 0 and any other value reject the
        // URL.
        int state = settings.state;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return false;
                }
                List<String> blockList = settings.blockList;
                if (blockList != null) {
                    Iterator<String> it = blockList.iterator();
                    while (it.hasNext()) {
                        String str2 = it.next();
                        // Matching is a case-sensitive substring test, so an entry abc blocks both
                        // x.abc.io and xabc.io; with no block list every host passes.
                        if (StringsKt.contains((CharSequence) host, (CharSequence) str2, false)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            List<String> allowList = settings.allowList;
            // With no allow list, or no entry contained in the host, the URL is rejected.
            if (allowList != null) {
                Iterator<String> it2 = allowList.iterator();
                while (it2.hasNext()) {
                    String str3 = it2.next();
                    if (StringsKt.contains((CharSequence) host, (CharSequence) str3, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
