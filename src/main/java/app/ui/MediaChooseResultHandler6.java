/*
 * Activity-result listener for its host's request code. On an OK result it takes the first chosen
 * MediaModel from the intent and makes it the host's current media.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public final class MediaChooseResultHandler6 implements ActivityResultListener {
    public final MediaChooseComponent host;

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        MediaChooseComponent component = this.host;
        boolean handled = false;
        // -1 is Activity.RESULT_OK. A matching OK result counts as handled even when data is null
        // or the list is null or empty; in those cases current media stays unchanged. Any other
        // code pair returns false.
        if (requestCode == component.requestCode && resultCode == -1) {
            if (data != null) {
                List<MediaModel> medias = component.getChosenMedia(data);
                if (medias != null && !medias.isEmpty()) {
                    component.setCurrentMedia(ListProtector.get(medias, 0));
                }
            }
            handled = true;
        }
        return handled;
    }

    public MediaChooseResultHandler6(MediaChooseComponent host) {
        this.host = host;
    }
}
