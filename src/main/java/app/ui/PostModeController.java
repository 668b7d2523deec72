/*
 * Implements FeedView with most callbacks empty; showVideo passes true to setPostMode when the
 * Aweme is in photo mode or AdChecker.check accepts it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class PostModeController implements FeedView {

    @Override
    public void bindView(View view) {}

    @Override
    public void setPostMode(boolean isPostMode) {
        if (isPostMode) PostMode.NOT_POST_MODE.getValue();
        else PostMode.NOT_POST_MODE.getValue();
    }

    @Override
    public void showVideo(Aweme aweme) {
        // The || short-circuits, so AdChecker.check runs only when isPhotoMode returns false.
        setPostMode(AwemeExtKt.isPhotoMode(aweme) || AdChecker.check(aweme));
    }

    @Override
    public void setDisplayType(DisplayType displayType) {}

    @Override
    public void setTabName(String tabName) {}

    @Override
    public void setPageName(String pageName) {}
}
