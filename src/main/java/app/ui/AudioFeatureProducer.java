/*
 * Answers named audio feature requests from one shared instance with static state. Four
 * device-level names are answered at once from audio helpers. Any other name needs a video, given
 * as an object or found by aid. It is then read from a per-video summary built from the video's
 * meta text: the listed loudness keys, plus SpeechRatio from the nested VolumeInfoJson Metrics and
 * AEDInfo entries. Summaries are cached by aid, and at most three are kept, oldest first out.
 * returnCode is set to 200 on entry, to 1 when the video or the feature is missing, and to 3 on
 * any throwable.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.p;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.ugc.clientai.core.api.FeatureProducer;
import com.ss.ugc.clientai.core.api.meta.ReturnCode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public final class AudioFeatureProducer extends FeatureProducer {
    public static final AudioFeatureProducer INSTANCE = new AudioFeatureProducer();
    public static String producerName = "f_audio";
    /**
     * Summaries keyed by aid. The capacity of 3 matches the three-entry bound kept through
     * recentKeys.
     */
    public static final ConcurrentHashMap<String, n> summaryCache = new ConcurrentHashMap<>(3);
    /**
     * Aids in the order their summaries were cached, with a capacity of 3. The head is the oldest
     * and is evicted first.
     */
    public static final LinkedBlockingQueue<String> recentKeys = new LinkedBlockingQueue<>(3);
    /**
     * Only these top-level meta keys are copied into a summary. SpeechRatio is also taken from the
     * nested volume info below.
     */
    public static final Set<String> loudnessKeys = ArrayUtils.toSet(new String[]{"peak", "LoudnessRangeStart", "LoudnessRange", "LoudnessRangeEnd", "loudness", "MaximumMomentaryLoudness", "MaximumShortTermLoudness", "SpeechRatio"});

    @Override
    public final String getProducerName() {
        return producerName;
    }

    @Override
    public final void setProducerName(String str) {
        // Changes the static name seen by every user of INSTANCE.
        producerName = str;
    }

    @Override
    public final Object getFeatureInternal(String str, JSONObject jSONObject, String str2, ReturnCode returnCode) {
        try {
            // Starts at success. Later branches lower it to 1 for a missing video or feature and
            // to 3 for a thrown error.
            if (returnCode != null) {
                returnCode.code = 200;
            }
            // The hash picks a case and equals confirms it, so a name whose hash merely collides
            // falls through to the video lookup.
            switch (str.hashCode()) {
                case -1439044444:
                    if (str.equals("audio_source")) {
                        return MusicAppChecker.getCachedOutputDeviceType();
                    }
                    break;
                case -839335487:
                    if (str.equals("audio_ability")) {
                        return LoudnessUtil.getAbility();
                    }
                    break;
                case -589930443:
                    if (str.equals("is_using_ear_phone")) {
                        AppContextHolder20.instance.getClass();
                        // Returns 1 when a headset is connected and 0 otherwise. is_mute likewise
                        // returns 1 only when the current volume is exactly 0.
                        return MusicAppChecker.hasHeadsetConnected(AppContextHolder20.getContext()) ? 1 : 0;
                    }
                    break;
                case 2082056206:
                    if (str.equals("is_mute")) {
                        AppContextHolder20.instance.getClass();
                        return MusicAppChecker.getCurrentVolume(AppContextHolder20.getContext()) == 0 ? 1 : 0;
                    }
                    break;
                default:
                    break;
            }
            // An Aweme object under the aweme key wins. Otherwise a String under aid is looked up,
            // and a non-String aid is treated as null.
            Object objOpt = jSONObject != null ? jSONObject.opt("aweme") : null;
            Aweme aweme;
            if (objOpt instanceof Aweme) {
                aweme = (Aweme) objOpt;
            } else {
                aweme = null;
            }
            if (aweme == null) {
                Object aidOpt = jSONObject != null ? jSONObject.opt("aid") : null;
                String strOpt;
                if (aidOpt instanceof String) {
                    strOpt = (String) aidOpt;
                } else {
                    strOpt = null;
                }
                aweme = AwemeLookup.findByAid(strOpt);
                // Neither source gave a video, so the result is code 1 and null.
                if (aweme == null) {
                    if (returnCode != null) {
                        returnCode.code = 1;
                    }
                    return null;
                }
            }
            ConcurrentHashMap<String, n> concurrentHashMap = summaryCache;
            // On a miss the summary is built once for this aid. On a hit the code skips to the
            // cached lookup at the end.
            if (!concurrentHashMap.containsKey(aweme.getAid())) {
                n summary = new n();
                Video video = aweme.getVideo();
                // Without a video or meta text, nothing is cached and null returns with the code
                // still 200.
                if (video != null) {
                    String meta = video.getMeta();
                    if (meta != null) {
                        new p();
                        n metaJson = p.LIZIZ(meta).LJIILIIL();
                        // Keys not in loudnessKeys are dropped, so unrelated meta entries never
                        // reach the cache.
                        for (Map.Entry<String, k> entry : metaJson.entrySet()) {
                            if (loudnessKeys.contains(entry.getKey())) {
                                summary.LJJ(entry.getKey(), entry.getValue());
                            }
                        }
                        // This entry's string is parsed a second time. Any missing step in
                        // Metrics, AEDInfo or SpeechRatio just skips the nested ratio.
                        k volumeInfo = metaJson.LJJIIJ("VolumeInfoJson");
                        if (volumeInfo != null) {
                            String volumeInfoText = volumeInfo.LJIJ();
                            if (volumeInfoText != null) {
                                new p();
                                n metrics = p.LIZIZ(volumeInfoText).LJIILIIL().LJJIIZ("Metrics");
                                if (metrics != null) {
                                    n aedInfo = metrics.LJJIIZ("AEDInfo");
                                    if (aedInfo != null) {
                                        k speechRatio = aedInfo.LJJIIJ("SpeechRatio");
                                        if (speechRatio != null) {
                                            summary.LJJIFFI(speechRatio.LJIIJ(), "SpeechRatio");
                                        }
                                    }
                                }
                            }
                        }
                        // Keeps summaries for the three most recent videos only.
                        LinkedBlockingQueue<String> linkedBlockingQueue = recentKeys;
                        // Locking the queue makes the size check, the eviction and both inserts
                        // one step. For example, with A, B and C queued, caching D polls A,
                        // removes its summary and leaves B, C and D.
                        synchronized (linkedBlockingQueue) {
                            if (linkedBlockingQueue.size() == 3) {
                                String strPoll = linkedBlockingQueue.poll();
                                if (strPoll != null) {
                                    summaryCache.remove(strPoll);
                                }
                            }
                            summaryCache.put(aweme.getAid(), summary);
                            linkedBlockingQueue.add(aweme.getAid());
                        }
                        // The requested name is read from the new summary. If it is absent, the
                        // result is code 1 and null.
                        k feature = summary.LJJIIJ(str);
                        if (feature != null) {
                            return feature.LJIIJ();
                        }
                        if (returnCode != null) {
                            returnCode.code = 1;
                        }
                        return null;
                    }
                }
                return null;
            }
            // This null check covers another thread evicting the aid between containsKey and get.
            n cached = concurrentHashMap.get(aweme.getAid());
            if (cached != null) {
                k feature = cached.LJJIIJ(str);
                if (feature != null) {
                    return feature.LJIIJ();
                }
            }
        } catch (Throwable th) {
            // Parse failures on malformed meta land here too: code 3, the error is reported, and
            // null is returned.
            if (returnCode != null) {
                returnCode.code = 3;
            }
            ExceptionReporter.report$default(th, null, 6);
        }
        return null;
    }
}
