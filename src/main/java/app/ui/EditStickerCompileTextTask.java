/*
 * Callable singleton that returns the shared EmptyList.INSTANCE inside a named trace section, so
 * every call yields the same empty list object.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class EditStickerCompileTextTask<V> implements Callable {
    public static final EditStickerCompileTextTask INSTANCE = new EditStickerCompileTextTask<>();

    @Override
    public final Object call() {
        EmptyList emptyList;
        TraceTest.beginSection("EditStickerScene@bf5d.compileText$2");
        emptyList = EmptyList.INSTANCE;
        TraceTest.endSection("EditStickerScene@bf5d.compileText$2");
        return emptyList;
    }
}
