/*
 * Callable singleton that returns the shared EmptyList.INSTANCE inside its named trace section.
 * Every call gives back the same object.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class FtcCompileTextTask<V> implements Callable {
    public static final FtcCompileTextTask INSTANCE = new FtcCompileTextTask<>();

    @Override
    public final Object call() {
        EmptyList emptyList;
        TraceTest.beginSection("FTCEditStickerScene@9f08.compileText$1");
        emptyList = EmptyList.INSTANCE;
        TraceTest.endSection("FTCEditStickerScene@9f08.compileText$1");
        return emptyList;
    }
}
