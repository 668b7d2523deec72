/*
 * Holds an IMUser as a mention candidate, together with the search keyword and SearchMobParam it
 * came with.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class MentionUserItem extends MentionUserBase {
    public final IMUser imUser;
    public final String keyword;
    public final SearchMobParam source;

    public MentionUserItem(IMUser imUser, String str, SearchMobParam source) {
        super(imUser);
        this.imUser = imUser;
        this.keyword = str;
        this.source = source;
    }
}
