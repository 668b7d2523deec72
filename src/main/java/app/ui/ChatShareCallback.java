/*
 * Share-dialog callback for a live room with two reporting paths. Event logs go to ShareReporter.
 * When a share package is confirmed, the share is reported through LiveScreenshotHelper with the
 * stored share parameters, data channel and room. Every other dialog event is ignored. The three
 * fields are set once at construction and read by both paths.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ChatShareCallback implements ShareEventCallback2 {
    public final ShareParam dataSource;
    public final DataChannel channel;
    public final Room room;

    public ChatShareCallback(ShareParam param, DataChannel channel, Room room) {
        this.dataSource = param;
        this.channel = channel;
        this.room = room;
    }

    @Override public void onEventLog(HashMap<String, String> eventLog) {
        // Each log map is passed on unchanged, together with the stored data channel.
        ShareReporter.report(channel, eventLog);
    }

    @Override public void onDialogShown(Dialog dialog, SharePackage sharePackage) {}

    @Override public void onSharePackageClick(SharePackage sharePackage) {}

    @Override public void onSharePackageSelected(SharePackage sharePackage) {}

    /**
     * The chosen contacts are not used; only the package's extras bundle goes with the report,
     * under the fixed source "chat_merge".
     */
    @Override public void onSharePackageConfirmed(SharePackage sharePackage, List<? extends IMContact> chosen) {
        LiveScreenshotHelper helper = LiveScreenshotHelper.instance;
        ShareParam param = dataSource;
        DataChannel dataChannel = channel;
        Room roomInfo = room;
        // Calling getClass() on param and on helper throws a NullPointerException if either is
        // null, so a null value stops the report here.
        param.getClass();
        Bundle bundle = sharePackage.extras;
        helper.getClass();
        LiveScreenshotHelper.reportShare(param, dataChannel, roomInfo, "chat_merge", bundle);
    }

    @Override public void onSharePackageHidden(SharePackage sharePackage) {}

    @Override public void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {}

    @Override public void onCancel() {}

    @Override public void onShow() {}
}
