/*
 * Opens and immediately closes a named trace section for each accepted value, and ignores the
 * value.
 */
package app.ui;

public final class CombineResolveTrace<T> implements Consumer2 {
    public static final CombineResolveTrace INSTANCE = new CombineResolveTrace<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveCombineReqeust@92d7.tryResolveResponse$2");
        TraceLogger.end("LiveCombineReqeust@92d7.tryResolveResponse$2");
    }
}
