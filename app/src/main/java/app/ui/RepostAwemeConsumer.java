/*
 * A single-method callback that receives an Aweme; RepostTagSocialDispatch passes its consumed
 * Aweme to each one.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface RepostAwemeConsumer {
    void applyToAweme(Aweme aweme);
}
