/*
 * Runnable tasks that send an SEI message through a LivePusher2 and write the returned code into
 * the first slot of a caller-supplied int array. The constructor stores the pusher, the array and
 * the message arguments, and run() picks a static body by kind. Kind 0 calls doSendSeiField
 * directly. Kind 1 calls invokeCommand, but first asks the shared RateLimiter3 from
 * ConfigHolder116 whether the key may be sent when the message is both a key frame and allowed to
 * cover. Each body brackets its work with TraceLogger begin and end marks.
 */
package Y;

import X.ConfigHolder116;
import X.LivePusher2;
import X.RateLimiter3;
import X.TraceLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ARunnableS0S1322000_20 implements Runnable {
    public final int kind;
    public Object pusher;
    /**
     * Holds an int[] whose index 0 receives the send result. The caller keeps the array and reads
     * the code from it after run() returns.
     */
    public Object result;
    public String key;
    public Object value;
    public int repeatCount;
    public boolean keyFrame;
    public boolean allowCover;
    public int mode;

    public static final void runSendSeiMessage(ARunnableS0S1322000_20 task) {
        LivePusher2 pusher = (LivePusher2) task.pusher;
        int[] result = (int[]) task.result;
        String key = task.key;
        Object value = task.value;
        int repeatCount = task.repeatCount;
        boolean keyFrame = task.keyFrame;
        boolean allowCover = task.allowCover;
        int mode = task.mode;
        int code;
        // getClass() throws NullPointerException for a null pusher before any trace mark is
        // written.
        pusher.getClass();
        TraceLogger.begin("VeLivePusherWrapper@9eaa.sendSeiMessage$1L");
        code = pusher.doSendSeiField(key, value, repeatCount, keyFrame, allowCover, mode);
        result[0] = code;
        TraceLogger.end("VeLivePusherWrapper@9eaa.sendSeiMessage$1L");
    }

    public static final void runSendSeiMessageKFrameOpt(ARunnableS0S1322000_20 task) {
        LivePusher2 pusher = (LivePusher2) task.pusher;
        int[] result = (int[]) task.result;
        String key = task.key;
        Object value = task.value;
        int repeatCount = task.repeatCount;
        boolean keyFrame = task.keyFrame;
        boolean allowCover = task.allowCover;
        int mode = task.mode;
        int code = 0;
        pusher.getClass();
        TraceLogger.begin("VeLivePusherWrapper@9eaa.sendSeiMessageKFrameOpt$1L");
        // Only messages with both keyFrame and allowCover set go through the limiter; all others
        // go straight to invokeCommand.
        if (keyFrame) {
            if (allowCover) {
                // Messages with both flags set are throttled per key
                RateLimiter3 limiter = ConfigHolder116.config;
                String checkedKey = key;
                // A refused key leaves code at 0, and nothing is sent.
                if (!limiter.isAllowed(checkedKey)) {
                    code = 0;
                } else {
                    // Before sending, the key's entry is set to now plus the limiter's interval;
                    // for example, an interval of 1000 at time 5000 stores 6000.
                    Map<String, Long> nextAllowedTimes = limiter.nextAllowedTimes;
                    ((ConcurrentHashMap<String, Long>) nextAllowedTimes).put(key,
                            Long.valueOf(System.currentTimeMillis() + limiter.interval));
                    code = pusher.invokeCommand(key, value, repeatCount, keyFrame, allowCover, mode);
                }
            } else {
                code = pusher.invokeCommand(key, value, repeatCount, keyFrame, allowCover, mode);
            }
        } else {
            code = pusher.invokeCommand(key, value, repeatCount, keyFrame, allowCover, mode);
        }
        result[0] = code;
        TraceLogger.end("VeLivePusherWrapper@9eaa.sendSeiMessageKFrameOpt$1L");
    }

    /**
     * The short form sets repeatCount 1, keyFrame and allowCover true and mode 0. A kind 1 task
     * built with it therefore always passes through the limiter check.
     */
    public ARunnableS0S1322000_20(LivePusher2 pusher, int[] result, String key, Object value, int kind) {
        this.kind = kind;
        this.pusher = pusher;
        this.result = result;
        this.key = key;
        this.value = value;
        this.repeatCount = 1;
        this.keyFrame = true;
        this.allowCover = true;
        this.mode = 0;
    }

    public ARunnableS0S1322000_20(LivePusher2 pusher, int[] result, String key, Object value, int repeatCount,
            boolean keyFrame, boolean allowCover, int mode, int kind) {
        this.kind = kind;
        this.pusher = pusher;
        this.result = result;
        this.key = key;
        this.value = value;
        this.repeatCount = repeatCount;
        this.keyFrame = keyFrame;
        this.allowCover = allowCover;
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Prefixes Object's default string with the kind, so tasks of different kinds can be told
        // apart in logs.
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // A kind other than 0 or 1 makes run() do nothing, and result stays untouched.
        switch (kind) {
            case 0: runSendSeiMessage(this); break;
            case 1: runSendSeiMessageKFrameOpt(this); break;
        }
    }
}
