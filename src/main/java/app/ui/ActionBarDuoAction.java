/*
 * Sticker-dismiss listener that reopens the duo panel. Each dismiss calls the repository's
 * showPanel with the stored context and session, tagged with DuoEnterSource.ACTION_BAR.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class ActionBarDuoAction implements StickerDismissListener {

    public final AvatarDuoRepository controller;
    public final Context context;
    public final SessionInfo sessionInfo;

    public ActionBarDuoAction(
            @NonNull AvatarDuoRepository controller,
            @NonNull Context context,
            @NonNull SessionInfo sessionInfo
    ) {
        this.controller = controller;
        this.context = context;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void onDismiss() {
        // All three fields are fixed at construction, so every dismiss shows the panel for the
        // same session.
        controller.showPanel(context, sessionInfo, DuoEnterSource.ACTION_BAR);
    }

}
