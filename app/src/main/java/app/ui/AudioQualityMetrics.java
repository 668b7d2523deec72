/*
 * Keeps running averages of audio quality readings that arrive as JSON strings and turns them into
 * flat JSON reports. accumulate parses each reading and folds its loudness and level statistics,
 * along with any anomaly scores and bad rate block, into the fields while holding the lock.
 * buildAudioJson, buildBadRateJson and getLastJson read the same fields under the same lock. Every
 * report key gets an _af or _bf suffix chosen by the constructor flag, so keys from an instance
 * built with true never collide with keys from one built with false.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioQualityMetrics {

    /**
     * Fixed at construction; decides which suffix withSuffix appends.
     */
    public final boolean after;
    /**
     * Guards every mutable field below; accumulate, both build methods and getLastJson hold it
     * while touching them.
     */
    public final Object lock = new Object();

    /**
     * Counts parsed readings and serves as n in the running mean of the nine detection fields that
     * follow.
     */
    public long detectCount = 0;
    public float loudness = 0f;
    public float leftRightRmsDiff = 0f;
    public float clippingRate = 0f;
    public float leftDynamicRange = 0f;
    public float rightDynamicRange = 0f;
    public float leftSnr = 0f;
    public float rightSnr = 0f;
    public float leftBackNoise = 0f;
    public float rightBackNoise = 0f;

    /**
     * Counts only readings that carried anomaly_info.score and is the n for the score averages, so
     * it can lag behind detectCount.
     */
    public long scoreCount = 0;
    public float scoreClipping = 0f;
    public float scoreCutoffFrequency = 0f;
    public float scoreDynamicRange = 0f;
    public float scoreLoudness = 0f;
    public float scorePeak = 0f;
    public float scoreSilence = 0f;
    public float scoreSnr = 0f;
    public float worstScore = 0f;
    public float scoreFakeStereo = 0f;
    public float scoreInversePhase = 0f;
    public float scoreSquareWave = 0f;
    public float scoreSuddenImpulse = 0f;
    public float scoreMessy = 0f;
    public float scoreDcOffset = 0f;

    /**
     * Counts readings that carried a bad_rate block; badRate holds only the latest such block, not
     * a merge of them.
     */
    public long badRateCount = 0;
    public JSONObject badRate = null;
    /**
     * Raw text of the last reading that parsed; it stays null until then, and buildAudioJson
     * treats null as having no data.
     */
    public String lastJson = null;

    public AudioQualityMetrics(boolean after) {
        this.after = after;
    }

    /**
     * Example: withSuffix("loudness") gives loudness_af when after is true and loudness_bf
     * otherwise.
     */
    public String withSuffix(String key) {
        return after ? key + "_af" : key + "_bf";
    }

    public JSONObject buildAudioJson() {
        synchronized (lock) {
            // Returns null, not an empty object, until a reading has parsed. accumulate sets
            // lastJson immediately before incrementing detectCount, so a non-null result always
            // holds the detection block.
            if (lastJson == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            try {
                if (detectCount > 0) {
                    json.put(withSuffix("detect_count"), detectCount);
                    json.put(withSuffix("loudness"), loudness);
                    json.put(withSuffix("left_right_rms_diff"), leftRightRmsDiff);
                    json.put(withSuffix("clipping_rate"), clippingRate);
                    json.put(withSuffix("left_dynamicrange"), leftDynamicRange);
                    json.put(withSuffix("right_dynamicrange"), rightDynamicRange);
                    json.put(withSuffix("left_snr"), leftSnr);
                    json.put(withSuffix("right_snr"), rightSnr);
                    json.put(withSuffix("left_backnoise"), leftBackNoise);
                    json.put(withSuffix("right_backnoise"), rightBackNoise);
                }
                // The score block is written only after some reading had anomaly_info.score.
                if (scoreCount > 0) {
                    json.put(withSuffix("score_count"), scoreCount);
                    json.put(withSuffix("score_clipping"), scoreClipping);
                    json.put(withSuffix("score_cutoff_frequency"), scoreCutoffFrequency);
                    json.put(withSuffix("score_dynamic_range"), scoreDynamicRange);
                    json.put(withSuffix("score_loudness"), scoreLoudness);
                    json.put(withSuffix("score_peak"), scorePeak);
                    json.put(withSuffix("score_silence"), scoreSilence);
                    json.put(withSuffix("score_snr"), scoreSnr);
                    json.put(withSuffix("worst_score"), worstScore);
                    json.put(withSuffix("score_fake_stereo"), scoreFakeStereo);
                    json.put(withSuffix("score_inverse_phase"), scoreInversePhase);
                    json.put(withSuffix("score_square_wav"), scoreSquareWave);
                    json.put(withSuffix("score_sudden_impulse"), scoreSuddenImpulse);
                    json.put(withSuffix("score_messy"), scoreMessy);
                    json.put(withSuffix("score_dc_offset"), scoreDcOffset);
                }
            } catch (JSONException e) {
                // org.json rejects NaN and infinite doubles, so a non-finite average stops the
                // puts. The exception is logged and the partly filled object is still returned.
                ViewUtils5.logException(e);
            }
            return json;
        }
    }

    /**
     * Always returns an object: the count is written even when it is 0, and bad_rate is added only
     * after some reading carried one.
     */
    public JSONObject buildBadRateJson() {
        synchronized (lock) {
            JSONObject json = new JSONObject();
            try {
                json.put(withSuffix("detect_bad_rate_count"), badRateCount);
                if (badRate != null) {
                    json.put(withSuffix("bad_rate"), badRate);
                }
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            return json;
        }
    }

    public String getLastJson() {
        synchronized (lock) {
            return lastJson;
        }
    }

    // Folds one detection result into the running averages.
    public void accumulate(String json) {
        // Null or empty input returns before the lock is taken and changes nothing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        synchronized (lock) {
            try {
                // A parse failure throws here, before any field changes, and is logged below, so
                // malformed text leaves all state as it was.
                JSONObject origin = new JSONObject(json);
                lastJson = json;

                detectCount++;
                // Incremental mean: avg += (x - avg) / n. Example with loudness readings -20 then
                // -14: the first gives 0 + (-20 - 0) / 1 = -20, and the second gives -20 + (-14 +
                // 20) / 2 = -17, the mean of both. A missing key reads as 0 and still counts,
                // which pulls the average toward 0.
                loudness = loudness + (optNestedFloat("loudness", "integrated_loudness", origin) - loudness) / detectCount;
                leftRightRmsDiff = leftRightRmsDiff + (optNestedFloat("rms_stats", "left_right_diff", origin) - leftRightRmsDiff) / detectCount;
                clippingRate = clippingRate + (optNestedFloat("clipping", "rate", origin) - clippingRate) / detectCount;
                leftDynamicRange = leftDynamicRange + (optNestedFloat("rms_stats", "dynamic_range_left", origin) - leftDynamicRange) / detectCount;
                rightDynamicRange = rightDynamicRange + (optNestedFloat("rms_stats", "dynamic_range_right", origin) - rightDynamicRange) / detectCount;
                leftSnr = leftSnr + (optNestedFloat("rms_stats", "estimated_snr_left", origin) - leftSnr) / detectCount;
                rightSnr = rightSnr + (optNestedFloat("rms_stats", "estimated_snr_right", origin) - rightSnr) / detectCount;
                leftBackNoise = leftBackNoise + (optNestedFloat("rms_stats", "background_noise_left", origin) - leftBackNoise) / detectCount;
                rightBackNoise = rightBackNoise + (optNestedFloat("rms_stats", "background_noise_right", origin) - rightBackNoise) / detectCount;

                JSONObject anomalyInfo = origin.optJSONObject("anomaly_info");
                // Without anomaly_info the method ends here. The detection averages and lastJson
                // are already updated, but the score and bad rate counters stay the same.
                if (anomalyInfo == null) {
                    return;
                }
                JSONObject score = anomalyInfo.optJSONObject("score");
                // Scores use their own counter, so a reading without a score block does not dilute
                // these averages.
                if (score != null) {
                    scoreCount++;
                    scoreClipping = scoreClipping + (optFloat("score_clipping", score) - scoreClipping) / scoreCount;
                    scoreCutoffFrequency = scoreCutoffFrequency + (optFloat("score_cutoff_frequency", score) - scoreCutoffFrequency) / scoreCount;
                    scoreDynamicRange = scoreDynamicRange + (optFloat("score_dynamic_range", score) - scoreDynamicRange) / scoreCount;
                    scoreLoudness = scoreLoudness + (optFloat("score_loudness", score) - scoreLoudness) / scoreCount;
                    scorePeak = scorePeak + (optFloat("score_peak", score) - scorePeak) / scoreCount;
                    scoreSilence = scoreSilence + (optFloat("score_silence", score) - scoreSilence) / scoreCount;
                    scoreSnr = scoreSnr + (optFloat("score_snr", score) - scoreSnr) / scoreCount;
                    worstScore = worstScore + (optFloat("worst_score", score) - worstScore) / scoreCount;
                    scoreFakeStereo = scoreFakeStereo + (optFloat("score_fake_stereo", score) - scoreFakeStereo) / scoreCount;
                    scoreInversePhase = scoreInversePhase + (optFloat("score_inverse_phase", score) - scoreInversePhase) / scoreCount;
                    scoreSquareWave = scoreSquareWave + (optFloat("score_square_wav", score) - scoreSquareWave) / scoreCount;
                    scoreSuddenImpulse = scoreSuddenImpulse + (optFloat("score_sudden_impulse", score) - scoreSuddenImpulse) / scoreCount;
                    scoreMessy = scoreMessy + (optFloat("score_messy", score) - scoreMessy) / scoreCount;
                    scoreDcOffset = scoreDcOffset + (optFloat("score_dc_offset", score) - scoreDcOffset) / scoreCount;
                }

                JSONObject badRateJson = anomalyInfo.optJSONObject("bad_rate");
                if (badRateJson != null) {
                    badRateCount++;
                    badRate = badRateJson;
                }
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
    }

    /**
     * Returns 0 when the object is null or lacks the key. Otherwise the value is read through
     * optString, so both numbers and numeric text reach CastFloatProtector.parseFloat as strings.
     */
    public static float optFloat(String key, JSONObject json) {
        if (json == null || !json.has(key)) {
            return 0f;
        }
        return CastFloatProtector.parseFloat(json.optString(key));
    }

    /**
     * json must be non-null. A parent key whose value is not an object makes optJSONObject return
     * null, which optFloat turns into 0.
     */
    public static float optNestedFloat(String parentKey, String childKey, JSONObject json) {
        if (!json.has(parentKey)) {
            return 0f;
        }
        return optFloat(childKey, json.optJSONObject(parentKey));
    }

}
