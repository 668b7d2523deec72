/*
 * Consumer whose accept ignores its argument and only opens and closes a trace section, both under
 * one label; INSTANCE is shared.
 */
package app.ui;

import X._0FfG;

public final class PaidCollectionExpConsumer<T> implements _0FfG {
    public static final PaidCollectionExpConsumer INSTANCE = new PaidCollectionExpConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SeriesDetailApi$Companion@17d.getPaidCollectionVideoListExp$1$1");
        TraceSection.end("SeriesDetailApi$Companion@17d.getPaidCollectionVideoListExp$1$1");
    }
}
