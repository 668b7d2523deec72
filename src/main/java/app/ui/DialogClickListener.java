/*
 * Routes a dialog button click to a caption action selected by kind and ignores which button was
 * pressed. Kinds 0 and 2 both clear captions on an EditCaptionScene, kind 1 deletes the
 * presenter's pendingCaption, and kind 3 ends inline caption editing on an
 * InlineCaptionTextFragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionTextFragment;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public Object target;

    public DialogClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                final DialogClickListener listener = this;
                ((EditCaptionScene) listener.target).clearCaptions();
                return;
            case 1:
                final DialogClickListener listener2 = this;
                ((CaptionPresenter) listener2.target).deleteCaption(((CaptionPresenter) listener2.target).pendingCaption);
                return;
            case 2:
                final DialogClickListener listener3 = this;
                ((EditCaptionScene) listener3.target).clearCaptions();
                return;
            case 3:
                final DialogClickListener listener4 = this;
                // The stage snapshot is pushed even when session is null, while the track-type
                // update below is skipped in that case.
                ModelRefresher.pushStageSnapshot(((InlineCaptionTextFragment) listener4.target).session);
                EditorSession session = ((InlineCaptionTextFragment) listener4.target).session;
                if (session != null) {
                    TrackTypeResolver.apply(session, false);
                }
                // The text sticker notification, when the API is present, and finishEditing() both
                // run whether or not session was null.
                TextStickerApi textStickerApi = ((InlineCaptionTextFragment) listener4.target).textStickerApi;
                if (textStickerApi != null) {
                    textStickerApi.notifyChanged();
                }
                ((InlineCaptionTextFragment) listener4.target).finishEditing();
                return;
            default:
                return;
        }
    }
}
