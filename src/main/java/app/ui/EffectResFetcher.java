/*
 * Contract for fetching the main draft and main script effects, plus a keyed call named
 * cancelFetch that takes a callback.
 */
package app.ui;

public interface EffectResFetcher {
    void cancelFetch(FetchCallback6 onResult, String resourceKey);

    void fetchMainDraft(boolean refreshCache, ResultCallback55 callback);

    void fetchMainScript(boolean refreshCache, ResultCallback55 callback);
}
