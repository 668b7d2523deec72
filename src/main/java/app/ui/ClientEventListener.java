/*
 * Receives integer-coded info callbacks and routes each message to the part of a live player
 * manager that handles it, looking the manager up through a weak reference on every call. The
 * `what` code picks one branch: SEI pass-through, RTC event JSON, engine and log lines forwarded
 * to a reporter, skip-data statistics, a long ABR switch report, audio quality samples, capped
 * abnormal-video records, or end-to-end delay samples. Most branches read or mutate counters on
 * the manager's `liveLogger`, so these counters persist across callbacks and are built up by their
 * order. Codes with no branch are only logged.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the manager only weakly, so registering this listener does not keep the manager reachable.
 * Every callback must fetch it again and handle null.
 */
public final class ClientEventListener implements ExternInfoListener {
   /**
    * Cleared by the garbage collector once nothing else holds the manager. After that, every
    * callback only logs.
    */
   public final WeakReference<VideoLiveManager> managerRef;

   public ClientEventListener(VideoLiveManager manager) {
      this.managerRef = new WeakReference<>(manager);
   }

   /**
    * Dispatches on `what` and ignores the return value of every handler. `payloadType` is passed
    * through for code 19, selects the audio collector for code 89, and is only logged for code 82.
    * JSON parse failures are caught in each JSON branch, so a bad message ends that callback
    * without throwing to the caller.
    */
   public final void onExternInfo2(int what, int payloadType, String message) {
      // Logged before the manager lookup, so even callbacks that are dropped below still leave a
      // trace.
      StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder()
          .append("onExternInfo2, what:").append(what)
          .append(",payloadType: ").append(payloadType)
          .append(",message:").append(message));
      DebugLog.logDebug();
      VideoLiveManager manager = this.managerRef.get();
      // Callbacks are dropped when the manager has been collected or has no live session.
      if (manager != null && manager.liveSession != null) {
         if (19 == what) {
            manager.processSeiInfo(payloadType, message);
         } else if (43 == what) {
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("recved rtc event notify:").append(message));
            DebugLog.logDebug();
            LiveLoggerService service = manager.liveLogger;
            // Needs the logger to be attached to a manager and a non-null message. Because the
            // catch takes any `Exception`, a failure inside `handleRtcEvent` is logged as an error
            // too, not only a malformed JSON message.
            if (service.liveManager != null && message != null) {
               try {
                  JSONObject event = new JSONObject(message);
                  StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("recv event notify: ").append(event));
                  DebugLog.logDebug();
                  service.handleRtcEvent(event);
                  return;
               } catch (Exception e) {
                  StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("recv event notify error occurs error:").append(e.toString()));
                  DebugLog.logError();
                  return;
               }
            }
         } else if (44 == what) {
            // Engine log lines are forwarded only when non-empty and a reporter exists; otherwise
            // they are silently dropped.
            if (!TextUtils.isEmpty(message) && manager.eventListener != null) {
               String prefix = "";
               if (!TextUtils.isEmpty(manager.roomName)) {
                  // The prefix is the room name, an underscore and the session id. For example,
                  // room "r1" and session 7 give "r1_7[RTM_Engine_LOG]msg". With no room name, the
                  // line is just "[RTM_Engine_LOG]msg".
                  prefix = StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append(manager.roomName).append("_").append(manager.sessionId));
               }

               manager.eventListener.report(StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append(prefix).append("[RTM_Engine_LOG]").append(message)));
               return;
            }
         } else if (63 == what) {
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("ALog report : ").append(message));
            DebugLog.logDebug();
            // Unlike code 44, the message goes to the same reporter unprefixed, and an empty
            // string is still forwarded; only null or a missing reporter stops it.
            if (message != null) {
               AlogReporter reporter = manager.eventListener;
               if (reporter != null) {
                  reporter.report(message);
                  return;
               }
            }
         } else if (68 == what) {
            LiveLoggerService service = manager.liveLogger;
            if (message != null) {
               try {
                  JSONObject info = new JSONObject(message);
                  // Each present key adds its integer to a running total. `optInt` turns a
                  // non-numeric value into 0, so such a value adds nothing. For example,
                  // {"skip_audio_time":40} adds 40 to `skipAudioTime` only.
                  if (info.has("skip_duraion")) {
                     service.skipDuration += info.optInt("skip_duraion", 0);
                  }

                  if (info.has("skip_audio_time")) {
                     service.skipAudioTime += info.optInt("skip_audio_time", 0);
                  }

                  if (info.has("skip_video_time")) {
                     service.skipVideoTime += info.optInt("skip_video_time", 0);
                  }

                  if (info.has("av_skip_end_diff")) {
                     info.optInt("av_skip_end_diff", 0);
                  }

                  if (info.has("av_skip_end_pts_diff")) {
                     info.optInt("av_skip_end_pts_diff", 0);
                  }

                  // Counted once per parsed message, whether or not any skip key was present.
                  ++service.skipCount;
                  // The event is sent only when the logger is attached and `skipDataFlag` is
                  // nonzero. Message keys are copied after `event_key` is set, so a same-named key
                  // in the message replaces it. If copying fails partway, the event is still sent
                  // with the keys copied so far.
                  if (service.liveManager != null && service.skipDataFlag != 0) {
                     JSONObject event = service.createEventObject("skip_data_info");
                     if (event != null) {
                        event.put("event_key", "skip_data_info");

                        try {
                           Iterator<String> keys = info.keys();

                           while (keys.hasNext()) {
                              String key = keys.next();
                              event.put(key, info.get(key));
                           }
                        } catch (JSONException e) {
                        }

                        service.sendEvent(event);
                        return;
                     }
                  }
               } catch (JSONException e) {
               }
            }
         } else if (94 == what) {
            // LLASH switch performed: update the ABR counters and report an abr_switch event
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("handle llash switch performed message:").append(message));
            DebugLog.logDebug();
            LiveLoggerService service = manager.liveLogger;
            if (service.liveManager != null) {
               DebugLog.logTagged("LiveLoggerService", StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("onLLASHSwitch: ").append(message)));
               // Reset before parsing. It keeps the value -999 whenever the switch result below
               // yields no up or down direction.
               service.lastSwitchDirection = -999;
               // Both counters advance for every code-94 callback, before any parsing. They still
               // count when the message later fails to parse.
               ++service.abrSwitchIndex;
               ++service.abrSwitchTotalCount;

               try {
                  JSONObject event = service.createEventObject("abr_switch");
                  // A null message becomes an empty string, which `JSONObject` rejects. The catch
                  // then ends handling with only the counters above changed.
                  JSONObject info = new JSONObject(message == null ? "" : message);
                  PlaybackStats3 stats = new PlaybackStats3();
                  // Fills `stats` for the `request_url` and `find_stream_info_cost` fields
                  // reported below.
                  service.liveManager.fillPlaybackStats(stats, 11, false);
                  long startTimeMs = service.playTiming.startTimeMs;
                  long switchId = 0L;
                  // Milliseconds since play start, or 0 when no start time was recorded. For
                  // example, a start of 1000 and a current time of 4500 give 3500.
                  long playTime = startTimeMs > 0L ? System.currentTimeMillis() - service.playTiming.startTimeMs : 0L;

                  int errorCode = service.lastErrorCode;
                  int loadState;
                  // `loadState` is 2 when `lastErrorCode` is 0, 1 for -100015, and 3 for any other
                  // code.
                  if (errorCode == 0) {
                     loadState = 2;
                  } else if (errorCode == -100015) {
                     loadState = 1;
                  } else {
                     loadState = 3;
                  }

                  if (info.has("target_resolution")) {
                     service.abrSwitchRes = info.optString("target_resolution");
                  }

                  // Only positive waste values are added, so missing or non-numeric values (read
                  // as -1) are ignored. Both waste kinds feed one total: io 300 plus key frame 200
                  // adds 500.
                  if (info.has("io_waste")) {
                     int waste = info.optInt("io_waste", -1);
                     if (waste > 0) {
                        service.abrWasteBytes += waste;
                     }
                  }

                  if (info.has("key_frame_waste")) {
                     int waste = info.optInt("key_frame_waste", -1);
                     if (waste > 0) {
                        service.abrWasteBytes += waste;
                     }
                  }

                  if (info.has("abr_switch_detail")) {
                     String detail = info.optString("abr_switch_detail");
                     service.abrSwitchDetail = detail;
                     // An empty detail is stored as "none", which makes the detail parsing below
                     // skip it.
                     if (TextUtils.isEmpty(detail)) {
                        service.abrSwitchDetail = "none";
                     }
                  }

                  // The switch result and both bitrates default to -1 when their key is absent,
                  // and -1 is treated as unknown below.
                  int switchResult;
                  if (info.has("switch_result")) {
                     switchResult = info.optInt("switch_result", -1);
                  } else {
                     switchResult = -1;
                  }

                  int sourceBitrate;
                  if (info.has("source_bitrate")) {
                     sourceBitrate = info.optInt("source_bitrate", -1);
                  } else {
                     sourceBitrate = -1;
                  }

                  int targetBitrate;
                  if (info.has("target_bitrate")) {
                     targetBitrate = info.optInt("target_bitrate", -1);
                  } else {
                     targetBitrate = -1;
                  }

                  // Stored even when it is -1, and later reported as `abr_switch_bitrate`.
                  service.abrSwitchBitrate = (long) targetBitrate;
                  boolean hasDetail = info.has("abr_switch_detail");
                  String sourceType = null;
                  // The labeled block lets a malformed detail string abandon detail parsing while
                  // the switch report still goes out. `switchId` stays 0 unless the detail has
                  // `abr_switch_success`. `lastSwitchBitrate` is updated only when that flag is 1.
                  parseDetail: {
                     if (hasDetail && !service.abrSwitchDetail.equals("none")) {
                        JSONObject detail;
                        try {
                           detail = new JSONObject(service.abrSwitchDetail);
                        } catch (JSONException e) {
                           ViewUtils5.logException(e);
                           break parseDetail;
                        }

                        if (detail.has("abr_switch_success")) {
                           switchId = detail.optInt("abr_switch_id", 0);
                           if (detail.optInt("abr_switch_success", 0) == 1) {
                              service.lastSwitchBitrate = service.abrSwitchBitrate;
                           }
                        }
                     }
                  }

                  boolean upSwitch;
                  boolean downSwitch;
                  // Direction is known only when both bitrates are present. Equal bitrates count
                  // as neither up nor down.
                  if (sourceBitrate != -1 && targetBitrate != -1) {
                     upSwitch = targetBitrate > sourceBitrate;
                     downSwitch = targetBitrate < sourceBitrate;
                  } else {
                     upSwitch = false;
                     downSwitch = false;
                  }

                  // A result of 0 counts a success, a negative result counts a failure, and a
                  // positive result changes no counter. For example, source 800, target 1200 and
                  // result 0 add one to `abrSwitchCount` and `abrUpSwitchTotal` and set direction
                  // 1. The same pair with result -1 sets direction -1.
                  if (switchResult == 0) {
                     ++service.abrSwitchCount;
                     if (upSwitch) {
                        ++service.abrUpSwitchTotal;
                        service.lastSwitchDirection = 1;
                     }

                     if (downSwitch) {
                        ++service.abrDownSwitchTotal;
                        service.lastSwitchDirection = 2;
                     }
                  } else if (switchResult < 0) {
                     ++service.abrSwitchFailCount;
                     if (upSwitch) {
                        ++service.abrUpSwitchFail;
                        service.lastSwitchDirection = -1;
                     }

                     if (downSwitch) {
                        ++service.abrDownSwitchFail;
                        service.lastSwitchDirection = -2;
                     }
                  }

                  // Replaced only when the message carries it; otherwise the previous value is
                  // reported again.
                  if (info.has("switch_count")) {
                     service.abrSwitchSumCount = info.optInt("switch_count", -1);
                  }

                  // Every message key is copied first, so the fixed fields put afterwards override
                  // any same-named key from the message. An exception here lands in the catch and
                  // no event is sent.
                  Iterator<String> keys = info.keys();

                  while (keys.hasNext()) {
                     String key = keys.next();
                     event.put(key, info.get(key));
                  }

                  String targetSourceType;
                  int cdnSwitch;
                  // The manager's source type changes only when `is_cdn_switch` is exactly 1. The
                  // source and target types default to "none" when missing. Without
                  // `is_cdn_switch`, `sourceType` stays null, and `put` with a null value removes
                  // `source_type` from the event, including any copied from the message.
                  if (info.has("is_cdn_switch")) {
                     cdnSwitch = info.optInt("is_cdn_switch");
                     if (cdnSwitch == 1) {
                        VideoLiveManager liveManager = service.liveManager;
                        if (liveManager != null) {
                           liveManager.setSourceType(info.optString("target_source_type"));
                        }
                     }

                     if (info.has("source_type")) {
                        sourceType = info.optString("source_type");
                     } else {
                        sourceType = "none";
                     }

                     if (info.has("target_source_type")) {
                        targetSourceType = info.optString("target_source_type");
                     } else {
                        targetSourceType = "none";
                     }
                  } else {
                     targetSourceType = null;
                     cdnSwitch = 0;
                  }

                  // drop strategy logs older than this switch
                  Iterator<JSONObject> strategies = service.abrStrategyList.iterator();

                  // Removes strategy entries whose `abr_id` is below `switchId`. Entries without
                  // an id count as -1, so with `switchId` 0 only those are removed, while
                  // `switchId` 5 also removes ids 0 to 4.
                  while (strategies.hasNext()) {
                     if (strategies.next().optInt("abr_id", -1) < switchId) {
                        strategies.remove();
                     }
                  }

                  long tcpResponseTime;
                  // The TCP response time is looked up only in timing mode 1. Otherwise it is
                  // reported as -1.
                  if (service.tcpTimingMode == 1) {
                     tcpResponseTime = EventReporter39.INSTANCE.getValue(service.liveManager.cmafSessionId, 1306);
                  } else {
                     tcpResponseTime = -1L;
                  }

                  // For example, source "720p" and target "1080p" give `abr_switch_info`
                  // "abr_720p_to_1080p". `predict_bitrate` is the target bitrate as text, or an
                  // empty string when the key is absent.
                  event.put("event_key", "abr_switch")
                      .put("abr_switch_detail", service.abrSwitchDetail)
                      .put("from_llash_switch", 1)
                      .put("load_state", loadState)
                      .put("is_auto_switch", 1)
                      .put("play_time", playTime)
                      .put("abr_switch_res", service.abrSwitchRes)
                      .put("abr_switch_bitrate", service.abrSwitchBitrate)
                      .put("abr_switch_info", StringBuilderUtils.logMessage(
                          StringBuilderUtils.newBuilder()
                              .append("abr_")
                              .append(info.optString("source_resolution"))
                              .append("_to_")
                              .append(info.optString("target_resolution"))))
                      .put("predict_bitrate", info.optString("target_bitrate"))
                      .put("abr_switch_sum_count", service.abrSwitchSumCount)
                      .put("abr_switch_total_count", service.abrSwitchTotalCount)
                      .put("abr_switch_index", service.abrSwitchIndex)
                      .put("abr_switch_count", service.abrSwitchCount)
                      .put("abr_switch_fail_count", service.abrSwitchFailCount)
                      .put("abr_upswitch_total_count", service.abrUpSwitchTotal)
                      .put("abr_downswitch_total_count", service.abrDownSwitchTotal)
                      .put("abr_upswitch_fail_count", service.abrUpSwitchFail)
                      .put("abr_downswitch_fail_count", service.abrDownSwitchFail)
                      .put("stall_count", service.stallCount)
                      .put("abr_switch_stall_time", service.abrSwitchStallTime);
                  String requestUrl = stats.requestUrl;

                  // A missing request URL is reported as "none" rather than dropped from the
                  // event.
                  event.put("request_url", requestUrl == null ? "none" : requestUrl)
                      .put("find_stream_info_cost", stats.findStreamInfoCost)
                      .put("external_smooth_switch", 0)
                      .put("use_expect_bitrate", service.useExpectBitrate)
                      .put("abr_waste_bytes", service.abrWasteBytes)
                      .put("abr_switch_id", switchId)
                      .put("tcp_first_package_total_response_time", tcpResponseTime)
                      .put("abr_strategy_log", service.abrStrategyList.size() > 0
                          ? ListProtector.get(service.abrStrategyList, 0) : service.abrStrategyLog)
                      .put("abr_decision_reason", service.abrDecisionReason)
                      .put("is_cdn_switch", cdnSwitch)
                      .put("source_type", sourceType);
                  // Added only for CDN switches. For example, source "a" and target "b" give
                  // "abr_cdn_a_to_b".
                  if (cdnSwitch == 1) {
                     event.put("cdn_switch_info", StringBuilderUtils.logMessage(
                         StringBuilderUtils.newBuilder()
                             .append("abr_cdn_")
                             .append(sourceType).append("_to_").append(targetSourceType)));
                  }

                  // `useExpectBitrate` is cleared only after it has been written into the event,
                  // so the reset affects the next switch report, not this one.
                  service.reportEvent(event);
                  service.flushAbr();
                  service.useExpectBitrate = 0;
                  DebugLog.logTagged("LiveLoggerService", StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("abr switch report: ").append(event)));
                  service.sendEvent(event);
                  return;
               } catch (JSONException e) {
                  StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("abr switch report JSONException: ").append(e));
                  DebugLog.logError();
                  return;
               }
            }
         } else if (89 == what) {
            if (!TextUtils.isEmpty(message)) {
               // A payload type of 1 feeds the after-AE collector; any other value feeds the
               // before-AE one. A missing collector drops the sample.
               if (1 == payloadType) {
                  AudioQualityMetrics afterAe = manager.audiometricAfterAe;
                  if (afterAe != null) {
                     afterAe.accumulate(message);
                     return;
                  }
               } else {
                  AudioQualityMetrics beforeAe = manager.audiometricBeforeAe;
                  if (beforeAe != null) {
                     beforeAe.accumulate(message);
                     return;
                  }
               }
            }
         } else if (82 == what) {
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("video_abnormal info=").append(message).append(", code=").append(payloadType));
            DebugLog.logDebug();
            if (!TextUtils.isEmpty(message)) {
               // The collector is created on the first non-empty message. Its cap comes from
               // `recordCountThreshold`, or 16 when no parameters exist.
               if (manager.playerSettings == null) {
                  VideoAbnormalParameters parameters = manager.liveStats;
                  int maxRecords;
                  if (parameters != null) {
                     maxRecords = parameters.recordCountThreshold;
                  } else {
                     maxRecords = 16;
                  }

                  manager.playerSettings = new AbnormalCollector(maxRecords);
               }

               AbnormalCollector collector = manager.playerSettings;
               if (!TextUtils.isEmpty(message)) {
                  // Lock-protected so that appends and any other access through `collector.lock`
                  // do not interleave.
                  synchronized (collector.lock) {
                     try {
                        JSONObject info = new JSONObject(message);
                        if (collector.records == null) {
                           collector.records = new JSONArray();
                        }

                        // keep at most maxRecords entries
                        if (collector.records.length() < collector.maxRecords) {
                           collector.records.put(info);
                           return;
                        }
                     } catch (JSONException e) {
                        ViewUtils5.logException(e);
                        return;
                     }
                  }
                  return;
               }
            }
         } else if (95 == what) {
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("e2e delay sei:").append(message));
            DebugLog.logDebug();
            LiveLoggerService service = manager.liveLogger;
            // Requires a non-empty message, a calculator and an attached manager.
            if (!TextUtils.isEmpty(message) && service.delayCalculator != null) {
               VideoLiveManager liveManager = service.liveManager;
               if (liveManager != null) {
                  long timeDiff = liveManager.getTimeDiff();
                  // `e2eDelay` is set from the time difference before parsing, so it is updated
                  // even when the message turns out to be invalid.
                  service.e2eDelay = timeDiff;
                  DelayCalculator calculator = service.delayCalculator;
                  if (!TextUtils.isEmpty(message)) {
                     try {
                        JSONObject info = new JSONObject(message);
                        // All three keys must be present, and `sei_data` must itself be a JSON
                        // object; otherwise nothing is recorded, and a bad `sei_data` string is
                        // logged through the catch.
                        if (info.has("formater_in_time")) {
                           long formaterInTime = info.optLong("formater_in_time");
                           if (info.has("render_done_time")) {
                              long renderDoneTime = info.optLong("render_done_time");
                              if (info.has("sei_data")) {
                                 String seiData = info.optString("sei_data");
                                 StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder()
                                     .append("parsed data, formater_in_time:").append(formaterInTime).append(", render_done_time:").append(renderDoneTime).append(", sei_data:").append(seiData));
                                 DebugLog.logDebug();
                                 JSONObject sei = new JSONObject(seiData);
                                 // Both times are shifted by the same difference. For example,
                                 // 1000 and 1040 with a difference of 25 become 1025 and 1065, so
                                 // their gap of 40 is kept.
                                 long adjustedFormaterInTime = formaterInTime + timeDiff;
                                 long adjustedRenderDoneTime = renderDoneTime + timeDiff;
                                 StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder()
                                     .append("timediff:").append(timeDiff).append(", formaterInTime:").append(adjustedFormaterInTime).append(", renderDoneTime:").append(adjustedRenderDoneTime));
                                 DebugLog.logDebug();
                                 calculator.recordDelay(sei, adjustedFormaterInTime, adjustedRenderDoneTime);
                                 return;
                              }
                           }
                        }
                     } catch (JSONException e) {
                        ViewUtils5.logException(e);
                        return;
                     }
                  }
               }
            }
         }
      }
   }
}
