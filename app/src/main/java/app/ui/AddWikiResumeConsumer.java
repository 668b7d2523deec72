/*
 * Singleton consumer that ignores its argument and only opens and closes one named trace section
 * around an empty body.
 */
package app.ui;

public final class AddWikiResumeConsumer<T> implements Consumer2 {
    public static final AddWikiResumeConsumer INSTANCE = new AddWikiResumeConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("AddWikiActivity@9242.onResume$subscribe$2");
        TraceLogger.end("AddWikiActivity@9242.onResume$subscribe$2");
    }
}
