/*
 * PreloadService that does nothing: the typing event and count states are flows created once in
 * the static initializer, holding an empty list and 0. The timeout is 0, and process and onTimeout
 * return Unit at once without reading their arguments.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

import X._03KS;

/**
 * 预拉取空实现
 */
public final class NoopPreloadService implements PreloadService {
    public static final NoopPreloadService INSTANCE = new NoopPreloadService();
    /**
     * Every caller shares these flow objects through the static fields, and nothing in this class
     * writes to them after creation.
     */
    public static final MutableValueState TYPING_EVENTS_STATE;
    public static final MutableValueState TYPING_COUNT_STATE;

    static {
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        TYPING_EVENTS_STATE = StateFlowSymbols.MutableStateFlow(emptyList);
        // a second flow is created here but not kept
        StateFlowSymbols.MutableStateFlow(emptyList);
        TYPING_COUNT_STATE = StateFlowSymbols.MutableStateFlow(0);
    }

    @Override
    public ValueState<List<TypingIndicatorEvent>> getTypingEvents() {
        return TYPING_EVENTS_STATE;
    }

    @Override
    public ValueState<Integer> getTypingCount() {
        return TYPING_COUNT_STATE;
    }

    @Override
    public int getTypingTimeout() {
        // A zero timeout is reported, matching the count state that stays at 0.
        return 0;
    }

    @Override
    public Object process(TypingIndicatorEventFromSdk typingIndicatorEventFromSdk, _03KS<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onTimeout(long j, String str, _03KS continuation) {
        return Unit.INSTANCE;
    }
}
