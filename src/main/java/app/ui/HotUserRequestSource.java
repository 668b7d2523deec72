/*
 * Supplies search params for the hot-user entry: one ActionLink is built at construction from the
 * aweme and fixed arguments, and every getParams call returns that same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class HotUserRequestSource implements SearchParamsSource {

    public final Aweme aweme;
    public final ActionLink params;

    public HotUserRequestSource(Aweme aweme) {
        this.aweme = aweme;
        this.params = new ActionLink(aweme, "general_search", "hot_user", null, false, 56);
    }

    @Override
    public ActionLink getParams() {
        return params;
    }
}
