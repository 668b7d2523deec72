/*
 * Chain step that copies an AdClickEvent's isAdClick value onto the paired feature item; any other
 * event leaves the item untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem;

public final class AdClickHandler5 implements EventHandler3<FeatureEventPair> {
    @Override
    public void handle(FeatureEventPair pair) {
        BaseEvent event = pair.event;
        SessionFeatureItem item = pair.feature;
        if (event instanceof AdClickEvent) {
            item.isAdClick = ((AdClickEvent) event).isAdClick;
        }
    }
}
