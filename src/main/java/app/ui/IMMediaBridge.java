/*
 * Contract for chat media features: availability checks, configuration getters, cache and
 * lifecycle hooks, and sending camera records, videos and game effects from a host activity.
 * Methods that take a Continuation and return Object are Kotlin suspend functions seen from Java,
 * whose result is either the Boolean answer or the coroutine suspension marker. Companion gives
 * Java callers the MediaBridgeDefaults instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;

import java.util.List;

public interface IMMediaBridge {
    MediaBridgeDefaults Companion = MediaBridgeDefaults.INSTANCE;

    /**
     * A result other than the suspension marker is the answer itself; otherwise the answer arrives
     * later through the continuation.
     */
    Object checkMediaAllowed(String str, Continuation<? super Boolean> continuation);

    Object checkMediaExists(String str, Continuation<? super Boolean> continuation);

    GroupShotTemplateListCallback getMediaConfig();

    TemplateListCallback getMediaSetting();

    String getMediaSummary(boolean z);

    Object isMediaEnabled(Continuation<? super Boolean> continuation);

    void onGroupShotPublished(IMMediaPublishEvent.AIGroupShotPhotoPublishEvent aIGroupShotPhotoPublishEvent);

    void release();

    void clearMediaCache();

    String getMediaPath();

    String getMediaUrl();

    InputPanelLayout getInputPanel(HostActivity hostActivity, SessionInfo sessionInfo, String str);

    void handleMediaResult(HostActivity hostActivity, PopupHost5 intent, boolean z);

    void sendCameraRecord(HostActivity hostActivity, List<String> list, String str, MediaRecordOptions mediaRecordOptions, GuestContext guestContext, String str2, int i2, boolean z, String str3, Integer num, Long l);

    void sendCameraVideo(HostActivity hostActivity, String str, String str2, MediaRecordOptions mediaRecordOptions, GuestContext guestContext, String str3, int i2, boolean z, String str4, Integer num, Long l);

    void sendGameEffect(HostActivity hostActivity, String str, String str2, IMUser iMUser, int i, MediaRecordOptions mediaRecordOptions);
}
