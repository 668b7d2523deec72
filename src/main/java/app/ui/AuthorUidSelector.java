/*
 * Supplies a key selector that keys each entry by the author uid of its second argument, plus a
 * static helper that delegates a story comparison.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;

import java.util.List;

public final class AuthorUidSelector extends SubscriptionRegistry2 {
    public static final AuthorUidSelector INSTANCE = new AuthorUidSelector();

    public AuthorUidSelector() {
        super();
    }

    @Override
    public final Object selectKey(Object v1, Object v2) {
        // The first argument is ignored; a second argument of any other type throws
        // ClassCastException.
        return AwemeExtKt.getAuthorUid((Aweme) v2);
    }

    public static final List diffProperties(UserStory story, UserStory originStory) {
        // The receiver is originStory, with story passed as the argument.
        return originStory.diffProperties(story);
    }
}
