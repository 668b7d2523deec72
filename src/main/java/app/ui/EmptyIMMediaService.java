/*
 * Media bridge that answers every query at once with false or null and turns every send into an
 * error toast. The three suspend-style checks return Boolean false directly instead of suspending,
 * so a caller awaiting them gets false without the continuation ever being resumed. Getters return
 * null, and the cache, release, result and publish hooks do nothing. Each send method ignores its
 * media arguments and hands the activity and a feature tag to ErrorDialogKt.showErrorDialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;

import java.util.List;

public final class EmptyIMMediaService implements IMMediaBridge {
    @Override
    public final void clearMediaCache() {
    }

    @Override
    public final Object checkMediaAllowed(String str, Continuation<? super Boolean> continuation) {
        // Returning a plain Boolean rather than the suspension marker completes the suspend call
        // immediately with false.
        return false;
    }

    @Override
    public final Object checkMediaExists(String str, Continuation<? super Boolean> continuation) {
        return false;
    }

    @Override
    public final GroupShotTemplateListCallback getMediaConfig() {
        return null;
    }

    @Override
    public final TemplateListCallback getMediaSetting() {
        return null;
    }

    @Override
    public final String getMediaSummary(boolean z) {
        return null;
    }

    @Override
    public final Object isMediaEnabled(Continuation<? super Boolean> continuation) {
        return false;
    }

    @Override
    public final void onGroupShotPublished(IMMediaPublishEvent.AIGroupShotPhotoPublishEvent event) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final String getMediaPath() {
        return null;
    }

    @Override
    public final String getMediaUrl() {
        return null;
    }

    @Override
    public final InputPanelLayout getInputPanel(HostActivity hostActivity, SessionInfo sessionInfo, String str) {
        return null;
    }

    @Override
    public final void handleMediaResult(HostActivity hostActivity, PopupHost5 popupHost5, boolean z) {
    }

    @Override
    public final void sendCameraRecord(HostActivity hostActivity, List<String> list, String str, MediaRecordOptions mediaRecordOptions, GuestContext guestContext, String str2, int i2, boolean z, String str3, Integer num, Long l) {
        // Both camera paths share the "dm_camera_record" tag, so either one asks the plugin
        // service to prepare the same feature; the game effect uses its own tag. A null
        // hostActivity falls back to the top activity, and if none resolves nothing is shown.
        ErrorDialogKt.showErrorDialog(hostActivity, "dm_camera_record");
    }

    @Override
    public final void sendCameraVideo(HostActivity hostActivity, String str, String str2, MediaRecordOptions mediaRecordOptions, GuestContext guestContext, String str3, int i2, boolean z, String str4, Integer num, Long l) {
        ErrorDialogKt.showErrorDialog(hostActivity, "dm_camera_record");
    }

    @Override
    public final void sendGameEffect(HostActivity hostActivity, String str, String str2, IMUser iMUser, int i, MediaRecordOptions mediaRecordOptions) {
        ErrorDialogKt.showErrorDialog(hostActivity, "dm_camera_game_effect");
    }
}
