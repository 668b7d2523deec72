/*
 * Shared consumer whose accept ignores its value and only opens and closes one trace section back
 * to back.
 */
package app.ui;

public final class BoardTraceConsumer<T> implements Consumer2 {
        public static final BoardTraceConsumer INSTANCE = new BoardTraceConsumer<>();

        @Override
        public final void accept(Object value) {
            TraceLogger.begin("EffectBoardService@8565.addOrRefreshBoard$1$1$3");
            TraceLogger.end("EffectBoardService@8565.addOrRefreshBoard$1$1$3");
        }
    }
