/*
 * Stay-time event transformer for a user profile fragment. It copies the fragment's tracking
 * parameters onto the event and fills common parameters from the fragment's enterFrom. It then
 * sets the event's enterFrom, userId and groupId fields from the fragment and returns the same
 * event object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nUserProfileFragment;

import java.util.Map;

public final class ProfileParamsInjector implements FrameTransformer {
    public final I18nUserProfileFragment fragment;

    public ProfileParamsInjector(I18nUserProfileFragment i18nUserProfileFragment) {
        this.fragment = i18nUserProfileFragment;
    }

    @Override
    public final StayTimeEvent transform(StayTimeEvent event) {
        for (Map.Entry<String, String> entry : fragment.getTrackParams().entrySet()) {
            event.addParam(entry.getKey(), entry.getValue());
        }
        CommonParams7.INSTANCE.fill(event, fragment.enterFrom);

        // These direct field assignments come after the map copy and the common fill.
        event.enterFrom = fragment.enterFrom;
        event.userId = fragment.userId;
        Aweme aweme = fragment.aweme;
        // groupId is the aweme's id, or null when the fragment has no aweme.
        event.groupId = aweme != null ? aweme.getAid() : null;
        return event;
    }
}
