/*
 * Accepts forwarded media of aweme type 150, stories of type 152, and any other item only when it
 * carries photo-mode image info; all else is rejected.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

public final class ForwardMediaChecks {
    public static final boolean isCanvasForwardable(ForwardMedia forwardMedia) {
        if (forwardMedia.getAwemeType() != 150) {
            if (forwardMedia.isStory() && forwardMedia.getAwemeType() == 152) {
                return true;
            }
            if (forwardMedia.getPhotoModeImageInfo() == null) {
                return false;
            }
        }
        return true;
    }
}
