/*
 * Reports the outcome of three kinds of detection trigger, either success or error, as logged
 * events through a single Consumer2 callback. The constructor fixes a branch number, and accept()
 * uses it to route the incoming object to one of six static handlers. Each handler opens a
 * TraceLogger span with its own label. It then casts the object to BaseResponse on success or to
 * Throwable on error. It builds an event from the stored message, start time and
 * DetectReporter.buildParams output, adds fields, calls eventLogger and closes the same span.
 */
package Y;

import X.Consumer2;
import X.DetectReporter;
import X.EventLogBuilder;
import X.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.message.MsgDetectMessage;

public class MessageDetectConsumer implements Consumer2 {
    //定义成员变量
    public final int branch;//用于定义是哪个方法调用的
    /**
     * Held as Object and cast back to DetectReporter and MsgDetectMessage by every handler;
     * because these fields are public and not final, reassigning one to another type makes those
     * casts throw ClassCastException.
     */
    public Object reporter;
    public Object message;
    /**
     * Passed unchanged to buildEvent by each handler, alongside the message.
     */
    public long startTime;

    public MessageDetectConsumer(DetectReporter reporter, MsgDetectMessage message, long startTime, int branch) {
        this.branch = branch;
        this.reporter = reporter;
        this.message = message;
        this.startTime = startTime;
    }


    @Override
    public final void accept(Object obj) {
        // Even branches handle success and odd branches handle errors, paired 0/1, 2/3 and 4/5;
        // for example, branch 3 given an IOException runs onTriggerHttpOptimizeDetectError, which
        // logs success false and error_name "IOException".
        switch (this.branch) {
            case 0:
                onTriggerHttpDetectSuccess(
                        this,
                        obj
                );
                break;
            case 1:
                onTriggerHttpDetectError(
                        this,
                        obj
                );
                break;
            case 2:
                onTriggerHttpOptimizeDetectSuccess(
                        this,
                        obj
                );
                break;
            case 3:
                onTriggerHttpOptimizeDetectError(
                        this,
                        obj
                );
                break;
            case 4:
                onTriggerWsUplinkDetectSuccess(
                        this,
                        obj
                );
                break;
            case 5:
                onTriggerWsUplinkDetectError(
                        this,
                        obj
                );
                break;

            // An unmatched branch drops obj without logging any event or trace span.
            default:
        }


    }

    /**
     * obj must be a BaseResponse; params are built with flags true, false, false and number 6,
     * which the paired error handler repeats so both outcomes share the same params.
     */
    public static final void onTriggerHttpDetectSuccess(MessageDetectConsumer consumer, Object obj) {
        TraceLogger.begin("MessageDetectListener@1c48.triggerHttpDetect$1");
        BaseResponse resp = (BaseResponse) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, true, false, false, 6)
        );
        // put takes the value first and the key second, here copying the response's requestType.
        event.put(resp.requestType, "request_type");
        event.put(Boolean.TRUE, "success");
        // Called only after every field has been put, and just before the span is closed.
        event.eventLogger();
        TraceLogger.end("MessageDetectListener@1c48.triggerHttpDetect$1");
    }



    /**
     * obj must be a Throwable; its message may be null and is put unchanged under error_message.
     */
    public static final void onTriggerHttpDetectError(MessageDetectConsumer consumer, Object obj) {
        TraceLogger.begin("MessageDetectListener@1c48.triggerHttpDetect$2");
        Throwable throwable = (Throwable) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, true, false, false, 6)
        );
        event.put(Boolean.FALSE, "success");
        // getSimpleName drops the package, so java.net.SocketTimeoutException is logged as
        // "SocketTimeoutException".
        event.put(throwable.getClass().getSimpleName(), "error_name");
        event.put(throwable.getMessage(), "error_message");
        event.eventLogger();
        TraceLogger.end("MessageDetectListener@1c48.triggerHttpDetect$2");
    }

    /**
     * Same steps as the plain HTTP success handler, differing only in the params flags false,
     * false, true and number 3, and in its trace label.
     */
    public static final void onTriggerHttpOptimizeDetectSuccess(MessageDetectConsumer consumer, Object obj) {
        TraceLogger.begin("MessageDetectListener@1c48.triggerHttpOptimizeDetect$1");
        BaseResponse response = (BaseResponse) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, false, false, true, 3)
        );
        event.put(response.requestType, "request_type");
        event.put(Boolean.TRUE, "success");
        event.eventLogger();
        TraceLogger.end("MessageDetectListener@1c48.triggerHttpOptimizeDetect$1");
    }

    /**
     * Error counterpart of the optimize branch, reusing its params so success and error events
     * differ only in the added fields.
     */
    public static final void onTriggerHttpOptimizeDetectError(MessageDetectConsumer consumer, Object obj) {
        TraceLogger.begin("MessageDetectListener@1c48.triggerHttpOptimizeDetect$2");
        Throwable throwable = (Throwable) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, false, false, true, 3)
        );
        event.put(Boolean.FALSE, "success");
        event.put(throwable.getClass().getSimpleName(), "error_name");
        event.put(throwable.getMessage(), "error_message");
        event.eventLogger();
        TraceLogger.end("MessageDetectListener@1c48.triggerHttpOptimizeDetect$2");

    }


    /**
     * WebSocket uplink success uses params flags false, true, false and number 5, shared with its
     * error handler.
     */
    public static final void onTriggerWsUplinkDetectSuccess(MessageDetectConsumer consumer, Object obj) {
        // 使用TraceLogger记录方法执行开始
        TraceLogger.begin("MessageDetectListener@1c48.triggerWsUplinkDetect$1");
        // 将传入的对象转换为BaseResponse类型
        BaseResponse resp = (BaseResponse) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        // 设置事件日志的消息为当前MsgDetectMessage对象
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, false, true, false, 5)
        );
        // 设置事件日志的请求类型
        event.put(resp.requestType, "request_type");
        // 设置事件日志为成功状态
        event.put(Boolean.TRUE, "success");
        // 触发事件日志记录
        event.eventLogger();
        // 结束TraceLogger记录
        TraceLogger.end("MessageDetectListener@1c48.triggerWsUplinkDetect$1");
    }




    /**
     * Records the uplink error's class name and message with success false, using the same params
     * as the uplink success handler.
     */
    public static final void onTriggerWsUplinkDetectError(MessageDetectConsumer consumer, Object obj) {
        TraceLogger.begin("MessageDetectListener@1c48.triggerWsUplinkDetect$2");
        Throwable throwable = (Throwable) obj;
        DetectReporter reporter = (DetectReporter) consumer.reporter;
        EventLogBuilder event = DetectReporter.buildEvent(
                (MsgDetectMessage) consumer.message,
                consumer.startTime,
                DetectReporter.buildParams(reporter, false, true, false, 5)
        );
        event.put(Boolean.FALSE, "success");
        event.put(throwable.getClass().getSimpleName(), "error_name");
        event.put(throwable.getMessage(), "error_message");
        event.eventLogger();
        // 结束TraceLogger记录
        TraceLogger.end("MessageDetectListener@1c48.triggerWsUplinkDetect$2");
    }
}
