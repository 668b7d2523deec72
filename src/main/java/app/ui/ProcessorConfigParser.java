/*
 * Turns a URI string into a ProcessorConfig: the first path segment becomes the audio id, and
 * query parameters supply the input and output numbers, a server-execute switch, a config string
 * and a JSON speed configuration. Missing or unparsable values fall back to defaults (0, false, an
 * empty string, an empty speed list). An exception anywhere during parsing returns a config made
 * entirely of those defaults.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.ies.cutsame.source.model.ProcessorConfig;
import com.bytedance.ies.cutsame.source.model.SpeedConfig;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 处理器配置解析器
 */
public final class ProcessorConfigParser {
    public static ProcessorConfig parseProcessorConfig(String uriStr) {
        try {
            Uri uri = UriProtector.parse(uriStr);
            // A URI with no path gives null here, which later becomes "".
            String audioId = (String) ListUtils17.getOrNull(0, uri.getPathSegments());
            Iterable queryParameterNames = UriProtector.getQueryParameterNames(uri);
            int mapCapacity = MapCapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(queryParameterNames, 10));
            // The capacity passed to LinkedHashMap is raised to at least 16.
            Map<String, String> hashMap = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
            for (Object name : queryParameterNames) {
                String key = (String) name;
                hashMap.put(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key));
            }
            Map queryParams = hashMap;
            String inputStr = (String) queryParams.get("input");
            int input = 0;
            Integer parsedInput;
            // Non-numeric input such as "abc" leaves input at 0 rather than failing the whole
            // parse.
            if (inputStr != null && (parsedInput = NumberParsingJvm.parseIntOrNull(inputStr)) != null) {
                input = parsedInput.intValue();
            }
            String outputStr = (String) queryParams.get("output");
            int output = 0;
            Integer parsedOutput;
            if (outputStr != null && (parsedOutput = NumberParsingJvm.parseIntOrNull(outputStr)) != null) {
                output = parsedOutput.intValue();
            }
            String serverExecuteStr = (String) queryParams.get("need_server_execute");
            Integer parsedServerExecute;
            // Only the exact integer 1 enables server execution; "0", "2", "yes" or a missing
            // value all give false.
            boolean needServerExecute = (serverExecuteStr == null || (parsedServerExecute = NumberParsingJvm.parseIntOrNull(serverExecuteStr)) == null || parsedServerExecute.intValue() != 1) ? false : true;
            String ttsSpeakerAndScene = (String) queryParams.get("config");
            if (ttsSpeakerAndScene == null) {
                ttsSpeakerAndScene = "";
            }
            String speedConfigJson = (String) queryParams.get("speed_config");
            if (speedConfigJson == null) {
                speedConfigJson = "";
            }
            // Gson returns null for an empty string, so a missing speed_config falls back to an
            // empty SpeedConfig with 0. Malformed JSON throws instead, and the outer catch then
            // discards every field parsed so far.
            SpeedConfig speedConfig = (SpeedConfig) ((Gson) GsonHolder5.gson.getValue()).fromJson(speedConfigJson, new SpeedConfigTypeToken().getType());
            SpeedConfig speedConfig2 = speedConfig == null ? new SpeedConfig(new ArrayList(), 0) : speedConfig;
            if (audioId == null) {
                audioId = "";
            }
            return new ProcessorConfig(audioId, input, output, ttsSpeakerAndScene, needServerExecute, speedConfig2);
        } catch (Exception e) {
            return new ProcessorConfig("", 0, 0, "", false, new SpeedConfig(new ArrayList(), 0));
        }
    }
}
