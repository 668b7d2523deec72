/*
 * Reports offline rerank measurements as "offline_rerank" events through EventTracker. Each report
 * first passes a random sampling check, which uses the rate from RerankSampleRateSetting. The
 * score reports also require bit 0 of ABTestSetting to be set. Only the database report skips that
 * bit check.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineRerankReporter {
    public static int rerankCount;
    public static boolean rerankFlag;
    public static boolean debugEnabled;
    public static final OfflineRerankReporter INSTANCE = new OfflineRerankReporter();
    /**
     * -1 means the channel has not been checked yet; 1 or 0 caches the result of isTestEnv.
     */
    public static int testEnvState = -1;

    /**
     * Any rate outside 0 to 1 throws, and NaN throws too because both comparisons fail. With f of
     * 0.25, about a quarter of calls return true.
     */
    public static boolean shouldSample(float f) {
        double d = f;
        if (!(0.0 <= d) || !(d <= 1.0)) {
            throw new IllegalArgumentException("Probability must be between 0 and 1");
        }
        return Random.Default.nextFloat() <= f;
    }

    public static boolean isTestEnv() {
        if (testEnvState == -1) {
            AppContextHolder.INSTANCE.getClass();
            // The state is 1 when the channel matches any one of the four test channel names, and
            // 0 otherwise.
            testEnvState = (StringUtils.matches(AppContextHolder.channel, "local_test") || StringUtils.matches(AppContextHolder.channel, "lark_inhouse") || StringUtils.matches(AppContextHolder.channel, "monkey") || StringUtils.matches(AppContextHolder.channel, "rhea")) ? 1 : 0;
        }
        return testEnvState == 1;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(th), although the
        // method never returns.
        throw (T) thrown;
    }

    public static void reportDbOperation(long timeCost, String dbOperation) {
        try {
            // 检查采样率
            if (!shouldSample(((Number) RerankSampleRateSetting.sampleRate.getValue()).floatValue())) {
                return;
            }

            // 构建事件参数
            JSONObject eventParam = new JSONObject();
            eventParam.put("db_operation", dbOperation);
            eventParam.put("time_cost", timeCost);

            // 上报事件
            EventTracker.trackText2ImageJson("offline_rerank", eventParam);
        } catch (Throwable th) {
            // Failures, including a JSONException, propagate unchanged and are not wrapped.
            throw rethrow(th);
        }
    }

    public static void reportRerankFailure(OfflineRerankReporter reporter, Throwable th) {
        // Calling getClass forces a NullPointerException when reporter is null.
        reporter.getClass();
        ErrorReporter.report(th, "content_score_rerank");
    }

    public static void reportNextPageScores(int existFirstUnwatch, List list) {
        try {
            // 检查ABTest配置
            if ((((Number) ABTestSetting.setting.getValue()).intValue() & 1) != 1) {
                return;
            }

            // 检查采样率
            if (!shouldSample(((Number) RerankSampleRateSetting.sampleRate.getValue()).floatValue())) {
                return;
            }

            // 检查列表是否为空
            if (list.isEmpty()) {
                return;
            }

            // 转换数据
            ArrayList scoreList = new ArrayList<>();
            // Each element is cast to AwemeScore, so any other element type throws
            // ClassCastException, which is then rethrown.
            for (AwemeScore awemeScore : (List<AwemeScore>) list) {
                scoreList.add(new ScoreMap(awemeScore.awemeId, awemeScore.score));
            }

            // 构建事件参数
            JSONObject eventParam = new JSONObject();
            eventParam.put("exist_first_unwatch", existFirstUnwatch);
            String json = GsonProtectorUtils.toJson(GsonProviderHolder.getProvider().getGson(), scoreList);
            // Parsing the Gson output into a JSONArray nests the scores as an array rather than as
            // a quoted string.
            eventParam.put("next_page_aweme_score", new JSONArray(json));

            // 上报事件
            EventTracker.trackText2ImageJson("offline_rerank", eventParam);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void reportInsertScore(String str, Map map) throws JSONException {
        // 检查ABTest配置
        if ((((Number) ABTestSetting.setting.getValue()).intValue() & 1) != 1) {
            return;
        }

        // 检查采样率
        if (!shouldSample(((Number) RerankSampleRateSetting.sampleRate.getValue()).floatValue())) {
            return;
        }

        // 构建事件参数
        JSONObject eventParam = new JSONObject();
        eventParam.put("scene", str);
        // Each entry of the map becomes a field of the nested score object.
        JSONObject scoreObj = new JSONObject(map);
        eventParam.put("insert_aweme_score", scoreObj);

        // 上报事件
        EventTracker.trackText2ImageJson("offline_rerank", eventParam);
    }
}
