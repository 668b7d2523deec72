/*
 * Handler pair used by ActionResolver: accepts gates the event, and resolve builds the result for
 * the Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ResolverHandler extends ActionSource2 {
    ResultBase3 resolve(VideoEvent videoEvent, Aweme aweme);

    boolean accepts(VideoEvent videoEvent, Aweme aweme);
}
