/*
 * Gathers push-stream statistics from engine callbacks and turns them into log text, JSON fields
 * and a statics snapshot. Each callback updates counters and connection fields held here. When the
 * LiveLogReporter is still reachable through the weak reference, the callback also posts a task
 * onto the reporter's handler, carrying a timestamp and the event values. The connection fields
 * startTime, statusCode, lastEventCode and isConnected are set by the two connection-state
 * callbacks and cleared by reportFrameStatus, which does nothing until startTime is nonzero. The
 * put* methods fill a caller's JSONObject with accumulated counters and URL, protocol and
 * node-optimize details, while collectStatics copies encoder and transport metrics into a
 * StaticsSnapshot.
 */
package app.ui;

import app.tasks.BackgroundTask;
import app.tasks.BitrateChangeTask;
import app.tasks.FpsAdjustTask;
import app.tasks.FrameEventTask;
import app.tasks.LevelDurationCallable;
import app.tasks.QueueDepthTask;
import app.tasks.SendSlowTask;
import app.tasks.StatusChangedTask;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.pusher.core.engine.AdaptiveController;
import com.ss.pusher.core.engine.MediaEncodeStream;
import com.ss.pusher.core.engine.Transport;
import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.NodeOptParams;
import com.ss.pusher.core.statics.StaticsReport;
import com.ss.pusher.core.transport.PushStreamStallRecorder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public field is readable and writable by callers in the package, so the counters here are
 * shared state rather than private bookkeeping.
 */
public final class PushStatsCollector extends PushEventSink {
  public final PusherSession pusherSession;
  public final ConnectionContext connectionContext;
  /**
   * Collects stall times and counts from recordSendStall and onStreamStatusUpdate; putRateStats
   * folds it into previousStallStats when reporting.
   */
  public final StallStats stallStats;
  /**
   * Working copy that putRateStats writes to JSON and then zeroes, so each report starts from the
   * next accumulation.
   */
  public final StallStats previousStallStats;
  public final ReportPollTimer pollTimer;
  public final StallRecorderHolder stallRecorderHolder;
  /**
   * Holds the latest FrameEventInfo and FrameCounters set by setFrameEventInfo and
   * setFrameCounters; reportFrameEvent needs both before it posts anything.
   */
  public final FrameStatusHolder streamRefHolder;
  /**
   * Bit mask tested with StatsMask.CheckMask in putUrlInfo to drop the URL fields from the report.
   */
  public final int logFieldMask;
  public final boolean fixAbrNpe;
  /**
   * The four buffers grow by one newline-terminated entry per append and are never trimmed here.
   */
  public final StringBuffer pushLog = new StringBuffer();
  public final StringBuffer stallLog = new StringBuffer();
  public final StringBuffer audioCountLog = new StringBuffer();
  public final StringBuffer encodeLog = new StringBuffer();
  /**
   * Sent to BitrateAdjustTask as the previous value and replaced on every rate adjustment.
   */
  public long lastStallTime;
  public int rateAdjustTimes;
  public int rateAdjustUpTimes;
  public long audioEncodeErrorCode;
  public long videoEncodeErrorCode;
  public String videoEncodeErrorMsg;
  public String audioEncodeErrorMsg;
  public long lastFrameTime = 0L;
  /**
   * Zero means no connection is being timed; it is set when a status of 200 arrives and cleared by
   * reportFrameStatus.
   */
  public long startTime = 0L;
  public int statusCode = 200;
  public int lastEventCode = 0;
  public boolean isConnected = false;
  public String cdnIp = "";
  /**
   * Zero means no frame stall is pending; reportFrameStatus opens one and onStreamStatusUpdate
   * closes it.
   */
  public long sendStallStartTime = 0L;
  public int sendPackageSlowTimes = 0;
  /**
   * Minus one marks a value not yet measured; sandboxProceedCost uses the same convention.
   */
  public long sendBufferDuration = -1L;
  public NetworkQuality connectionState = NetworkQuality.Unknown;
  public int fpsAdjustTimes = 0;
  public int flags;
  public long sandboxProceedCost = -1L;
  /**
   * Weak so this collector does not keep the reporter alive; every posting path checks for null
   * and skips its task once the reporter is collected.
   */
  public final WeakReference<LiveLogReporter> sessionRef;
  public PushStatsCollector(PusherSession pusherSession, LiveLogReporter reporter, ConnectionContext connectionContext) {
    this.sessionRef = new WeakReference<>(reporter);
    this.pusherSession = pusherSession;
    this.connectionContext = connectionContext;
    // Registers a weak back-reference so the connection context can reach this collector without
    // owning it.
    this.connectionContext.collectorRef = new WeakReference<>(this);
    this.stallStats = new StallStats();
    this.previousStallStats = new StallStats();
    this.streamRefHolder = new FrameStatusHolder();
    this.pollTimer = new ReportPollTimer(pusherSession, connectionContext);
    this.stallRecorderHolder = new StallRecorderHolder(pusherSession);
    LiveSdkSetting setting = pusherSession.liveSdkSetting;
    // Both switches are read once here, so setting changes made after construction are not seen.
    this.logFieldMask = setting.mPushBase.logFieldMask;
    this.fixAbrNpe = setting.switchParams.fixAbrNpe;
  }
  
