/*
 * Pairs a session's feature item with an incoming event, so the dynamic feature manager can merge
 * results into that item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem;

public final class FeatureEventPair {
    public final SessionFeatureItem feature;
    public final BaseEvent event;

    public FeatureEventPair(SessionFeatureItem sessionFeatureItem, BaseEvent baseEvent) {
        this.feature = sessionFeatureItem;
        this.event = baseEvent;
    }
}
