/*
 * Switches editor playback between a pressed mode and normal mode for info stickers. The first
 * touch-up, reset or scale-end while idle sets the isActive latch. For an InfoStickerPresenter
 * target it also turns on direct rendering, forces the pressed preview fps and clears the task's
 * active flag. The next ACTION_UP touch event restores rendering and fps, sets active again and
 * clears the latch. Move, rotate and remove clear active and sync the task to the editor.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class PlayerTouchListener implements GestureAction {
    public final InfoStickerConfig2 config;
    public final EditSessionProvider editSessionProvider;
    public boolean isActive;
    public final StickerBinding target;

    @Override
    public void onAttach(int i, StickerType4 stickerType4, float f, float f2) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDelete(int i) {
    }

    @Override
    public void onEdit(int i) {
    }

    @Override
    public void onEditEnd() {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onStyleChanged(int i, StickerType4 stickerType4) {
    }

    @Override
    public void onTransform(int i, StickerType4 stickerType4, float f, float f2, RectF rectF, float f3) {
    }

    @Override
    public void onVisibilityChanged(int i, boolean z) {
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void onDeselected(int i) {
    }

    @Override
    public void onSelected(int i) {
    }

    /**
     * Runs at most once per latch cycle; isActive is set before the target check, so non-presenter
     * targets also stay latched until the next ACTION_UP.
     */
    public final void finishPress() {
        if (this.isActive) {
            return;
        }
        this.isActive = true;
        if (!(this.target instanceof InfoStickerPresenter)) {
            return;
        }
        // The provider and player holder are fetched again for each step, and a null at any level
        // skips only that step.
        if (this.editSessionProvider != null) {
            EditorPlayerHolder playerHolder = this.editSessionProvider.getPlayerHolder();
            if (playerHolder != null) {
                PlaybackController2 playbackController = playerHolder.getPlaybackController();
                if (playbackController != null) {
                    playbackController.setDirectRenderMode(true);
                }
            }
        }
        if (this.editSessionProvider != null) {
            EditorPlayerHolder playerHolder = this.editSessionProvider.getPlayerHolder();
            if (playerHolder != null) {
                NleMediaSettingsAccessor nleMediaSettings = playerHolder.getNleMediaSettings();
                if (nleMediaSettings != null) {
                    InfoStickerConfig2 infoStickerConfig = this.config;
                    // A null config falls back to 60 fps, the same value mask bit 8 produces in
                    // InfoStickerConfig2.
                    nleMediaSettings.setPreviewFpsForced(infoStickerConfig != null ? infoStickerConfig.dynamicAdjustPreviewFps : 60, true);
                }
            }
        }
        ((StickerTask) this.target).active = false;
    }

    /**
     * Has no latch, so every move, rotate or remove event on a presenter target clears active and
     * syncs again.
     */
    public final void resetPlayback() {
        if (this.target instanceof InfoStickerPresenter) {
            ((StickerTask) this.target).active = false;
            ((StickerTask) this.target).syncToEditor();
        }
    }

    @Override
    public void onTouchUp() {
        finishPress();
    }

    @Override
    public void onReset() {
        finishPress();
    }

    @Override
    public void onScaleEnd() {
        finishPress();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP
        if ((event == null || event.getAction() != 1) || !this.isActive) {
            return;
        }
        // A non-presenter target or a null config skips the restore but still reaches the latch
        // reset at the end.
        if ((this.target instanceof InfoStickerPresenter) && this.config != null) {
            if (this.editSessionProvider == null) {
                // Returning here, or on a null player holder, leaves isActive true, so later
                // finishPress calls do nothing until an ACTION_UP gets past these checks.
                return;
            }
            EditorPlayerHolder playerHolder = this.editSessionProvider.getPlayerHolder();
            if (playerHolder == null) {
                return;
            }
            playerHolder.getPlaybackController().setDirectRenderMode(false);
            // previewFps -1 comes from mask bit 2 and means no forced rate: the fps is set to -1,
            // then replaced by the model's rate if it has one; getThousandFps 30000 gives 30, and
            // 29970 truncates to 29 under integer division.
            if (this.config.previewFps != -1) {
                playerHolder.getNleMediaSettings().setPreviewFpsForced(this.config.previewFps, true);
            } else {
                playerHolder.getNleMediaSettings().setPreviewFps(-1);
                NLEEditor editor = this.editSessionProvider.getEditor();
                if (editor != null) {
                    NLEModel model = editor.LJIIIIZZ();
                    if (model != null && model.hasThousandFps()) {
                        playerHolder.getNleMediaSettings().setPreviewFps(((int) model.getThousandFps()) / 1000);
                    }
                }
            }
            ((StickerTask) this.target).active = true;
            NLEEditor editor2 = this.editSessionProvider.getEditor();
            if (editor2 != null) {
                editor2.LIZJ();
            }
        }
        this.isActive = false;
    }

    @Override
    public void onMove(int i, float f, float f2, RectF rectF) {
        resetPlayback();
    }

    @Override
    public void onRotate(float f, int i, RectF rectF) {
        resetPlayback();
    }

    @Override
    public void onRemove(int i) {
        resetPlayback();
    }

    /**
     * config and editSessionProvider may be null, since each use checks them; a null target fails
     * every instanceof test, so only the latch changes.
     */
    public PlayerTouchListener(StickerBinding target, InfoStickerConfig2 config, EditSessionProvider editSessionProvider) {
        this.target = target;
        this.config = config;
        this.editSessionProvider = editSessionProvider;
    }
}
