/*
 * Declares two suspending calls: one processes a typing indicator event from the SDK, the other
 * handles a timeout with a duration and a reason.
 */
package app.ui;

import kotlin.Unit;

import X._03KS;

/**
 * 预拉取处理接口
 */
public interface PreloadHandler {
    Object process(TypingIndicatorEventFromSdk event,
                               _03KS<? super Unit> continuation);

    Object onTimeout(long duration, String reason,
                                 _03KS continuation);
}
