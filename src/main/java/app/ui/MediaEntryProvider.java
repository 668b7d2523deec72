/*
 * Declares the media entry contract: a support check for a chat session, a panel lookup by name,
 * and a call that opens the camera or album with routing maps, a quote mode, a completion
 * function, a header and an attachment.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MediaEntryProvider {
    MediaEntryProviderHolder DEFAULT = MediaEntryProviderHolder.INSTANCE;
   /**
    * Tells callers whether media entry applies to the given session.
    */
   boolean isSupported(final SessionInfo sessionInfo);
   /**
    * Looks up a panel by a name string.
    */
   MediaPanel getMediaPanel(final String func);
    /**
     * The two maps and the Function0 callback are passed through to whatever opens the camera or
     * album.
     */
    void openCameraAlbum(final HostActivity Activity, final String String, final int Int, final Map<String, String> map, final Map<String, String> map2, final QuoteMode quoteMode, final Function0<Unit> function, final BaseHeaderComponent baseHeaderComponent, final FeatureAttachmentData featureAttachmentData, final MediaEntryContext y);

}