  @Override
  public final long getElapsedTime() {
    // When startTime is 0 (no connection timed) the result is the current epoch time rather than a
    // duration.
    return System.currentTimeMillis() - this.startTime;
  }
  
  @Override
  public final void markFrameTime() {
    this.lastFrameTime = System.currentTimeMillis();
  }
  
  @Override
  public final void onStart() {
    // The resets go to the collector that the reporter holds in streamState, which may not be this
    // instance.
    LiveLogReporter session = sessionRef.get();
    if (session != null) {
      PushStatsCollector collector = session.streamState;
      collector.lastStallTime = 0L;
      collector.rateAdjustTimes = 0;
      collector.rateAdjustUpTimes = 0;
      collector.audioEncodeErrorCode = 0L;
      collector.videoEncodeErrorCode = 0L;
      collector.sandboxProceedCost = -1L;
      collector.lastFrameTime = 0L;
      collector.sendStallStartTime = 0L;
      collector.fpsAdjustTimes = 0;
      collector.statusCode = 200;
      collector.lastEventCode = 0;
      collector.isConnected = false;
      collector.sendPackageSlowTimes = 0;
      collector.connectionState = NetworkQuality.Unknown;
      // Pending message 101 is removed before a new one is scheduled, so repeated starts keep a
      // single delayed message in the queue.
      session.handler.removeMessages(101);

      BPEAHandler handler = session.handler;
      PusherUtils.sendDelayedMessage(101, session.delayMillis, handler);
    }
    // The stall recorder is optional; start and stop are skipped when the holder has none.
    PushStreamStallRecorder recorder = this.stallRecorderHolder.recorder;
    if (recorder != null) {
      recorder.start();
    }
  }
  
  @Override
  public final void onStop() {
    LiveLogReporter session = sessionRef.get();
    if (session != null) {
      // Cancelling message 101 stops the delayed report scheduled by onStart.
      session.handler.removeMessages(101);
    }
    PushStreamStallRecorder recorder = this.stallRecorderHolder.recorder;
    if (recorder != null) {
      recorder.stop();
    }
  }
  
  @Override
  public final void resumePollTimer() {
    ReportPollTimer holder = this.pollTimer;
    // Resumes only from the paused state, so calling it twice does not post the task twice. The
    // delay is intervalSeconds in milliseconds, for example 5 s gives 5000 ms.
    if (holder.paused) {
      holder.paused = false;
      holder.lastPollTime = System.currentTimeMillis();
      long delayMs = holder.intervalSeconds * 1000L;
      Handler handler = holder.pusherSession.context;
      BackgroundTask pollTask = holder.pollTask;
      PusherUtils.postDelayed(delayMs, handler, pollTask);
    }
  }
  
  @Override
  public final void pausePollTimer() {
    ReportPollTimer holder = this.pollTimer;
    // Cancels the pending poll and runs one final poll at once while guard is 1. It then stores -1
    // as lastResult and marks the timer paused; a second call does nothing.
    if (!holder.paused) {
      holder.guard = 1;
      Handler handler = holder.pusherSession.context;
      BackgroundTask pollTask = holder.pollTask;
      handler.removeCallbacks(pollTask);
      holder.pollOnce();
      holder.lastResult = -1;
      holder.guard = 0;
      holder.paused = true;
    }
  }
  
