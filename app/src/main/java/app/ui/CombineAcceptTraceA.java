/*
 * Opens and immediately closes a named trace section each time it is handed a value; the value
 * itself is ignored.
 */
package app.ui;

public final class CombineAcceptTraceA<T> implements Consumer2 {
    public static final CombineAcceptTraceA INSTANCE = new CombineAcceptTraceA<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveCombineReqeust@92d7.doCombineRequest$1$onResponse$2");
        TraceLogger.end("LiveCombineReqeust@92d7.doCombineRequest$1$onResponse$2");
    }
}
