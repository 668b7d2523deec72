/*
 * Drives the AI caption text sticker on the edit page: it reacts to caption updates, removes the
 * caption, and toggles auto meme mode with an analytics event. An update commits the caption to
 * the sticker panel, refreshes the panel and the selection, re-shows the presenter's sticker and
 * syncs the panel with the text sticker API. Removal clears the model's added flag, deletes the
 * first AI caption sticker by id, and hides both the presenter's sticker and the panel's meme
 * sticker. The presenter, panel view, toolbar and text sticker API are null-checked and skipped
 * when absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.Pair;

/**
 * Handles the AI caption text sticker on the edit page.
 */
public final class AiCaptionStickerController extends ObserverScene implements TextStickerCallback {

    public static final int MAX_CAPTION_COUNT = 8;

    /**
     * Holds this controller itself. getApiComponent and getEditorApi both return it, so callers
     * reach the controller through its callback interface.
     */
    public final TextStickerCallback apiComponent;

    public AiCaptionStickerController(SceneHost6 registry, DiContainer di) {
        super(registry, di);
        this.apiComponent = this;
    }

    /**
     * Hides the current AI caption sticker and clears the panel's meme sticker state.
     */
    private void hideMemeSticker() {
        // Acts only when the current text sticker is an AI caption; another sticker or no
        // selection leaves everything untouched.
        TextStickerModel item = this.getCurrentTextSticker();
        if (item == null) {
            return;
        }
        if (!StickerUtils.isAiCaptionSticker(item)) {
            return;
        }
        BaseStickerPresenter2 presenter = this.getStickerPresenter();
        if (presenter != null) {
            var model = presenter.getSticker();
            // Re-applies the presenter's own sticker with false and hides it, the reverse of the
            // true calls in onStickerUpdated.
            presenter.setStickerAt(model, false);
            presenter.setVisible(false);
            StickerPanelView2 panelView = this.getStickerPanelView();
            if (panelView != null) {
                MemeStickerCallback callback = panelView.getMemeStickerCallback();
                if (callback != null) {
                    // This call is nested under the presenter check, so the meme sticker is not
                    // cleared when no presenter exists.
                    callback.clearMemeSticker();
                }
            }
        }
    }

    @Override
    public void onStickerUpdated(TextStickerModel item) {
        // Updates to any sticker that is not an AI caption are ignored.
        if (!StickerUtils.isAiCaptionSticker(item)) {
            return;
        }
        StickerPanelView2 panelView = this.getStickerPanelView();
        if (panelView != null) {
            // The refreshes, presenter re-show and sync that follow still run when no panel view
            // exists.
            panelView.commitSticker(item, CommitMode.COMMIT);
        }
        ObserverScene.refreshPanelDefault(this, false, 1, null);
        this.refreshSelection();
        BaseStickerPresenter2 presenter = this.getStickerPresenter();
        if (presenter != null) {
            var model = presenter.getSticker();
            presenter.setStickerAt(model, true);
            presenter.setVisible(true);
        }
        StickerPanelSync.sync(this.getTextStickerApi(), this.getStickerPanelView());
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public void toggleAutoMemeMode() {
        // The new state is the inverse of the edit service's current auto meme flag, so each call
        // flips it; both the toolbar animation and the controller's mode are set to that new
        // value.
        boolean enabled = !ServiceLocator30.getInstance().getEditService().isAutoMemeModeOn(false);
        EditToolbarView toolbarView = this.getEditToolbarView();
        if (toolbarView != null) {
            toolbarView.setAnimating(enabled);
        }
        this.setAutoMemeMode(enabled);
        EventParams7 params = new EventParams7();
        CreativeEventHelper.appendCreativeParams(this.getEditModel().creativeModel, params);
        // from_mode and to_mode describe the flip: turning the mode on reports off to on, and
        // turning it off reports on to off.
        Pair[] eventArgs = new Pair[]{
                new Pair("creation_id", this.getEditModel().getCreationId()),
                new Pair("shoot_way", this.getEditModel().mShootWay),
                new Pair("enter_from", "video_edit_page"),
                new Pair("content_type", PublishEditHelper3.getContentTypeStr(this.getEditModel())),
                new Pair("content_source", PublishEditHelper3.getContentSourceType(this.getEditModel())),
                new Pair("from_mode", enabled ? "off" : "on"),
                new Pair("to_mode", enabled ? "on" : "off"),
        };
        params.putAll(MapUtilsKt.mutableMapOf(eventArgs));
        EventTracker43.trackEventAll("click_auto_meme_mode_entrance", params.params);
    }

    public TextStickerCallback getEditorApi() {
        return this.apiComponent;
    }

    @Override
    public void removeAiCaption() {
        // The added flag is cleared first, even if the text sticker API or the sticker list is
        // missing or no AI caption is found.
        this.getEditModel().creativeModel.stickerModel.isAiCaptionAdded = false;
        TextStickerApi textStickerApi = this.getTextStickerApi();
        TextStickerModel match = null;
        if (textStickerApi != null) {
            List<TextStickerModel> models = textStickerApi.getTextStickers();
            if (models != null) {
                // Stops at the first AI caption, so any later ones stay in place.
                for (TextStickerModel item : models) {
                    if (StickerUtils.isAiCaptionSticker(item)) {
                        match = item;
                        break;
                    }
                }
                if (match != null) {
                    TextStickerApi textStickerApi2 = this.getTextStickerApi();
                    if (textStickerApi2 != null) {
                        textStickerApi2.removeSticker(match.getBaseStickerModel().getId());
                    }
                    // Runs only after a match; hideMemeSticker then checks the current text
                    // sticker on its own.
                    this.hideMemeSticker();
                }
            }
        }
    }

    @Override
    public void onPanelClosed() {
        this.handlePanelClosed();
    }
}
