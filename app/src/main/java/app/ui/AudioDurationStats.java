/*
 * Holds four audio duration counters as public mutable ints, all starting at 0, and renders them
 * either as a JSON object with snake_case keys or as one line of text passed through buildAndLog.
 */
package app.ui;

import static app.ui.StringBuilderUtils.buildAndLog;
import static app.ui.StringBuilderUtils.newBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioDurationStats {
    public int totalAudioDuration = 0;            // 音频总时长
    public int inputSilenceDuration = 0;          // 输入静音时长
    public int outputSilenceDuration = 0;         // 输出静音时长
    public int audioRenderDuration = 0;           // 音频渲染时长

    /**
     * Builds a new JSONObject on every call, so later changes to the fields never reach an object
     * already returned; renaming one of these keys changes the shape of the output.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("total_audio_duration", totalAudioDuration);
        jsonObject.put("input_silence_duration", inputSilenceDuration);
        jsonObject.put("output_silence_duration", outputSilenceDuration);
        jsonObject.put("audio_render_duration", audioRenderDuration);
        return jsonObject;
    }

    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("total_audio_duration: ")
                .append(totalAudioDuration)
                .append(", input_silence_duration: ")
                .append(inputSilenceDuration)
                .append(", output_silence_duration: ")
                .append(outputSilenceDuration)
                .append(", audio_render_duration")
                .append(audioRenderDuration));
    }
}