  @Override
  public final void markFlagSet() {
    // Sets only bit 0 and leaves the other bits as they are.
    this.flags = this.flags | 1;
  }
  
  public final boolean isStallStatsEnabled() {
    LiveSdkSetting setting = this.pusherSession.liveSdkSetting;
    // Either switch on its own enables stall statistics.
    return setting.rtmpCacheConfig.enableReportStallLog > 0 || setting.mPushBase.enablePushStallStatistics;
  }
  
  @Override
  public final void appendPushLog(String log) {
    // appendPushLog, appendPushLogLine, appendSessionLog and appendDebugLine all write to the same
    // pushLog buffer.
    pushLog.append(log).append("\n");
  }
  
  @Override
  public final void appendPushLogLine(String log) {
    pushLog.append(log).append("\n");
  }

  @Override
  public final void appendSessionLog(String log) {
    pushLog.append(log).append("\n");
  }
  
  @Override
  public final void reportFrameStatus(int errorCode) {
    // Without a connection timed since the last report there is nothing to report, so repeated
    // calls after the first return here.
    if (this.startTime == 0L) {
      return;
    }
    long currentTime = System.currentTimeMillis();
    boolean statsEnabled = this.isStallStatsEnabled();
    // Opens a frame stall only if none is pending, so the earliest start is kept until
    // onStreamStatusUpdate closes it.
    if (statsEnabled && this.sendStallStartTime == 0L) {
      this.sendStallStartTime = currentTime;
    }

    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      // Snapshot the connection state before it is reset below
      int logStatusCode = this.statusCode;
      int tempEventCode = this.lastEventCode;
      boolean logIsConnected = this.isConnected;
      long logStartTime = this.startTime;
      long firstAudioFrameTime = collector.delayedPackageCount;
      float frameRatio = firstAudioFrameTime == 0 ? 0.0F : 0L * 1.0F / firstAudioFrameTime;
      long reportAt = System.currentTimeMillis();

      String levelDuration = "";
      // The level duration is gathered only when enableLevelDuration is set. The controller is
      // read under a lock on controllerHolder when fixAbrNpe is set, and the string stays empty
      // when no controller exists.
      boolean enabled = collector.switchParams.enableLevelDuration;
      if (enabled) {
        boolean fixAbrNpe = collector.switchParams.fixAbrNpe;
        AdaptiveController controller;
        if (fixAbrNpe) {
          synchronized (collector.controllerHolder) {
            controller = collector.controllerHolder.getController();
          }
        } else {
          controller = collector.controllerHolder.getController();
        }

        if (controller != null) {
          LevelDurationCallable callable = new LevelDurationCallable(controller, 2);
          // LevelDurationCallable runs through the controller's executor, and
          // FutureUtils.awaitResult supplies its result, which is cast to String.
          levelDuration = (String) FutureUtils.awaitResult(controller.executor, callable);
        }
      }

      PusherUtils.postRunnable(collector.handler, new ConnectEndTask(
              collector, reportAt, errorCode, tempEventCode, logStatusCode, logIsConnected,
              logStartTime, firstAudioFrameTime, frameRatio, levelDuration));
    }

