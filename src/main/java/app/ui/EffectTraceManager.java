/*
 * Records millisecond timestamps of named stages and turns them into analytics events for two
 * kinds of trace: per-item business sessions kept in traces, and resource traces kept in
 * resourceTraces, where the only writer uses the fixed id liveboards_2. A business session must be
 * opened with startSession before markStage stores anything for it, and endBusinessSession reports
 * it and removes it. logBusinessError marks an error stage, sends an error event, then ends the
 * session. Resource stages are marked with markResourceStage and reported at most once by
 * reportResource; endResourceSession clears them and re-arms reporting. Durations are differences
 * of two stored timestamps, and detailed logs are written only when the host reports it is
 * offline.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EffectTraceManager {
   /**
    * logBusinessError is the one instance method, so callers reach it through this singleton;
    * every other member is static.
    */
   public static final EffectTraceManager INSTANCE = new EffectTraceManager();
   /**
    * Business traces keyed by uniqueId; see startSession for how that key is formed.
    */
   public static final Map<Long, PcsBoardTrace> traces = new ConcurrentHashMap<>();
   /**
    * Resource id mapped to stage name, mapped to the first timestamp in ms seen for that stage.
    */
   public static final Map<String, Map<String, Long>> resourceTraces = new ConcurrentHashMap<>();
   /**
    * Only logBusinessError reads this. It starts empty, and an id with no entry in resourceTraces
    * makes that event's resource timestamp fields the text "null".
    */
   public static String currentResourceId = "";

   /**
    * One flag shared by all sessions: the latest startSession call sets it, and markStage uses it
    * only to label its log line as native or effect.
    */
   public static boolean nativeMode;
   /**
    * Set by reportResource on its first call and cleared by endResourceSession, so the apply event
    * goes out at most once between resets.
    */
   public static boolean reported;

   /**
    * Returns end minus start for one session's stored stage timestamps; start 1000 and end 1250
    * give 250. A missing session or stage, or an end earlier than the start, gives 0 rather than a
    * negative value.
    */
   public static long getSessionDuration(long uniqueId, String startStage, String endStage) {
      PcsBoardTrace trace = traces.get(uniqueId);
      if (trace == null) return 0L;
      Long start = trace.stageTimestamps.get(startStage);
      Long end = trace.stageTimestamps.get(endStage);
      return (start != null && end != null && end >= start) ? end - start : 0L;
   }

   /**
    * Same rule as getSessionDuration, applied to one resource trace's stage map.
    */
   public static long getResourceDuration(String resourceId, String startStage, String endStage) {
      Map<String, Long> map = resourceTraces.get(resourceId);
      if (map == null) return 0L;
      Long start = map.get(startStage);
      Long end = map.get(endStage);
      return (start != null && end != null && end >= start) ? end - start : 0L;
   }

   /**
    * Drops every business trace without reporting it; resource traces are left untouched.
    */
   public static void clearSessions() {
      traces.clear();
      BoardEffectLog.logMessage("[Trace][Business] All sessions trace data are cleared.");
   }

   public final void logBusinessError(long uniqueId, ErrorEvent3 error) {
      // Must run first, because ts and duration below read back the timestamp this mark stores.
      // With no started session nothing is stored, and ts is sent empty.
      markStage(uniqueId, error, null);

      Map<String, String> map = new HashMap<>();
      map.put("action", "error");
      PcsBoardTrace tsTrace = traces.get(uniqueId);
      Map<String, Long> timestamps = tsTrace != null ? tsTrace.stageTimestamps : null;
      Long ts = timestamps != null ? timestamps.get(error.stageName) : null;
      String tsStr = ts != null ? ts.toString() : null;
      map.put("ts", tsStr != null ? tsStr : "");
      PcsBoardTrace groupTrace = traces.get(uniqueId);
      BoardItem2 groupBoard = groupTrace != null ? groupTrace.board : null;
      Long groupId = groupBoard != null ? groupBoard.getGroupId() : null;
      String groupIdStr = groupId != null ? groupId.toString() : null;
      map.put("group_id", groupIdStr != null ? groupIdStr : "");
      PcsBoardTrace itemTrace = traces.get(uniqueId);
      BoardItem2 itemBoard = itemTrace != null ? itemTrace.board : null;
      Long boardId = itemBoard != null ? itemBoard.getBoardId() : null;
      String boardIdStr = boardId != null ? boardId.toString() : null;
      map.put("item_id", boardIdStr != null ? boardIdStr : "");
      WillAddItemStage will = WillAddItemStage.INSTANCE;
      // Time from the will_add_item mark to the error mark, or 0 if the session never marked
      // will_add_item.
      map.put("duration", String.valueOf(getSessionDuration(uniqueId, will.getName(), error.stageName)));
      // error.errorInfo is read without a null check here, so the error passed in must carry it.
      map.put("error_code", String.valueOf(error.errorInfo.getErrorCode()));
      map.put("msg", error.errorInfo.getErrMsg());

      FetchStage fetch = FetchStage.INSTANCE;
      Map<String, Long> res = resourceTraces.get(currentResourceId);
      // String.valueOf on a null Long yields the text "null", so an absent resource stage is sent
      // as "null", not as an empty string.
      map.put("effect_fetch_ts", String.valueOf(res != null ? res.get(fetch.getName()) : null));

      DownloadSuccessStage dl = DownloadSuccessStage.INSTANCE;
      map.put("effect_downloaded_ts", String.valueOf(resourceTraces.get(currentResourceId) != null ? resourceTraces.get(currentResourceId).get(dl.getName()) : null));
      map.put("effect_resource_id", currentResourceId);

      ApplyNodeKey apply = ApplyNodeKey.INSTANCE;
      map.put("effect_apply_ts", String.valueOf(resourceTraces.get(currentResourceId) != null ? resourceTraces.get(currentResourceId).get(apply.getName()) : null));

      ReadyStage ready = ReadyStage.INSTANCE;
      map.put("effect_ready_ts", String.valueOf(resourceTraces.get(currentResourceId) != null ? resourceTraces.get(currentResourceId).get(ready.getName()) : null));

      // The JSON log is written only offline; the event below is sent either way.
      boolean offline = ServiceLocator.getService(IHostAppContext.class).isOffline();
      if (offline) {
         JsonObject json = new JsonObject();
         for (Map.Entry<String, String> entry : map.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
         }
         BoardEffectLog.logMessage("[Trace][Business] logError Session ended for uniqueId:" + uniqueId + ", log= " + json);
      }

      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_pcs_effect_error_perf");
      event.putAllParams(map);
      event.send();
      // Flag 2 makes the ending call report liveboards_2 resource data and keep this error. That
      // call removes the trace, so marks for uniqueId are not stored again until startSession
      // runs.
      endBusinessSession(this, uniqueId, error, 2);
   }

   // "Resource" lifecycle reporting
   /**
    * 【资源逻辑】结束资源会话。
    * 1. 重置上报标志位。
    * 2. 清理 liveboards_2 资源对应的追踪数据。
    */
   public static void endResourceSession() {
      // The resource id is fixed, so no other resource trace is removed.
      String resourceId = "liveboards_2";
      // Re-arms reportResource for the next resource session.
      reported = false;
      resourceTraces.remove(resourceId);
      BoardEffectLog.logMessage("[Trace][Resource] Session ended for resourceId: " + resourceId + ". Trace data cleared.");
   }

   /**
    * 【业务逻辑】结束指定 uniqueId 的业务生命周期追踪，并触发上报。
    * 1. 从 traces 中获取该会话的追踪数据；
    * 2. 构建上报参数 map，包括组 ID、道具 ID、业务时长、错误信息、资源时长等；
    * 3. 若当前处于离线环境，打印详细日志；
    * 4. 通过 LiveEventFactory 创建事件并上报；
    * 5. 从 traces 中移除该会话数据。
    *
    * @param uniqueId 要结束的会话唯一 ID
    * @param error 可选的错误事件，用于异常上报
    * @param flags 位 2 表示使用 "liveboards_2" 作为资源 ID（否则为 null），位 4 表示忽略 error
    */
   public static void endBusinessSession(EffectTraceManager manager, long uniqueId, ErrorEvent3 error, int flags) {
      // Worked flags: 2 gives resourceId liveboards_2 with the error kept, 4 drops the error, and
      // 6 does both. 0 leaves resourceId null, so both resource durations are 0 and each resource
      // timestamp is sent as "null".
      String resourceId = (flags & 2) != 0 ? "liveboards_2" : null;
      ErrorEvent3 safeError = (flags & 4) != 0 ? null : error;
      HashMap addMap = new HashMap();
      PcsBoardTrace pcsBoardTrace = traces.get(uniqueId);
      BoardItem2 boardItem = pcsBoardTrace != null ? pcsBoardTrace.board : null;
      Long groupId = boardItem != null ? boardItem.getGroupId() : null;
      String groupIdStr = groupId != null ? groupId.toString() : null;
      addMap.put("group_id", groupIdStr != null ? groupIdStr : "");
      PcsBoardTrace pcsBoardTrace2 = traces.get(uniqueId);
      BoardItem2 boardItem2 = pcsBoardTrace2 != null ? pcsBoardTrace2.board : null;
      Long boardId = boardItem2 != null ? boardItem2.getBoardId() : null;
      String boardIdStr = boardId != null ? boardId.toString() : null;
      addMap.put("item_id", boardIdStr != null ? boardIdStr : "");
      WillAddItemStage will = WillAddItemStage.INSTANCE;
      long duration = getSessionDuration(uniqueId, will.getName(), new EffectMessage("", "").resourceId);
      addMap.put("duration", String.valueOf(duration));
      // With no usable error, the code falls back to -1000, the same value as
      // EffectException.DEFAULT, and the message falls back to an empty string below.
      int errorCode = safeError != null && safeError.errorInfo != null
            ? safeError.errorInfo.getErrorCode()
            : -1000;
      addMap.put("error_code", String.valueOf(errorCode));
      String err = safeError != null && safeError.errorInfo != null
            ? safeError.errorInfo.getErrMsg()
            : null;
      addMap.put("error_message", err != null ? err : "");
      FetchStage fetchStage = FetchStage.INSTANCE;
      DownloadSuccessStage downloadSuccessStage = DownloadSuccessStage.INSTANCE;
      String fetch = fetchStage.getName();
      String download = downloadSuccessStage.getName();
      // Prepare time runs from fetch to download_success; apply time below runs from the
      // ApplyNodeKey stage to ready.
      long dur1 = resourceId != null ? getResourceDuration(resourceId, fetch, download) : 0L;
      addMap.put("effect_prepare_duration", String.valueOf(dur1));
      ApplyNodeKey apply = ApplyNodeKey.INSTANCE;
      ReadyStage ready = ReadyStage.INSTANCE;
      String applyStage = apply.getName();
      String readyStage = ready.getName();
      long dur2 = resourceId != null ? getResourceDuration(resourceId, applyStage, readyStage) : 0L;
      addMap.put("effect_apply_duration", String.valueOf(dur2));
      // resourceId may be null here; HashMap accepts a null value, so the key is still put.
      addMap.put("effect_resource_id", resourceId);
      Map<String, Long> check1 = resourceId != null ? resourceTraces.get(resourceId) : null;
      Long ts1 = check1 != null ? check1.get(fetch) : null;
      addMap.put("effect_fetch_ts", String.valueOf(ts1));
      Map<String, Long> check2 = resourceId != null ? resourceTraces.get(resourceId) : null;
      Long ts2 = check2 != null ? check2.get(download) : null;
      addMap.put("effect_downloaded_ts", String.valueOf(ts2));
      Map<String, Long> check3 = resourceId != null ? resourceTraces.get(resourceId) : null;
      Long ts3 = check3 != null ? check3.get(applyStage) : null;
      addMap.put("effect_apply_ts", String.valueOf(ts3));
      Map<String, Long> check4 = resourceId != null ? resourceTraces.get(resourceId) : null;
      Long ts4 = check4 != null ? check4.get(readyStage) : null;
      addMap.put("effect_ready_ts", String.valueOf(ts4));
      IHostAppContext hostAppContext = ServiceLocator.getService(IHostAppContext.class);
      // The per-stage breakdown is logged only offline, and only while the session still has a
      // trace.
      if (hostAppContext.isOffline()) {
         PcsBoardTrace pcsBoardTrace3 = traces.get(uniqueId);
         Map<String, Long> map = pcsBoardTrace3 != null ? pcsBoardTrace3.stageTimestamps : null;
         if (map != null) {
            StringBuilder logMsg = new StringBuilder();
            PcsBoardTrace pcsBoardTrace4 = traces.get(uniqueId);
            BoardItem2 groupBoard = pcsBoardTrace4 != null ? pcsBoardTrace4.board : null;
            Long logGroupId = groupBoard != null ? groupBoard.getGroupId() : null;
            String logGroupIdStr = logGroupId != null ? logGroupId.toString() : null;
            StringBuilderUtils.appendAll(logMsg, new String[]{"group_id", logGroupIdStr != null ? logGroupIdStr : ""});
            PcsBoardTrace pcsBoardTrace5 = traces.get(uniqueId);
            BoardItem2 itemBoard = pcsBoardTrace5 != null ? pcsBoardTrace5.board : null;
            Long logBoardId = itemBoard != null ? itemBoard.getBoardId() : null;
            String logBoardIdStr = logBoardId != null ? logBoardId.toString() : null;
            String logBoardIdSafe = logBoardIdStr != null ? logBoardIdStr : "";
            StringBuilderUtils.appendAll(logMsg, new String[]{"item_id", logBoardIdSafe});
            // Each stage's duration is measured from will_add_item, so stages marked before it, or
            // sessions lacking it, show 0. ConcurrentHashMap iteration gives no fixed stage order.
            for (Map.Entry<String, Long> stageEntry : map.entrySet()) {
               String key = stageEntry.getKey();
               WillAddItemStage will2 = WillAddItemStage.INSTANCE;
               long stageDuration = getSessionDuration(uniqueId, will2.getName(), key);
               logMsg.append("key=");
               logMsg.append(key);
               logMsg.append(", duration=");
               logMsg.append(stageDuration);
               logMsg.append(", _____");
            }
            BoardEffectLog.logMessage("[Trace][Business] endBusinessSession Session ended for uniqueId:" + uniqueId + ", log= " + logMsg);
         }
      }
      EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_pcs_effect_item_perf");
      eventLog.putAllParams(addMap);
      eventLog.send();
      // Removal comes after sending because every field above reads the trace. After this,
      // markStage stops recording for this uniqueId.
      traces.remove(uniqueId);
   }

   /**
    * Sends livesdk_pcs_effect_apply_perf for liveboards_2 at most once per resource session.
    */
   public static void reportResource(ErrorEvent3 error) {
      if (reported) return;
      // The flag is set before the map check. If no resource stage was marked yet, this call sends
      // nothing, and later calls are skipped until endResourceSession.
      reported = true;
      String resourceId = "liveboards_2";
      Map<String, Long> map = resourceTraces.get(resourceId);
      if (map != null) {
         boolean offline = ServiceLocator.getService(IHostAppContext.class).isOffline();
         if (offline) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Long> entry : map.entrySet()) {
               String stage = entry.getKey();
               sb.append("stageName=").append(stage).append(", ");
               StartApplyEvent startApply = StartApplyEvent.INSTANCE;
               // Offline log durations run from the StartApplyEvent stage to each recorded stage.
               long duration = getResourceDuration(resourceId, startApply.getName(), stage);
               sb.append(duration).append(", _____");
            }
            BoardEffectLog.logMessage(resourceId + " resource log report: " + sb);
         }

         EventLogBuilder event = LiveEventFactory.createEvent("livesdk_pcs_effect_apply_perf");

         StartApplyEvent startApply = StartApplyEvent.INSTANCE;
         String start = startApply.getName();

         ReadyStage ready = ReadyStage.INSTANCE;
         String end = ready.getName();

         // Total apply duration runs from the StartApplyEvent mark to the ready mark, or 0 if
         // either is missing.
         event.putValue(getResourceDuration(resourceId, start, end), "duration");

         // A present error code is reported as text, the default as a number
         Object code = -1000;
         if (error != null && error.errorInfo != null) {
            code = Integer.valueOf(error.errorInfo.getErrorCode()).toString();
         }
         event.putValue(code, "error_code");

         String msg = null;
         if (error != null && error.errorInfo != null) {
            msg = error.errorInfo.getErrMsg();
         }
         if (msg == null) {
            msg = "";
         }
         event.putValue(msg, "error_message");

         event.putValue(resourceId, "effect_resource_id");

         FetchStage fetch = FetchStage.INSTANCE;
         event.putValue(map.get(fetch.getName()), "effect_fetch_ts");

         StartDownloadStage dlStart = StartDownloadStage.INSTANCE;
         event.putValue(map.get(dlStart.getName()), "effect_start_download_ts");

         DownloadSuccessStage dlSuccess = DownloadSuccessStage.INSTANCE;
         event.putValue(map.get(dlSuccess.getName()), "effect_downloaded_ts");
         // Download duration spans start_download to download_success, so marks at 2000 and 2600
         // give 600.
         event.putValue(getResourceDuration(resourceId, dlStart.getName(), dlSuccess.getName()), "effect_download_duration");

         // Here the apply timestamp comes from StartApplyEvent's stage name, whereas the other
         // reports use ApplyNodeKey's.
         event.putValue(map.get(start), "effect_apply_ts");
         event.putValue(map.get(end), "effect_ready_ts");

         event.send();
      }
   }

   // Business session lifecycle
   /**
    * 【业务逻辑】开启业务追踪会话。
    * 1. 以 groupId 与 boardId 之和为键，从 traces 中获取追踪数据；
    * 2. 如果不存在，则新建并放入 traces 中；
    * 3. 清理旧 timestamps；
    * 4. 设置 nativeMode。
    *
    * @param boardItem 当前的 board 数据项
    * @param nativeModeEnabled 是否为 native 模式
    */
   public static void startSession(BoardItem2 boardItem, boolean nativeModeEnabled) {
      // The key is the numeric sum of group and board ids, so group 10 and board 5 give 15.
      // markStage and endBusinessSession reach this trace only when given that same sum as
      // uniqueId.
      Long key = boardItem.getGroupId() + boardItem.getBoardId();
      PcsBoardTrace trace = traces.get(key);
      // An existing trace is reused and keeps the BoardItem2 it was created with; the new
      // boardItem is used only when creating one.
      if (trace == null) {
         trace = new PcsBoardTrace(boardItem, new ConcurrentHashMap<>());
         traces.put(key, trace);
      }
      // Restarting a session discards all its earlier stage marks, so its durations start fresh.
      trace.stageTimestamps.clear();
      nativeMode = nativeModeEnabled;
   }

   /**
    * 【业务逻辑】标记某个阶段事件的发生时间。
    * 1. 获取当前系统时间戳；
    * 2. 获取阶段事件名称；
    * 3. 向当前 uniqueId 的 traces 中写入该阶段时间；
    * 4. 打印日志。
    *
    * @param uniqueId 当前会话唯一标识
    * @param trace 当前的追踪阶段对象
    * @param msg 附加描述信息
    */
   public static void markStage(long uniqueId, TraceStage trace, String msg) {
      long timestamp = System.currentTimeMillis();
      String stageName = trace.getName();
      PcsBoardTrace pcsBoardTrace = traces.get(uniqueId);
      Map<String, Long> map = pcsBoardTrace != null ? pcsBoardTrace.stageTimestamps : null;
      // The time is stored only for a session opened by startSession and not yet ended; otherwise
      // the mark is only logged. A repeated stage overwrites its earlier time.
      if (map != null) {
         map.put(stageName, timestamp);
      }
      Object mode = nativeMode ? "native" : "effect";
      Object stage = stageName;
      long ts = timestamp;
      String typeMsg = msg;
      StringBuilder logBuilder = new StringBuilder();
      logBuilder.append("[Trace][Business][")
            .append(mode)
            .append("] uniqueId: ")
            .append(uniqueId)
            .append(", stage: ")
            .append(stage)
            .append(", timestamp: ");
      logBuilder.append(ts);
      logBuilder.append(", ")
            .append(typeMsg);
      String logMsg = logBuilder.toString();
      BoardEffectLog.logMessage(logMsg);
   }

   public static void markResourceStage(TraceStage trace, String msg) {
      long timestamp = System.currentTimeMillis();
      String stageName = trace.getName();
      String typeMsg = msg;
      // Every resource mark goes to the fixed liveboards_2 trace, which is created on first use.
      Map<String, Long> res = resourceTraces.get("liveboards_2");
      if (res == null) {
         res = new ConcurrentHashMap<>();
         resourceTraces.put("liveboards_2", res);
      }
      // Unlike markStage, the first mark of a stage wins: a repeated stage keeps its earliest
      // time, though each call still logs its own timestamp.
      if (!res.containsKey(stageName)) {
         res.put(stageName, timestamp);
      }
      String stage = stageName;
      long ts = timestamp;
      StringBuilder logBuilder = new StringBuilder();
      logBuilder.append("[Trace][Resource] resourceId: liveboards_2, stage: ")
            .append(stage);
      logBuilder.append(", timestamp: ")
            .append(ts);
      String safeMsg = "";
      if (typeMsg != null) {
         safeMsg = typeMsg;
      }
      logBuilder.append(", ")
            .append(safeMsg);
      String logMsg = logBuilder.toString();
      BoardEffectLog.logMessage(logMsg);
   }

   /**
    * Resource-level error report. It marks the error stage on liveboards_2 and sends
    * livesdk_pcs_effect_error_perf with group and item ids of -1, since no session is involved,
    * then hands off to reportResource.
    */
   public static void logError(ErrorEvent3 error) {
      markResourceStage(error, null);
      Map<String, String> map = new HashMap<>();
      map.put("action", "error");
      // The mark above keeps only the first time per stage, so a repeated error stage reports its
      // earliest timestamp.
      Long ts = resourceTraces.get("liveboards_2") != null ? resourceTraces.get("liveboards_2").get(error.stageName) : null;
      String tsStr = ts != null ? ts.toString() : null;
      map.put("ts", tsStr != null ? tsStr : "");

      map.put("group_id", "-1");
      map.put("item_id", "-1");

      WillAddItemStage will = WillAddItemStage.INSTANCE;
      // Duration from will_add_item to the error stage, looked up in the resource trace; 0 if
      // either is absent there.
      long duration = getResourceDuration("liveboards_2", will.getName(), error.stageName);
      map.put("duration", String.valueOf(duration));

      // Like logBusinessError, this reads error.errorInfo without a null check.
      map.put("error_code", String.valueOf(error.errorInfo.getErrorCode()));
      map.put("msg", error.errorInfo.getErrMsg());

      Long fetchTs = resourceTraces.get("liveboards_2") != null ?
            resourceTraces.get("liveboards_2").get(FetchStage.INSTANCE.getName()) : null;
      map.put("effect_fetch_ts", String.valueOf(fetchTs));

      Long downloadTs = resourceTraces.get("liveboards_2") != null ?
            resourceTraces.get("liveboards_2").get(DownloadSuccessStage.INSTANCE.getName()) : null;
      map.put("effect_downloaded_ts", String.valueOf(downloadTs));

      map.put("effect_resource_id", "liveboards_2");

      Long applyTs = resourceTraces.get("liveboards_2") != null ?
            resourceTraces.get("liveboards_2").get(ApplyNodeKey.INSTANCE.getName()) : null;
      map.put("effect_apply_ts", String.valueOf(applyTs));

      Long readyTs = resourceTraces.get("liveboards_2") != null ?
            resourceTraces.get("liveboards_2").get(ReadyStage.INSTANCE.getName()) : null;
      map.put("effect_ready_ts", String.valueOf(readyTs));

      boolean offline = ServiceLocator.getService(IHostAppContext.class).isOffline();
      if (offline) {
         JsonObject gson = new JsonObject();
         for (Map.Entry<String, String> entry : map.entrySet()) {
            gson.addProperty(entry.getKey(), entry.getValue());
         }
         BoardEffectLog.logMessage("[Trace][Business] logError Session ended for resource id:" + "liveboards_2" + ", log= " + gson);
      }

      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_pcs_effect_error_perf");
      event.putAllParams(map);
      event.send();

      // The apply event follows only if none was sent since the last endResourceSession, and it
      // carries this error's code and message.
      reportResource(error);
   }
}
