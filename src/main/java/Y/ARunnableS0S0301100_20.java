/*
 * Runnables that report live-streaming events and performance samples, dispatched by taskType.
 * Task 0 builds a JSON log of an RTMP connect result through a LiveLogReporter and hands it to the
 * reporter's logger; tasks 1 to 6 forward sampling, lock, binder, message, CPU and memory data to
 * the matching LiveDelivery method. service, metrics and extraState change type with the task and
 * are cast to what each helper expects. None of these helpers use ExceptionFilter, so any
 * throwable other than the caught JSONException propagates out of run().
 */
package Y;

import app.ui.BinaryData;
import app.ui.CpuData;
import app.ui.ConnectState4;
import app.ui.FrameEventInfo;
import app.ui.LiveDelivery;
import app.ui.LiveLogReporter;
import app.ui.MemoryData;
import app.ui.MessageRecordData;
import app.ui.PrimaryResult;
import app.ui.SecondaryResult;
import app.ui.ViewUtils5;
import app.ui.TraceLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S0301100_20 implements Runnable{
    public final int taskType;
    /**
     * A LiveLogReporter for task 0 and a LiveDelivery for tasks 1 to 6.
     */
    public Object service;
    public long eventTime;
    /**
     * A FrameEventInfo for task 0; for tasks 1 to 6, the data type named in each helper's cast.
     */
    public Object metrics;
    /**
     * A ConnectState4 for task 0; a JSONObject passed straight through in tasks 1 to 6.
     */
    public Object extraState;
    /**
     * Logged as has_first_connected in task 0 and passed as the first argument of every deliver
     * call.
     */
    public int firstConnectedFlag;

    public ARunnableS0S0301100_20(Object service, long timestamp, Object metrics, Object extra, int state,int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.eventTime = timestamp;
        this.metrics = metrics;
        this.extraState = extra;
        this.firstConnectedFlag = state;
    }

    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                ARunnableS0S0301100_20.runRtmpConnectResult(this);
                return;
            case 1:
                ARunnableS0S0301100_20.runDeliverSampling(this);
                return;
            case 2:
                ARunnableS0S0301100_20.runDeliverLock(this);
                return;
            case 3:
                ARunnableS0S0301100_20.runDeliverBinder(this);
                return;
            case 4:
                ARunnableS0S0301100_20.runDeliverMessages(this);
                return;
            case 5:
                ARunnableS0S0301100_20.runDeliverCpu(this);
                return;
            case 6:
                ARunnableS0S0301100_20.runDeliverMemory(this);
                return;
            default:
                return;
        }
    }

    public static final void runRtmpConnectResult(ARunnableS0S0301100_20 $this) {
        LiveLogReporter reporter = (LiveLogReporter) $this.service;
        FrameEventInfo eventInfo = (FrameEventInfo) $this.metrics;
        ConnectState4 connectState = (ConnectState4) $this.extraState;
        TraceLogger.beginSection("VeLiveLogService@5388.onRTMPConnectResult$1L");
        // Only the event time is passed, with a null first argument; a null result skips logging
        // entirely.
        JSONObject logData = reporter.buildBaseLog(null, $this.eventTime);
        if (logData != null) {
            try {
                // Each put returns the same JSONObject, so the chain adds all ten keys before
                // logging; a JSONException from any put stops the chain, skips logging and is
                // handed to ViewUtils5.logError.
                logData.put("event_key", "connect_result").put("scene_code", eventInfo.sceneCode).put("connect_success", connectState.connectSuccess).put("has_first_connected", $this.firstConnectedFlag).put("retry_cnt", connectState.retryCount).put("stream_retry_cnt", connectState.streamRetryCount).put("rtmp_code1", eventInfo.rtmpCode1).put("rtmp_code2", eventInfo.rtmpCode2).put("rtmp_code3", eventInfo.rtmpCode3).put("rtmp_msg", eventInfo.rtmpMessage);
                reporter.logger.log(logData);
            } catch (JSONException e) {
                ViewUtils5.logError(e);
            }
        }
        TraceLogger.endSection("VeLiveLogService@5388.onRTMPConnectResult$1L");
    }


    /**
     * Tasks 1 to 6 share one shape: open a section, pass the flag, the time, the cast metrics and
     * the extraState to LiveDelivery, then close the section.
     */
    public static final void runDeliverSampling(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverSampling$1L");
        ((LiveDelivery) $this.service).deliverSampling($this.firstConnectedFlag, $this.eventTime, (BinaryData) $this.metrics, (JSONObject) $this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverSampling$1L");
    }

    public static final void runDeliverLock(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverLock$1L");
        ((LiveDelivery) $this.service).deliverLock($this.firstConnectedFlag, $this.eventTime, (SecondaryResult) $this.metrics, (JSONObject) $this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverLock$1L");
    }

    public static final void runDeliverBinder(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverBinder$1L");
        ((LiveDelivery) $this.service).deliverBinder($this.firstConnectedFlag, $this.eventTime, (PrimaryResult) $this.metrics,(JSONObject)$this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverBinder$1L");
    }

    public static final void runDeliverMessages(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverMessages$1L");
        ((LiveDelivery) $this.service).deliverMessages($this.firstConnectedFlag, $this.eventTime, (MessageRecordData) $this.metrics,(JSONObject)$this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverMessages$1L");
    }

    public static final void runDeliverCpu(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverCpu$1L");
        ((LiveDelivery) $this.service).deliverCpu($this.firstConnectedFlag, $this.eventTime, (CpuData) $this.metrics,(JSONObject)$this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverCpu$1L");
    }

    public static final void runDeliverMemory(ARunnableS0S0301100_20 $this) {
        TraceLogger.beginSection("Delivery@5dd5.deliverMemory$1L");
        ((LiveDelivery) $this.service).deliverMemory($this.firstConnectedFlag, $this.eventTime, (MemoryData) $this.metrics,(JSONObject)$this.extraState);
        TraceLogger.endSection("Delivery@5dd5.deliverMemory$1L");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
