/*
 * Declares actions keyed mostly by an Aweme and an enterFrom string: an onInit hook, open methods
 * that take a Context, a visibility check, a position lookup and a fragment opener.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PlayerDetailActions {
    void onInit();

    void openProfile(Context ctx, Aweme a, String enterFrom);

    void openComment(Context ctx, Aweme a, String enterFrom);

    void openMusic(Context ctx, Aweme a, String enterFrom);

    void openPost(Context ctx, Aweme a, String enterFrom);

    void openShare(Context ctx, Aweme a, String enterFrom);

    void openReport(Context ctx, Aweme a, String enterFrom);

    /**
     * Here and in openLive the enterFrom string comes before the Aweme, unlike the open methods
     * above, so callers must pass arguments in this order.
     */
    void openWithFlag(Context ctx, String enterFrom, Aweme a, boolean flag1);

    void openLive(Context ctx, String enterFrom, Aweme a, boolean flag);

    void openSearch(Context ctx, String enterFrom);

    void openPanel(Context ctx, Fragment fragment, DataCenter dc, Aweme a, String enterFrom);

    boolean isAwemeVisible(Aweme a, String enterFrom);

    int getPositionOf(Aweme aweme, String str);

    void openFragment(Fragment fragment, String str, Aweme aweme);
}
