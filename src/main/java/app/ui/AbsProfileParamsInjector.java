/*
 * Stay-time event transformer that copies every tracking parameter of the wrapped profile fragment
 * onto the event and returns the same event object.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.I18nAbsProfileFragmentV2;

import java.util.Map;

public final class AbsProfileParamsInjector implements FrameTransformer {
    public final I18nAbsProfileFragmentV2 view;

    public AbsProfileParamsInjector(I18nAbsProfileFragmentV2 i18nAbsProfileFragmentV2) {
        this.view = i18nAbsProfileFragmentV2;
    }

    @Override
    public final StayTimeEvent transform(StayTimeEvent event) {
        // Entries are added in the map's iteration order, and a null map from getTrackParams
        // throws a NullPointerException here.
        for (Map.Entry<String, String> entry : view.getTrackParams().entrySet()) {
            event.addParam(entry.getKey(), entry.getValue());
        }
        return event;
    }
}
