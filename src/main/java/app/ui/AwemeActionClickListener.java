/*
 * Click handler that opens a subscriber-only video brief sheet for one stored brief. The avatar
 * view must be non-null and have a lifecycle owner in its view tree. The brief must have an aweme
 * id, and an application context must be available. Only then are the context, source id, aweme id
 * and entry source passed to SubOnlyVideoSheetHelper.openAwemeBrief.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;

public class AwemeActionClickListener implements View.OnClickListener {

    public final AvatarView6 avatarView;
    public final SOVBriefInfo briefInfo;
    public final Long sourceId;
    public final String enterFrom;

    public AwemeActionClickListener(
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
        // The lifecycle owner is only tested for null, so clicks on an avatar view with no owner
        // in its tree are ignored.
        LifecycleOwner lifecycle = ViewTreeLifecycleOwner.get(
                avatarView
        );
        if (lifecycle == null) {
            return;
        }

        SOVBriefInfo briefInfo1 = briefInfo;
        Long sourceId1 = sourceId;
        String enterFrom1 = enterFrom;

        // The do-while(false) runs its body once and lets each failed check break straight to the
        // end without nesting.
        do {
            if (briefInfo1 == null) {
                break;
            }

            String awemeId = briefInfo1.awemeId;
            if (awemeId == null) {
                break;
            }
            Context context = AppThreadUtils.getAppContext();
            if (context == null) {
                break;
            }

            SubOnlyVideoSheetHelper.openAwemeBrief(
                    context,
                    sourceId1,
                    awemeId,
                    enterFrom1
            );
        } while (false);
    }
}
