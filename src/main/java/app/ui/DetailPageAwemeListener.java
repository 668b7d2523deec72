/*
 * Forwards every aweme change it receives straight to the held DetailPageComponent's updateAweme,
 * with no filtering or null check.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailPageAwemeListener implements AwemeChangeListener {
    public final DetailPageComponent component;

    public DetailPageAwemeListener(DetailPageComponent detailComponent) {
        this.component = detailComponent;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        this.component.updateAweme(aweme);
    }
}
