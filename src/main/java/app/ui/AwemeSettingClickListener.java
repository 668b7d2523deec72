/*
 * Click handler that opens the subscriber-only video for one stored brief through the host
 * settings service. Clicks are ignored unless the avatar view exists and has a lifecycle owner in
 * its view tree. It then needs a brief, an aweme id, an application context, a source id and an
 * entry source before calling IHostSetting.openSubOnlyVideo.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.livesdkapi.host.IHostSetting;

public class AwemeSettingClickListener implements View.OnClickListener {

    public final AvatarView6 avatarView;
    public final SOVBriefInfo briefInfo;
    public final Long sourceId;
    public final String enterFrom;

    public AwemeSettingClickListener(
            AvatarView6 avatarView,
            SOVBriefInfo briefInfo,
            Long sourceId,
            String enterFrom
    ) {
        this.avatarView = avatarView;
        this.briefInfo = briefInfo;
        this.sourceId = sourceId;
        this.enterFrom = enterFrom;
    }

    @Override
    public void onClick(View view) {

        if (avatarView == null) {
            return;
        }
        LifecycleOwner lifecycle = ViewTreeLifecycleOwner.get(avatarView);
        if (lifecycle == null) {
            return;
        }


        // A null brief makes the click a no-op, and the source id is unboxed to a long only after
        // its own null check.
        if (briefInfo != null) {
            String awemeId = briefInfo.awemeId;
            if (awemeId == null) {
                return;
            }

            Context context = AppThreadUtils.getAppContext();
            if (context == null || sourceId == null || enterFrom == null) {
                return;
            }


            IHostSetting hostSetting = ServiceLocator26.getService(
                    IHostSetting.class
            );

            long pgcId = sourceId;
            hostSetting.openSubOnlyVideo(context, awemeId, pgcId, enterFrom);
        }
    }
}
