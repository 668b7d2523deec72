/*
 * Stateless BiFunction2 that merges two DownloadResult9 values through MusicLocalFallback.merge;
 * one shared INSTANCE serves all callers.
 */
package app.ui;

public final class ResultMerger<T1, T2, R> implements BiFunction2 {

    public static final ResultMerger INSTANCE = new ResultMerger<>();

    @Override
    public final Object apply(Object first, Object second) {
        return MusicLocalFallback.merge((DownloadResult9) first, (DownloadResult9) second);
    }
}
