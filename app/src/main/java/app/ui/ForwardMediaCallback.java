/*
 * Component callback told when a forward media item is selected or removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

public interface ForwardMediaCallback extends ComponentMarker {
    void onMediaSelected(ForwardMedia media);

    void onMediaRemoved(ForwardMedia media);
}
