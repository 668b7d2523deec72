package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AwemeAuthorUtils {
    // Aweme type 13 carries a forwarded item whose author is returned instead.
    public static final User getAwemeAuthor(Aweme aweme) {
        // A null aweme gives a null author. Type 13 without a forward item falls back to its own
        // author.
        if (aweme == null) return null;
        if (aweme.getAwemeType() == 13 && aweme.getForwardItem() != null) {
            return aweme.getForwardItem().getAuthor();
        }
        return aweme.getAuthor();
    }
}
