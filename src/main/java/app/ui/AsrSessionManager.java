/*
 * Tracks live recognition sessions by session ID and ends them by finishing speech, failing,
 * cancelling or releasing the engine. Every timer runnable is posted to and removed from one
 * main-looper handler. Events reach the sink as runnables posted there too, so sink callbacks run
 * on the main thread. Removing a session from the shared map marks it as ended, and failSession
 * and cancelSession both remove it first.
 */
package app.ui;

import runnables.SessionTimeoutRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.config.ASRSpeechOptions;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * 语音识别会话管理器
 */
public final class AsrSessionManager {

    public static final AsrSessionManager INSTANCE = new AsrSessionManager();

    /**
     * Keyed by session ID. A session missing here counts as ended, so finishTalking and
     * cancelSession return false for it.
     */
    public static final ConcurrentHashMap<String, AsrSession> sessions = new ConcurrentHashMap<>();

    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    /**
     * 通知前端识别结果
     */
    public static void publishEvent(AsrEventSink sink, String sessionId, String status, String text, Integer code, String message, long durationMs, String requestId) {
        // A null sink drops the event. Otherwise the event is queued to the main thread and
        // arrives after the caller returns. Code and message are filled only for the fail status.
        if (sink == null) {
            return;
        }
        ThreadUtils.postRunnable(mainHandler, new AsrResultEvent(sink, sessionId, status, text, code, message, durationMs, requestId));
    }

    public static void cancelSessionTimers(AsrSession session) {
        Runnable idleRunnable = session.idleTimeout;
        if (idleRunnable != null) {
            mainHandler.removeCallbacks(idleRunnable);
        }
        session.idleTimeout = null;

        Runnable finishRunnable = session.finishTimeout;
        if (finishRunnable != null) {
            mainHandler.removeCallbacks(finishRunnable);
        }
        session.finishTimeout = null;

        Runnable speechRunnable = session.speechTimeout;
        if (speechRunnable != null) {
            mainHandler.removeCallbacks(speechRunnable);
        }
        session.speechTimeout = null;
    }

    /**
     * 结束说话，等待最终结果；10 秒内无结果则触发超时
     */
    public static boolean finishTalking(String sessionId) {
        // Returns false only for an unknown ID. True comes back even when the directive fails and
        // the session is failed instead.
        AsrSession session = sessions.get(sessionId);
        if (session == null) {
            return false;
        }
        cancelSessionTimers(session);
        int sendDirective = session.engine.sendDirective(1100, "");
        if (sendDirective != 0) {
            failSession(session, sendDirective, "finish talking failed");
            return true;
        }
        Runnable finishRunnable = session.finishTimeout;
        if (finishRunnable != null) {
            mainHandler.removeCallbacks(finishRunnable);
        }
        // The runnable built with code 127 runs after 10000 ms unless a result message first
        // clears it through cancelSessionTimers.
        SessionTimeoutRunnable timeout = new SessionTimeoutRunnable(session, 127);
        session.finishTimeout = timeout;
        ThreadUtils.postDelayed(10000L, mainHandler, timeout);
        return true;
    }

    /**
     * 停止引擎并上报失败
     */
    public static void failSession(AsrSession session, int code, String message) {
        sessions.remove(session.sessionId);
        cancelSessionTimers(session);
        try {
            // The directive's return value and any thrown exception are wrapped and discarded, so
            // the fail event is still published.
            CallResult.constructor_impl(session.engine.sendDirective(1001, ""));
        } catch (Throwable th) {
            CallResult.constructor_impl(new CallFailure(th));
        }
        AsrEventSink sink = session.eventSink;
        String sessionId = session.sessionId;
        Integer errorCode = code;
        long elapsed = System.currentTimeMillis() - session.startTime;
        publishEvent(sink, sessionId, "fail", null, errorCode, message, elapsed < 0L ? 0L : elapsed, null);
        release(session);
    }

    /**
     * 解绑监听并销毁引擎
     */
    public static void release(AsrSession session) {
        try {
            session.engine.setListener(null);
            session.engine.destroyEngine();
            CallResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            CallResult.constructor_impl(new CallFailure(th));
        }
    }

    /**
     * 检测到声音但尚未开始说话时，按连接超时时间安排超时任务
     */
    public static void scheduleSpeechTimeout(AsrSession session) {
        if (session.speechStarted) {
            return;
        }
        Runnable speechRunnable = session.speechTimeout;
        if (speechRunnable != null) {
            mainHandler.removeCallbacks(speechRunnable);
        }
        // Each call replaces the previous timer, so the timeout counts from the latest loud frame.
        // With a connect timeout of 3000 and loud frames at 0 and 500 ms, the code 126 runnable
        // runs at 3500 ms unless recording starts first.
        SessionTimeoutRunnable timeout = new SessionTimeoutRunnable(session, 126);
        session.speechTimeout = timeout;
        BPEAHandler handler = mainHandler;
        ThreadUtils.postDelayed(((ASRSpeechOptions) AsrOptionsHolder.options.getValue()).getConnectTimeOut(), handler, timeout);
    }

    public static boolean cancelSession(String sessionId, boolean publishCancelEvent) {
        // Removal claims the session. A second cancel, or a cancel after fail or result, returns
        // false and publishes nothing.
        AsrSession session = sessions.remove(sessionId);
        if (session == null) {
            return false;
        }
        cancelSessionTimers(session);
        try {
            CallResult.constructor_impl(session.engine.sendDirective(1001, ""));
        } catch (Throwable th) {
            CallResult.constructor_impl(new CallFailure(th));
        }
        // Unlike failSession, the engine is released before any event, and the cancel event is
        // published only on request.
        release(session);
        if (publishCancelEvent) {
            long elapsed = System.currentTimeMillis() - session.startTime;
            publishEvent(session.eventSink, sessionId, "cancel", null, null, null, elapsed >= 0L ? elapsed : 0L, null);
        }
        return true;
    }

}
