/*
 * Turns engine callbacks for one session into session state changes and front-end events.
 * Recording start stops the speech timer. Volume frames are buffered and pushed as three-sample
 * batches at most once per 200 ms. An error message fails the session, and a recognition result
 * publishes success or timeout before the session is torn down. All timers and sink events go
 * through the manager's main-thread handler.
 */
package app.ui;

import runnables.SpeechEventRunnable;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.ss.android.ugc.aweme.config.ASRSpeechOptions;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 引擎事件分发器
 */
public final class AsrSpeechListener implements SpeechEngine.SpeechListener {
    public final AsrSession session;

    public AsrSpeechListener(AsrSession session) {
        this.session = session;
    }

    @Override
    public final void onSpeechMessage(int type, byte[] data, int len) {
        switch (type) {
            // 录音机启动完毕，说话开始
            case 1201: {
                // Once this flag is set, volume frames stop scheduling the speech timeout, and the
                // pending timeout is removed here.
                session.speechStarted = true;
                Runnable speechRunnable = session.speechTimeout;
                if (speechRunnable != null) {
                    AsrSessionManager.mainHandler.removeCallbacks(speechRunnable);
                }
                session.speechTimeout = null;
                return;
            }
            // 录音机音量回调
            case 1600: {
                float volume;
                Float parseFloat;
                // The payload is the volume as text. Missing or unparseable data counts as 0, and
                // other values are clamped to 0..1, so "1.7" becomes 1.0.
                if (data != null && (parseFloat = NumberParser.parseFloat(new String(data, Charsets.UTF_8))) != null) {
                    volume = MathUtils.clamp(parseFloat, 0.0f, 1.0f);
                } else {
                    volume = 0.0f;
                }
                session.volumes.add(Float.valueOf(volume));

                if (!session.speechStarted && volume > ((ASRSpeechOptions) AsrOptionsHolder.options.getValue()).getVolumeThreshold()) {
                    AsrSessionManager.INSTANCE.scheduleSpeechTimeout(session);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // A batch goes out only when at least 200 ms have passed since the last push; in
                // between, frames just accumulate.
                if (currentTimeMillis - session.lastPushTime >= 200) {
                    JSONArray asrVolume = new JSONArray();
                    // Each buffered value is multiplied by 10 and clamped again before sampling,
                    // so 0.03 becomes 0.3 and anything from 0.1 up becomes 1.0.
                    synchronized (session.volumes) {
                        int size = session.volumes.size();
                        for (int i = 0; i < size; i++) {
                            session.volumes.set(i, MathUtils.clamp(session.volumes.get(i).floatValue() * 10, 0.0f, 1.0f));
                        }
                        // Exactly three values are sent. For scaled values 0.1, 0.5, 1.0, 0.3, 0.8
                        // the batch is 0.1, 1.0, 0.8. For 0.2 and 0.6 it is 0.2, 0.4, 0.6. A
                        // single value is repeated, and an empty buffer gives three zeros.
                        if (size >= 3) {
                            asrVolume.put(session.volumes.get(0));
                            asrVolume.put(session.volumes.get(size / 2));
                            asrVolume.put(session.volumes.get(size - 1));
                        } else if (size == 2) {
                            asrVolume.put(session.volumes.get(0));
                            asrVolume.put(Float.valueOf((session.volumes.get(0).floatValue() + session.volumes.get(1).floatValue()) / 2.0f));
                            asrVolume.put(session.volumes.get(1));
                        } else if (size == 1) {
                            asrVolume.put(session.volumes.get(0));
                            asrVolume.put(session.volumes.get(0));
                            asrVolume.put(session.volumes.get(0));
                        } else {
                            asrVolume.put(Float.valueOf(0.0f));
                            asrVolume.put(Float.valueOf(0.0f));
                            asrVolume.put(Float.valueOf(0.0f));
                        }
                        // The buffer is cleared and lastPushTime advances even with no sink
                        // attached, so those frames are dropped rather than piling up.
                        session.volumes.clear();
                    }
                    session.lastPushTime = currentTimeMillis;

                    // 在主线程推送音量数据
                    AsrEventSink sink = session.eventSink;
                    if (sink != null) {
                        ThreadUtils.postRunnable(AsrSessionManager.mainHandler, new SpeechEventRunnable(sink, session, asrVolume, 5));
                        return;
                    }
                }
                return;
            }
            // 错误回调
            case 1003: {
                String fallbackMessage = "unknown";
                Integer unknownCode = -1;
                Pair pair;
                // Error details default to code -1. A null payload gives message unknown, and
                // invalid JSON gives the parse exception's message. A missing err_code or err_msg
                // falls back to -1 or an empty string.
                if (data == null) {
                    pair = new Pair<>(unknownCode, "unknown");
                } else {
                    Object parsed;
                    try {
                        JSONObject jSONObject = new JSONObject(new String(data, Charsets.UTF_8));
                        int errCode = jSONObject.optInt("err_code", -1);
                        String errMsg = jSONObject.optString("err_msg", "");
                        parsed = new Pair<>(errCode, errMsg);
                        CallResult.constructor_impl(parsed);
                    } catch (Throwable th) {
                        parsed = new CallFailure(th);
                        CallResult.constructor_impl(parsed);
                    }
                    Throwable error = CallResult.exceptionOrNull_impl(parsed);
                    String message;
                    pair = (Pair) (error != null
                            ? new Pair<>(unknownCode, (message = error.getMessage()) != null ? message : fallbackMessage)
                            : parsed);
                }
                int intValue = ((Number) pair.getFirst()).intValue();
                String errMsg = (String) pair.getSecond();
                // Removes and releases the session and publishes a fail event carrying this code
                // and message.
                AsrSessionManager.failSession(session, intValue, errMsg);
                return;
            }
            // 识别结果
            case 1204: {
                parseResult:
                {
                    // A null payload, no result array, no first element or blank text each jump
                    // straight to teardown without publishing anything.
                    if (data != null) {
                        Object parsed;
                        try {
                            JSONObject jSONObject = new JSONObject(new String(data, Charsets.UTF_8));
                            JSONArray results = jSONObject.optJSONArray("result");
                            if (results == null) {
                                break parseResult;
                            }
                            JSONObject firstResult = results.optJSONObject(0);
                            if (firstResult == null) {
                                break parseResult;
                            }
                            String text = firstResult.optString("text");
                            if (text == null || StringsKt.isBlank(text)) {
                                break parseResult;
                            }
                            parsed = new Pair<>(text, jSONObject.optString("reqid"));
                            CallResult.constructor_impl(parsed);
                        } catch (Throwable th) {
                            parsed = new CallFailure(th);
                            CallResult.constructor_impl(parsed);
                        }
                        // A JSON parse exception is treated like a missing result: nothing is
                        // published, but teardown still runs.
                        Pair pair = (Pair) (!CallResult.isFailure_impl(parsed) ? parsed : null);
                        if (pair != null) {
                            String resultText = (String) pair.getFirst();
                            String requestId = (String) pair.getSecond();
                            // The status is timeout when the session's timedOut flag is already
                            // set, so a result arriving after a timeout is still delivered with
                            // that status.
                            String status = session.timedOut ? "timeout" : "success";
                            long elapsed = System.currentTimeMillis() - session.startTime;
                            long duration = elapsed >= 0L ? elapsed : 0L;
                            AsrSessionManager.publishEvent(session.eventSink, session.sessionId, status, resultText, null, null, duration, requestId);
                        }
                    }
                }
                // Teardown runs after every result message. Timers are cancelled, the session
                // leaves the map so later finish or cancel calls return false, and the engine is
                // released.
                AsrSessionManager.cancelSessionTimers(session);
                AsrSessionManager.sessions.remove(session.sessionId);
                AsrSessionManager.release(session);
                return;
            }
            default: {
                return;
            }
        }
    }
}
