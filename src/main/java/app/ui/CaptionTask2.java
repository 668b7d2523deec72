/*
 * Contract for one translatable part of an Aweme: it decides per item about support, cache key and
 * fetching, fetches DATA asynchronously, and exposes ready, data, reset and start state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CaptionTask2<DATA extends TranslationData> {
    boolean isSupported(Aweme aweme);

    String getKey(Aweme aweme);

    boolean shouldFetch(Aweme aweme);

    Observable4<DATA> fetch(CaptionRequest request);

    boolean isReady();

    DATA getData();

    void reset();

    void start();
}
