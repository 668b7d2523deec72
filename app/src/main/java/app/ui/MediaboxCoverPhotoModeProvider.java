/*
 * Fetches mediabox_cover_photomode_opt with safeIntValue from SettingsManager2's primary provider;
 * MediaboxCoverFlag holds the cached result, so reads through that flag run this only once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaboxCoverPhotoModeProvider extends Lambda<Integer> implements Function0<Integer> {
    public MediaboxCoverPhotoModeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "mediabox_cover_photomode_opt", true);
    }
}
