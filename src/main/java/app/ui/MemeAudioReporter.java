/*
 * Builds and sends one meme_audio_event analytics event for a finished pipeline run. report wraps
 * five empty maps in collectors and passes them to PipelineStatisticsHelper.computeSpan with the
 * pipeline context. It then reads speaker ids, the music id and log id, a voice-list result,
 * per-stage elapsed times and the error result back out of those maps. The boolean selects whether
 * success or failure error fields are written, and the int is reported unchanged as
 * video_duration.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemeAudioReporter {

    public static void report(boolean z, PipelineContext pipelineContext, int i) {
        ArrayList arrayList = new ArrayList();
        Map linkedHashMap = new LinkedHashMap();
        ErrorInfoParam create = new ErrorInfoParam(linkedHashMap);
        Map linkedHashMap2 = new LinkedHashMap();
        TtsSpeakerIdParam create2 = new TtsSpeakerIdParam(linkedHashMap2);
        Map linkedHashMap3 = new LinkedHashMap();
        MusicIdParam create3 = new MusicIdParam(linkedHashMap3);
        Map linkedHashMap4 = new LinkedHashMap();
        ElapsedTimeWithNextParam create4 = new ElapsedTimeWithNextParam(linkedHashMap4);
        Map linkedHashMap5 = new LinkedHashMap();
        VoiceListResultFilter create5 = new VoiceListResultFilter(linkedHashMap5);
        arrayList.add(create);
        arrayList.add(create2);
        arrayList.add(create3);
        arrayList.add(create4);
        arrayList.add(create5);
        // Each collector holds its own map, so the values gathered here are read back through the
        // local map variables below rather than through the collectors.
        PipelineStatisticsHelper.computeSpan(pipelineContext, arrayList);
        Iterable list = (Iterable) linkedHashMap2.get("tts_speaker_id_list");
        String str2 = (String) linkedHashMap3.get("server_log_id");
        String str3 = (String) linkedHashMap3.get("music_id");
        Object str4 = linkedHashMap5.get("fetch_voice_list_result");
        // The error result is picked from the error map's values; when singleOrNull yields null,
        // every error field below stays null.
        VoiceListResult errors = (VoiceListResult) CollectionUtils.singleOrNull(linkedHashMap.values());
        Integer num;
        String str;
        String stage;
        ErrorSource errorSource;
        String errorExtra;
        if (errors != null) {
            num = errors.errorCode;
            str = errors.errorMsg;
            stage = errors.stage;
            errorSource = errors.sourceType;
            errorExtra = errors.errorExtra;
        } else {
            num = null;
            str = null;
            stage = null;
            errorSource = null;
            errorExtra = null;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Speaker ids are joined with "," as the separator; when the list is absent, the value is
        // null.
        paramsBuilder.putString("speakerIdList", list != null ? CollectionUtils.joinToString(list, ",", null, null, null, 62) : null);
        // On success, error_code is 0 and error_msg is empty whatever error was collected, and no
        // error_extra or error_phase is written.
        if (z) {
            paramsBuilder.putInt(0, "error_code");
            paramsBuilder.putString("error_msg", "");
        } else {
            paramsBuilder.putObject(num, "error_code");
            paramsBuilder.putString("error_msg", str);
            paramsBuilder.putString("error_extra", errorExtra);
            // The failing stage name selects an error_phase label; any stage name not listed here
            // adds no error_phase.
            if (stage != null) {
                switch (stage) {
                    case "FetchTexts":
                        paramsBuilder.putString("error_phase", "fetch_text");
                        break;
                    case "FetchMusicList":
                        paramsBuilder.putString("error_phase", "fetch_music_list");
                        break;
                    case "UploadVideoFrame":
                        paramsBuilder.putString("error_phase", "upload");
                        break;
                    case "FetchTTSAudioFile":
                        paramsBuilder.putString("error_phase", "download_audio");
                        break;
                    case "DownloadMusic":
                        paramsBuilder.putString("error_phase", "download_music");
                        break;
                    case "FetchVoiceList":
                        paramsBuilder.putString("error_phase", "fetch_voice_list");
                        break;
                    default:
                        break;
                }
            }
        }
        // A stage with no recorded elapsed time counts as 0 in every duration below.
        Long l3 = (Long) linkedHashMap4.get("UploadVideoFrame");
        long longValue = l3 != null ? l3.longValue() : 0L;
        Long l4 = (Long) linkedHashMap4.get("FetchTexts");
        long longValue2 = l4 != null ? l4.longValue() : 0L;
        Long l5 = (Long) linkedHashMap4.get("FetchVoiceList");
        long longValue3 = l5 != null ? l5.longValue() : 0L;
        Long l6 = (Long) linkedHashMap4.get("FetchTTSAudioFile");
        long longValue4 = l6 != null ? l6.longValue() : 0L;
        paramsBuilder.putLong(longValue2, "fetch_text_duration");
        paramsBuilder.putLong(longValue, "upload_duration");
        paramsBuilder.putLong(longValue3, "fetch_voice_list_duration");
        paramsBuilder.putLong(longValue4, "download_audio_duration");
        // Upload and text fetch are added together as one branch.
        long j = longValue + longValue2;
        paramsBuilder.putLong(j, "upload_and_fetch_text_duration");
        // The total takes the larger of that branch and the voice-list fetch, then adds the audio
        // download. For example, upload 300 plus text 200 gives 500; against a voice-list time of
        // 400 the larger is 500, and a download of 100 makes the total 600.
        long j2 = longValue4 + (j > longValue3 ? j : longValue3);
        paramsBuilder.putLong(j2, "total_duration");
        paramsBuilder.putInt(i, "video_duration");
        paramsBuilder.putString("fetch_text_log_id", str2);
        // String.valueOf turns a missing voice-list result into the text "null" rather than
        // leaving the field out.
        paramsBuilder.putString("extra", String.valueOf(str4));
        paramsBuilder.putString("meme_sound_music_id", str3);
        // Unlike the params, the error event always takes the collected code, message and source,
        // even when the success flag is true.
        ErrorEventBuilder errorEventBuilder = new ErrorEventBuilder();
        errorEventBuilder.setCode(num);
        errorEventBuilder.setMessage(str);
        errorEventBuilder.setSourceType(errorSource);
        errorEventBuilder.setEventName("meme_audio_event");
        errorEventBuilder.autoReport = true;
        EventReporter.reportEvent("meme_audio_event", paramsBuilder.params, errorEventBuilder.build());
    }
}
