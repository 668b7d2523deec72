/*
 * Implements media entry as disabled: no session is supported, every panel request returns the one
 * shared no-op panel, and opening the camera or album shows an error dialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaEntryProviderImpl implements MediaEntryProvider {
    /**
     * Ignores every argument except the activity, which receives an error dialog tagged with the
     * album string.
     */
    @Override
    public final void openCameraAlbum(final HostActivity Activity, final String String, final int Int, final Map<String, String> map, final Map<String, String> map2, final QuoteMode quoteMode, final Function0<Unit> function, final BaseHeaderComponent baseHeaderComponent, final FeatureAttachmentData featureAttachmentData, final MediaEntryContext y){ErrorDialogKt.showErrorDialog(Activity,"dm_camera_album") ;}
    /**
     * Returns false for every session, null included.
     */
    @Override
    public final boolean isSupported(final SessionInfo sessionInfo) { return false;}
    @Override
    public final MediaPanel getMediaPanel(final String func) {
      // The name is ignored; the same held panel is returned each time.
      MediaPanel.DEFAULT.getClass();
        return MediaPanelHolder.defaultInstance.getValue();
    }
}
