/*
 * Dispatches a view's attach and detach callbacks to a behaviour chosen by the kind given at
 * construction, casting the stored target to the type that behaviour needs. For kind 0, attaching
 * binds a lyric sticker panel controller and subscribes to two of its repository flows, and
 * detaching calls the controller's dispose(). For kind 1, attaching logs a "show" event for a
 * social avatar sticker handler, and detaching does nothing. Any other kind ignores both
 * callbacks.
 */
package app.ui;

import Y.StickerCallbackAdapter;

import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel;
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController;

import java.util.List;

public class AttachStateListener2 implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; a target of the wrong type for the kind throws
     * ClassCastException when the callback runs.
     */
    public final int kind;
    public Object target;

    public AttachStateListener2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0:
                final AttachStateListener2 listener = this;
                LyricStickerPanelTagController lyricStickerPanelTagController = (LyricStickerPanelTagController) listener.target;
                lyricStickerPanelTagController.bindPanel();
                // Each attach overwrites panelDisposable and secondaryDisposable with new
                // subscriptions, both set up with subscribeOn on the main scheduler.
                lyricStickerPanelTagController.panelDisposable = (Disposable4) lyricStickerPanelTagController.repo.lyricFlow.subscribeOn(MainScheduler2.scheduler()).subscribe(new StickerCallbackAdapter(lyricStickerPanelTagController, 4), LyricStickerInitCallback2.INSTANCE);
                lyricStickerPanelTagController.secondaryDisposable = (Disposable4) lyricStickerPanelTagController.repo.statusFlow.subscribeOn(MainScheduler2.scheduler()).subscribe(new StickerCallbackAdapter(lyricStickerPanelTagController, 5), LyricStickerInitCallback4.INSTANCE);
                return;
            case 1:
                final AttachStateListener2 listener2 = this;
                boolean consumedIntro = (Boolean) ((SocialAvatarStickerHandler) listener2.target).consumedIntroFlag.getValue();
                StickerModel model = ((SocialAvatarStickerHandler) listener2.target).stickerModel;
                // The handler's stickerModel must be a SocialAvatarStickerModel, or this cast
                // throws.
                List<String> expressions = ((SocialAvatarStickerModel) model).getExpressions();
                String joinedExpressions;
                // A null expression list and a null join result both fall back to an empty string,
                // so the event always carries a string.
                if (expressions == null || (joinedExpressions = ListUtils10.join(expressions)) == null) {
                    joinedExpressions = "";
                }
                boolean isStory = AwemeTypeChecker2.isStoryAweme(((SocialAvatarStickerHandler) listener2.target).aweme);
                AnalyticsLogger.logSocialAvatarReactionSticker("show", joinedExpressions, consumedIntro, isStory);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0:
                final AttachStateListener2 listener = this;
                ((LyricStickerPanelTagController) listener.target).dispose();
                return;
            default:
                return;
        }
    }
}
