/*
 * A click listener that opens the story page for the aweme held in the captured VideoItemParams.
 * On each click it first notifies the callback. It then passes the clicked view's context, the
 * aweme, the stored entry strings and a fresh ForwardStoryParams to
 * AwemeTypeChecker2.openStoryPage.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AwemeClickListener2 implements View.OnClickListener {
    public final VideoItemParams itemParams;
    public final String enterFrom;
    public final String enterMethod;
    public final AwemeActionCallback2 callback;

    public AwemeClickListener2(VideoItemParams itemParams, String source, String enterFrom, String enterMethod, AwemeActionCallback2 callback) {
        this.itemParams = itemParams;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Aweme aweme = itemParams.getAweme();

        // The callback runs before navigation, so its click-start work has already happened even
        // if opening the page throws.
        callback.onClickStart();

        // A new ForwardStoryParams, built with false, is created for each click rather than shared
        // between clicks.
        ForwardStoryParams forwardStoryParams = new ForwardStoryParams(false);

        AwemeTypeChecker2.openStoryPage(
                context,
                aweme,
                enterFrom,
                enterMethod,
                forwardStoryParams,
                2);

    }
}
