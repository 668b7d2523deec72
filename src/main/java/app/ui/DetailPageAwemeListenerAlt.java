/*
 * Does the same forwarding as DetailPageAwemeListener: each onAwemeChanged passes the aweme
 * unchanged to the component's updateAweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailPageAwemeListenerAlt implements AwemeChangeListener {
    public final DetailPageComponent component;

    public DetailPageAwemeListenerAlt(DetailPageComponent component) {
        this.component = component;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        component.updateAweme(aweme);
    }
}