    // These resets happen even when the reporter is gone, so later calls return early until a new
    // status of 200 sets startTime.
    this.startTime = 0L;
    this.statusCode = 200;
    this.lastEventCode = 0;
    this.isConnected = false;
  }
  
  @Override
  public final void appendDebugLine(String log) {
    pushLog.append(log).append("\n");
  }
  
  @Override
  public final void appendEncodeLine(String log) {
    // Encoder lines go to their own buffer, apart from pushLog.
    encodeLog.append(log).append("\n");
  }
  
  @Override
  public final void reportFrameEvent(int eventType) {
    LiveLogReporter collector = this.sessionRef.get();
    FrameEventInfo frameInfo = this.streamRefHolder.frameEvent;
    FrameCounters counters = this.streamRefHolder.connectState;
    // A frame event arriving before both setFrameEventInfo and setFrameCounters have run is
    // dropped without posting.
    if (collector != null && frameInfo != null && counters != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new FrameEventTask(
              collector, timestamp, frameInfo, counters, eventType, 0));
    }
  }
  
  @Override
  public final void onSendSlow(int slowTimes) {
    // The counter counts calls and grows even when the reporter is gone; slowTimes itself is only
    // forwarded to the task.
    this.sendPackageSlowTimes++;
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new SendSlowTask(
              collector, slowTimes, timestamp, 4));
    }
  }
  
  @Override
  public final void attachStallRecorder(Transport transport) {
    PushStreamStallRecorder recorder = this.stallRecorderHolder.recorder;
    // Nothing is attached when either the recorder or the transport is missing.
    if (recorder != null && transport != null) {
      transport.setPushStreamStallRecorder(recorder);
    }
  }
  
  @Override
  public final void setSandboxProceedCost(long costMs) {
    this.sandboxProceedCost = costMs;
  }
  
  /**
   * Adds url, publish_url, cdn_ip, quic_load_succ and live_stream_session_id to the given object.
   * The play URL, CDN prefix and session id each fall back to an empty string when the context has
   * no stream source.
   */
  public final void putUrlInfo(JSONObject json) throws JSONException {
    StreamSource streamSource = (StreamSource)this.connectionContext.getStreamSource();
    String url = (streamSource != null) ? streamSource.getPlayUrl() : "";
    StreamSource streamSource2 = (StreamSource)this.connectionContext.getStreamSource();
    String cdnDomain = (streamSource2 != null) ? streamSource2.getCdnPrefix() : "";
    String cdnUrl = url;
    if (!TextUtils.isEmpty(cdnDomain))
      try {
        int slashIndex = url.lastIndexOf('/');
        cdnUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cdnDomain).append(url.substring(slashIndex + 1)));
      } catch (Exception e) {
        PusherUtils.logError(e);
      }
    JSONObject object = json.put("url", cdnUrl).put("publish_url", url).put("cdn_ip", this.cdnIp);
    boolean urlMasked = StatsMask.CheckMask(this.logFieldMask, StatsMask.url);
    // Putting null with org.json removes the key, so a set url bit strips both url and
    // publish_url; both lines test the same StatsMask.url bit.
    object = object.put("url", urlMasked ? null : cdnUrl);
    urlMasked = StatsMask.CheckMask(this.logFieldMask, StatsMask.url);
    object = object.put("publish_url", urlMasked ? null : url);
    ProbeParamsBundler bundler = (ProbeParamsBundler)this.connectionContext.getProbeParams();
    // Zero when the context has no probe parameters.
    int quicSuccess = (bundler != null) ? bundler.probeStatus : 0;
    JSONObject object2 = object.put("quic_load_succ", quicSuccess);
    StreamSource streamSource3 = (StreamSource)this.connectionContext.getStreamSource();
    String sessionId = (streamSource3 != null) ? streamSource3.getSessionId() : "";
    object2.put("live_stream_session_id", sessionId);
  }
  
  public final void putRateStats(JSONObject json) throws JSONException {
    // Down adjustments are derived rather than counted: 7 adjustments with 3 up give 4 down.
    json.put("rate_adjust_times", this.rateAdjustTimes).put("rate_adjust_up_times", this.rateAdjustUpTimes).put("rate_adjust_down_times", this.rateAdjustTimes - this.rateAdjustUpTimes).put("fps_adjust_times", this.fpsAdjustTimes).put("send_package_slow_times", this.sendPackageSlowTimes).put("video_encode_error_code", this.videoEncodeErrorCode).put("audio_encode_error_code", this.audioEncodeErrorCode);
    boolean statsEnabled = isStallStatsEnabled();
    // The stall counters are written only when stall statistics are enabled. After writing, the
    // ten fields of previousStallStats are zeroed so the next report holds only what
    // accumulateFrom adds.
    if (statsEnabled && this.stallStats != null && this.previousStallStats != null) {
      this.previousStallStats.accumulateFrom(this.stallStats);
      this.previousStallStats.putJson(json);
      this.previousStallStats.videoStallTimeType0 = 0L;
      this.previousStallStats.videoStallTimeType1 = 0L;
      this.previousStallStats.audioStallTimeType0 = 0L;
      this.previousStallStats.audioStallTimeType1 = 0L;
      this.previousStallStats.totalFrameStallTime = 0L;
      this.previousStallStats.audioStallCountType0 = 0;
      this.previousStallStats.audioStallCountType1 = 0;
      this.previousStallStats.videoStallCountType0 = 0;
      this.previousStallStats.videoStallCountType1 = 0;
      this.previousStallStats.frameStallCount = 0;
    } 
  }
  
  public final void putProtocolInfo(JSONObject json) throws JSONException {
    JSONObject object = json.put("sandbox_proceed_cost", this.sandboxProceedCost);
    ProbeParamsBundler bundler = (ProbeParamsBundler)this.connectionContext.getProbeParams();
    // Reports 1 only when probe parameters exist and probeEnabled is true; the type falls back to
    // 0 without parameters.
    JSONObject object2 = object.put("protocol_downgraded", bundler != null && bundler.probeEnabled ? 1 : 0);
    ProbeParamsBundler bundler2 = (ProbeParamsBundler)this.connectionContext.getProbeParams();
    object2.put("protocol_downgraded_type", bundler2 != null ? bundler2.probeRetryCount : 0);
  }
  
  public final void putNodeOptimizeInfo(JSONObject json) {
    // The optimizer is reached through a weak reference and may already be collected.
    NodeOptimizer nodeOptimizer = null;
    Reference nodeOptimizerRef = this.connectionContext.nodeOptimizerRef;
    if (nodeOptimizerRef != null)
      nodeOptimizer = (NodeOptimizer) nodeOptimizerRef.get();
    NodeOptimizer nodeOptimizer2 = nodeOptimizer;
    StreamSource streamSource = (StreamSource)this.connectionContext.getStreamSource();
    NodeOptParams nodeOptParams = (this.pusherSession.liveSdkSetting).nodeOpt;
    // Nothing is written when the optimizer, the stream source or the node-opt settings are
    // missing.
    if (nodeOptimizer2 == null || streamSource == null || nodeOptParams == null)
      return; 
    boolean strIpOpt = nodeOptParams.preparedIp;
    boolean strategyNodeOpt = nodeOptParams.strategyNodeOpt;
    boolean status = false;
    String symbol = "";
    // Evaluator results are used only when the optimizer has an evaluator; otherwise
    // hit_node_optimize is false and evaluator_symbol is empty.
    if (nodeOptimizer2.hasEvaluator) {
      status = nodeOptimizer2.hitNodeOptimize;
      symbol = nodeOptimizer2.evaluatorSymbol;
      synchronized (nodeOptimizer2) {
      
      }
    } 
    boolean hitNodeOptimize = status;
    // Rebuild the cached probe IP JSON only when the map has changed
    if (nodeOptimizer2.dirty) {
      // The dirty flag is cleared before the rebuild, so if the loop throws, the previous
      // nodeIpJson is kept until the flag is set again. Domains with a null or empty IP list are
      // left out.
      nodeOptimizer2.dirty = false;
      JSONObject json2 = new JSONObject();
      try {
        for (String domain : nodeOptimizer2.nodeIpMap.keySet()) {
          List<String> ips = nodeOptimizer2.nodeIpMap.get(domain);
          if (ips != null && !ips.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String ip : ips)
              jsonArray.put(ip); 
            json2.put(domain, jsonArray);
          } 
        } 
        nodeOptimizer2.nodeIpJson = json2;
      } catch (Exception exception) {}
    } 
    boolean foundAgent = strIpOpt;
    JSONObject nodeIpJson = nodeOptimizer2.nodeIpJson;
    int scene = nodeOptimizer2.suggestIpSceneCode;
    // Refresh the stream source when its data is at least five minutes old
    long elapsed = SystemClock.elapsedRealtime() - streamSource.lastUpdateTime;
    if (elapsed >= 300000L) {
      // The refresh is only posted, so this report still uses the current cachedUrl.
      BackgroundTask task = new BackgroundTask(streamSource, 271);
      PusherUtils.postRunnable(streamSource.pushSession.handler, task);
    } 
    String selectedIp = streamSource.cachedUrl;
    String rid = "";
    try {
      JSONObject nodeInfo = new JSONObject();
      // Any JSONException is logged and node_optimize_info is left out of the report.
      nodeInfo = nodeInfo.put("hit_node_optimize", hitNodeOptimize);
      nodeInfo = nodeInfo.put("suggest_ip_scene_code", scene);
      nodeInfo = nodeInfo.put("evaluator_symbol", symbol);
      nodeInfo = nodeInfo.put("enable_node_probe_poll", foundAgent);
      nodeInfo = nodeInfo.put("node_probe_ips", PusherUtils.toJson(nodeIpJson));
      nodeInfo = nodeInfo.put("enable_strategy_node_opt", strategyNodeOpt);
      nodeInfo = nodeInfo.put("request_id", rid);
      nodeInfo = nodeInfo.put("dns_server_ip", selectedIp);
      nodeInfo = nodeInfo.put("strategy_node_optimizer_infos", null);
      json.put("node_optimize_info", nodeInfo);
    } catch (JSONException e) {
      PusherUtils.logError(e);
    } 
  }
  
  @Override
  public final boolean collectStatics(StaticsReport report, StaticsSnapshot output) {
    LiveMediaStreamWrapper wrapper = this.connectionContext.getMediaStream();
    MediaEncodeStream encodeStream = (wrapper != null) ? wrapper.mediaEncodeStream : null;
    boolean encodeSuccess = false;
    if (encodeStream != null) {
      encodeSuccess = encodeStream.getStaticsReport(report);
      output.vencRealFps = report.getDouble("estream_venc_real_fps");
      output.sendEncodeFps = report.getDouble("estream_send_encode_fps");
      output.transportRealFps = report.getDouble("estream_transport_real_fps");
      output.vencRealBps = report.getDouble("estream_venc_real_bps");
      output.transportRealBps = report.getDouble("estream_transport_real_bps");
      output.aencRealBps = report.getDouble("estream_aenc_real_bps");
      // Drop counts and transport duration are truncated to int before being stored.
      double videoDropCount = (int)report.getDouble("estream_video_drop_count");
      output.videoDropCount = (int)videoDropCount;
      videoDropCount = (int)report.getDouble("estream_transport_video_drop_count");
      output.transportVideoDropCount = (int)videoDropCount;
      double transportDuration = (int)report.getDouble("estream_transport_duration");
      output.transportDuration = (int)transportDuration;
      output.transportPackageDelay = report.getDouble("estream_transport_package_delay");
      int psnrKeyFrame = report.getInt("estream_video_enc_psnr_key_frame");
      output.psnrKeyFrame = psnrKeyFrame;
      int psnrNoKeyFrame = report.getInt("estream_video_enc_psnr_no_key_frame");
      output.psnrNoKeyFrame = psnrNoKeyFrame;
      report.getInt("estream_audio_stream_db");
      int realVideoGop = report.getInt("estream_real_video_gop");
      output.realVideoGop = realVideoGop;
    } 
    RtmpPushSession rtmpSession = (RtmpPushSession)this.connectionContext.getRtmpSession();
    if (rtmpSession != null) {
      // The transport report is requested only after the encoder succeeded; a null transport or a
      // failed report makes the result false.
      if (encodeSuccess) {
        Transport transport = rtmpSession.transport;
        encodeSuccess = (transport != null && transport.getStaticsReport(report));
      } 
      // Statistics 1 and 1001 are narrowed to int while 3, 4 and 10 are stored as returned.
      output.statValue1 = (int)rtmpSession.getStatValue(1);
      output.statValue1001 = (int)rtmpSession.getStatValue(1001);
      output.statValue3 = rtmpSession.getStatValue(3);
      output.statValue4 = rtmpSession.getStatValue(4);
      output.statValue10 = rtmpSession.getStatValue(10);
      StreamSource streamSource = (StreamSource)this.connectionContext.getStreamSource();
      if (streamSource != null)
        streamSource.getPlayUrl();
      // The connection state is copied only when an RTMP session exists.
      output.connectionState = this.connectionState;
      return encodeSuccess;
    } 
    return encodeSuccess;
  }
  
  @Override
  public final void onBitrateChanged(int oldBitrate, int newBitrate) {
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      long timestamp = System.currentTimeMillis();
      // The task takes the new bitrate before the old one, the reverse of this method's parameter
      // order.
      PusherUtils.postRunnable(collector.handler, new BitrateChangeTask(
              collector, timestamp, newBitrate, oldBitrate, 0));
    }
  }
  
  @Override
  public final void onStatusChanged(int statusCode, String description) {
    this.statusCode = statusCode;
    // The status is mirrored into the poll timer so its next result reflects the latest callback.
    this.pollTimer.lastResult = statusCode;
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new StatusChangedTask(
              collector, timestamp, description, statusCode, 5));
    }
  }
  
  @Override
  public final void logFrameCounts(int audioCount, long videoCount) {
    long timeStamp = System.currentTimeMillis();
    JSONObject object = new JSONObject();
    try {
      // A JSONException is logged and whatever fields were set are still appended as one line.
      object.put("time_stamp", timeStamp).put("audio_count", audioCount).put("video_count", videoCount);
    } catch (JSONException e) {
      PusherUtils.logError(e);
    } 
    String json = PusherUtils.toJson(object);
    this.audioCountLog.append(json).append("\n");
  }
  
  @Override
  public final void reportQueueDepth(int videoQueueSize, long audioQueueCount) {
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new QueueDepthTask(
              collector, videoQueueSize, timestamp, audioQueueCount, 1));
    }
  }
  
  @Override
  public final void setEncodeErrorCode(long errorCode, boolean isAudio) {
    // Only the latest code per media type is kept; onStart sets both back to 0 on the reporter's
    // collector.
    if (isAudio) {
      this.audioEncodeErrorCode = errorCode;
    } else {
      this.videoEncodeErrorCode = errorCode;
    } 
  }
  
  @Override
  public final void setEncodeErrorMessage(String errorMsg, boolean isAudio) {
    if (isAudio) {
      this.audioEncodeErrorMsg = errorMsg;
    } else {
      this.videoEncodeErrorMsg = errorMsg;
    } 
  }
  
  @Override
  public final void logEncodeFpsAdjust(int oldFps, int newFps) {
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      JSONObject object = new JSONObject();
      // Any failure while building the object is ignored and the partly filled object is still
      // posted.
      try {
        object.put("key", "Adjust videoEncodeFps");
        object.put("lastEncodeFps", oldFps);
        object.put("newEncodeFps", newFps);
        object.put("timestamp", System.currentTimeMillis());
      } catch (Exception exception) {}
      PusherUtils.postRunnable(collector.handler, new BackgroundTask(object, 297));
    } 
  }
  
  @Override
  public final void recordSendStall(int stallReason, long stallDurationUs, boolean isAudio) {
    // Counters grow only when stall statistics are enabled, the duration is not negative and the
    // reason is 0 or 1. For example, an audio stall with reason 1 and 2000 adds 2000 to
    // audioStallTimeType1 and one to its count.
    if (isStallStatsEnabled() && 
      this.stallStats != null)
      if (stallDurationUs >= 0L)
        if (isAudio) {
          if (stallReason == 1) {
            this.stallStats.audioStallTimeType1 += stallDurationUs;
            this.stallStats.audioStallCountType1++;
          } else if (stallReason == 0) {
            this.stallStats.audioStallTimeType0 += stallDurationUs;
            this.stallStats.audioStallCountType0++;
          } 
        } else if (stallReason == 1) {
          this.stallStats.videoStallTimeType1 += stallDurationUs;
          this.stallStats.videoStallCountType1++;
        } else if (stallReason == 0) {
          this.stallStats.videoStallTimeType0 += stallDurationUs;
          this.stallStats.videoStallCountType0++;
        }   
    // The log entry is written for every call, whatever the reason, duration or enable switch.
    long timeStamp = System.currentTimeMillis();
    JSONObject object = new JSONObject();
    try {
      object.put("time_stamp", timeStamp).put("stall_type", "send_stall").put("is_audio", isAudio).put("stall_time", stallDurationUs).put("stall_reason", stallReason);
    } catch (JSONException e) {
      PusherUtils.logError(e);
    } 
    this.stallLog.append(object).append("\n");
  }
  
  @Override
  public final void recordRateAdjust(int direction, long newBitrate, String reason) {
    // Only direction 1 counts as up; every other value ends up in the derived down count.
    boolean isUp = (direction == 1);
    String decision = reason;
    // TextUtils.isEmpty is true for both null and "", so either becomes "unknown".
    if (TextUtils.isEmpty(reason))
      decision = "unknown"; 
    this.rateAdjustTimes++;
    if (isUp)
      this.rateAdjustUpTimes++; 
    LiveLogReporter collector = this.sessionRef.get();
    if (collector != null) {
      long lastStall = this.lastStallTime;
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new BitrateAdjustTask(
              collector, timestamp, lastStall, newBitrate, decision));
    } 
    // The value stored here is what the next adjustment passes to its task as lastStall.
    this.lastStallTime = newBitrate;
  }
  
  @Override
  public final void recordFpsAdjust(int oldFps, int newFps, String reason) {
    this.fpsAdjustTimes++;
    // Equal rates count as down, so 30 to 30 gives "down-" followed by the reason; a null reason
    // is appended as the text "null".
    String direction = (newFps > oldFps) ? "up-" : "down-";
    StringBuilder sb = StringBuilderUtils.newBuilder();
    sb.append(direction);
    sb.append(reason);
    String decision = StringBuilderUtils.build(sb);
    LiveLogReporter collector = sessionRef.get();
    if (collector != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(collector.handler, new FpsAdjustTask(
              collector, oldFps, newFps, timestamp, decision, 5));
    } 
  }
  
  @Override
  public final void setFrameCounters(int localDelayed, int localBlocked, int remoteBlocked) {
    if (this.streamRefHolder != null)
      this.streamRefHolder.connectState = new FrameCounters(localDelayed, localBlocked, remoteBlocked); 
  }
  
  @Override
  public final void onConnectionStateChanged(long streamId, int statusCode, int eventCode, boolean isConnected, String message) {
    long currentTime = System.currentTimeMillis();
    this.statusCode = statusCode;
    this.pollTimer.lastResult = statusCode;
    this.lastEventCode = eventCode;
    this.isConnected = isConnected;
    // Only a status of 200 starts the timer used by getElapsedTime and reportFrameStatus; other
    // codes leave startTime unchanged.
    if (statusCode == 200)
      this.startTime = currentTime;
    LiveLogReporter session = sessionRef.get();
    if (session != null) {
      long timestamp = System.currentTimeMillis();
      PusherUtils.postRunnable(session.handler, new ConnectFailTask(
              session, timestamp, statusCode, eventCode, isConnected,
              streamId, message));
    }
  }
  
  @Override
  public final void setFrameEventInfo(int eventType, int retryCount, int subEvent, String targetIp, long connectionHandle) {
    if (this.streamRefHolder != null)
      this.streamRefHolder.frameEvent = new FrameEventInfo(eventType, retryCount, subEvent, targetIp, connectionHandle); 
  }
  
  @Override
  public final void onStreamStatusUpdate(long streamId, String ipAddress, int statusCode, int eventCode, int eventType, boolean isConnected) {
    long currentTime = System.currentTimeMillis();
    this.statusCode = statusCode;
    this.pollTimer.lastResult = statusCode;
    this.lastEventCode = eventCode;
    this.isConnected = isConnected;
    if (statusCode == 200)
      this.startTime = currentTime;
    // The interval since the last markFrameTime call; it stays 0 if no frame was marked. For
    // example, 1000 then 1450 gives 450 ms.
    long frameInterval = 0L;
    if (this.lastFrameTime != 0L)
      frameInterval = currentTime - this.lastFrameTime; 
    boolean statsEnabled = isStallStatsEnabled();
    // Closes a stall opened by reportFrameStatus: a start of 10000 and a current time of 10800 add
    // 800 ms and one count. A negative duration is skipped, but the pending start is still
    // cleared.
    if (statsEnabled && this.sendStallStartTime > 0L && this.stallStats != null) {
      long stallDuration = currentTime - this.sendStallStartTime;
      if (stallDuration >= 0L) {
        this.stallStats.totalFrameStallTime += stallDuration;
        this.stallStats.frameStallCount++;
      } 
      this.sendStallStartTime = 0L;
    } 
    // A null address keeps the previously recorded CDN IP.
    if (ipAddress != null)
      this.cdnIp = ipAddress; 
    LiveLogReporter session = this.sessionRef.get();
    if (session != null) {
      PusherUtils.postRunnable(session.handler, new ConnectStartTask(
              session, currentTime, statusCode, frameInterval, eventCode, isConnected,
              streamId, eventType));
    }
  }
}
