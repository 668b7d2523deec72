/*
 * Consumer whose accept ignores its argument and only records a matching trace begin and end; one
 * shared instance is exposed.
 */
package app.ui;

public final class MusicInfoNoOpConsumer<T> implements Consumer2 {
    public static final MusicInfoNoOpConsumer instance = new MusicInfoNoOpConsumer();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveMusicDialog@ab7.updateMusicInfo$3");
        TraceLogger.end("LiveMusicDialog@ab7.updateMusicInfo$3");
    }
}
