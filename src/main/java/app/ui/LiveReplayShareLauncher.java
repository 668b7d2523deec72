/*
 * Opens the share panel for a live replay and attaches a direct-message template card built from
 * the replay's content payload. The payload is decoded with TemplateDecoder and wrapped in a
 * send-message task tagged with the "live_replay_page" source. The task is set on share info that
 * LiveReplayShareRequest builds, and the resulting package goes to the share service with the
 * default replay configuration.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareConfiguration;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareData;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplaySharePackage;

public final class LiveReplayShareLauncher {

    public static void shareLiveReplay(Activity activity, LiveReplayShareData data) {
        String contentPbJson = data.getContentPb();

        // The call returns silently, with no panel and no error, in three cases: the payload is
        // missing, the template fails to decode, or the share scene is null or empty.
        if (contentPbJson == null) return;
        BaseTemplate template = TemplateDecoder.decodeTemplate(2000, contentPbJson);
        if (template == null) return;
        String shareScene = data.getShareScene();
        if (shareScene == null || shareScene.length() == 0) return;

        SendMessageEventParcel eventParcel = new SendMessageEventParcel("live_replay_page", null, null, null, null, null, 62);
        // The share scene checked above becomes the task's scene, so it must be non-empty before
        // this point.
        SendMessageTemplateTask templateTask = new SendMessageTemplateTask(shareScene, template, eventParcel, null, false, 24);

        SendMessageTemplateParcelable shareInfo = new LiveReplayShareRequest(data).buildShareInfo();
        // The task is attached after buildShareInfo returns, so the info object carries the
        // decoded card into the share package.
        shareInfo.templateTask = templateTask;

        LiveReplaySharePackage sharePackage = new LiveReplaySharePackage(shareInfo);
        ShareServiceHolder.INSTANCE.openSharePanel(sharePackage, activity, LiveReplayShareConfiguration.DEFAULT_CONFIG);
    }
}
