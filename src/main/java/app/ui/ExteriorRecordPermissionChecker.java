/*
 * Decides page permission from the record model carried in the bundle, using the audio and wifi
 * checks of the MusicServiceHolder service, where a return of 0 counts as granted.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.jsb.comment.ExteriorRecordModel;

/**
 * Permission checker for the exterior record page.
 * On the photo search record page only the first check applies;
 * otherwise both checks must pass.
 */
public final class ExteriorRecordPermissionChecker implements PermissionChecker {

    public static final ExteriorRecordPermissionChecker INSTANCE = new ExteriorRecordPermissionChecker();

    @Override
    public boolean hasPermission(Context context, Bundle bundle) {
        ExteriorRecordModel model = null;
        // A null bundle, a missing key, a null model or a null record page type all fall through
        // to requiring both checks.
        if (bundle != null && bundle.containsKey("exterior_record_model")) {
            model = bundle.getParcelable("exterior_record_model");
        }

        if (model != null) {
            RecordPageType pageType = model.recordPageType;
            // Page kinds are compared by their integer type, not by identity.
            if (pageType != null && pageType.getType() == RecordPageKind.PHOTO_SEARCH.getType()) {
                return MusicServiceHolder.INSTANCE.get().checkAudioPermission(context) == 0;
            }
        }

        boolean hasAudio = MusicServiceHolder.INSTANCE.get().checkAudioPermission(context) == 0;
        boolean hasWifi = MusicServiceHolder.INSTANCE.get().checkWifiPermission(context) == 0;
        return hasAudio && hasWifi;
    }
}
