/*
 * Routes each click from the editing screens to one of eighteen handlers, chosen by the integer
 * kind given at construction. Each instance holds one target object, and each handler casts target
 * to the type it expects, such as a scene, fragment, adapter or module, so a kind paired with the
 * wrong target fails with a ClassCastException on click. Most handlers change UI or model state on
 * the target, then log an analytics event with parameters built from the target's edit model. The
 * AI rewrite handlers (kinds 8 to 14) all dismiss the rewrite menu first, and the two cover
 * handlers (16 and 17) may reload the cover image before they open the preview or the editor.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent;
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performance.OpenMusicPanelPerformanceMonitor;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule;
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;

import kotlin.Unit;

/**
 * Each instance serves exactly one action: the handler is fixed by kind and the object acted on is
 * fixed by target, both set in the constructor.
 */
public class EditClickListener2 extends DebouncedClickListener15 {
    /**
     * Selects the handler in onDebouncedClick; values 0 to 17 map to handlers, and any other value
     * falls through to the superclass behaviour.
     */
    public final int kind;
    /**
     * Cast by each handler to the type that handler needs, so its runtime type must agree with
     * kind; it is not final and could be reassigned after construction.
     */
    public Object target;

    /**
     * Used for the cover handlers on the post page scene (kinds 16 and 17); passes 600 and 2 to
     * the superclass, whose meaning is defined there.
     */
    public EditClickListener2(EditPostPageScene editPostPageScene, int i) {
        super(600, 2);
        this.kind = i;
        this.target = editPostPageScene;
    }

    /**
     * Used for a collage edit fragment, as in kind 4; passes 300 and true to the superclass, which
     * is a different superclass constructor from the one the scene constructors call.
     */
    public EditClickListener2(CollageEditFragment collageEditFragment, int i) {
        super(300, true);
        this.kind = i;
        this.target = collageEditFragment;
    }

    /**
     * Used for the music entry (kind 6); passes 500 and 2 to the superclass.
     */
    public EditClickListener2(MusicChooseScene musicChooseScene, int i) {
        super(500, 2);
        this.kind = i;
        this.target = musicChooseScene;
    }

    /**
     * Generic form for any target; passes 0 and 3 to the superclass, so its settings differ from
     * those of the typed constructors.
     */
    public EditClickListener2(Object obj, int i) {
        super(0, 3);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Generic form that passes 600 and true to the superclass; only kind and target are stored on
     * this object.
     */
    public EditClickListener2(Object obj, int i, int i2) {
        super(600, true);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0: the target must be a CommentImageEditFragment, and its top-bar confirm callback is
     * run with no further work here.
     */
    public static final void onConfirmChooseClick(EditClickListener2 editClickListener2, View view) {
        ((CommentImageEditTopBarActions) ((CommentImageEditFragment) editClickListener2.target).getActions()).confirmAction.invoke();
    }

    /**
     * Kind 1: runs the close callback first and then hides the fragment's root view, so the
     * callback still sees the view visible.
     */
    public static final void onCloseViewClick(EditClickListener2 editClickListener2, View view) {
        ((ReuseTemplateSceneActions) ((ReuseTemplateSceneFragment) editClickListener2.target).getActions()).closeAction.invoke();
        ViewVisibilityUtils.hide(((ReuseTemplateSceneFragment) editClickListener2.target).mView);
    }

    /**
     * Kind 10: closes the menu, starts an ENHANCE generation with false as the second argument,
     * then reports the style click with the text length read after generation has started.
     */
    public static final void onEnhanceClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        GenerateType generateType = GenerateType.ENHANCE;
        aIRewriteModule.startGenerate(generateType, false);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        VideoPublishEditModel videoPublishEditModel = ((AIRewriteModule) editClickListener2.target).editModel;
        String style = generateType.getStyle();
        int textLength = ((AIRewriteModule) editClickListener2.target).getTextLength();
        aIRewriteReporter.getClass();
        AIRewriteReporter.reportStyleClick(textLength, videoPublishEditModel, style);
    }

    /**
     * Kind 11: identical to the enhance handler except that the generation type and the reported
     * style come from STRUCTURE.
     */
    public static final void onStructureClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        GenerateType generateType = GenerateType.STRUCTURE;
        aIRewriteModule.startGenerate(generateType, false);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        VideoPublishEditModel videoPublishEditModel = ((AIRewriteModule) editClickListener2.target).editModel;
        String style = generateType.getStyle();
        int textLength = ((AIRewriteModule) editClickListener2.target).getTextLength();
        aIRewriteReporter.getClass();
        AIRewriteReporter.reportStyleClick(textLength, videoPublishEditModel, style);
    }

    /**
     * Kind 12: identical to the enhance handler except that the generation type and the reported
     * style come from SIMPLIFY.
     */
    public static final void onSimplifyClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        GenerateType generateType = GenerateType.SIMPLIFY;
        aIRewriteModule.startGenerate(generateType, false);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        VideoPublishEditModel videoPublishEditModel = ((AIRewriteModule) editClickListener2.target).editModel;
        String style = generateType.getStyle();
        int textLength = ((AIRewriteModule) editClickListener2.target).getTextLength();
        aIRewriteReporter.getClass();
        AIRewriteReporter.reportStyleClick(textLength, videoPublishEditModel, style);
    }

    /**
     * Kind 13: restarts generation with whatever type the module last used (currentType) and the
     * same false flag as the style buttons, then logs click_ai_write_retry rather than a style
     * click.
     */
    public static final void onRetryAiWriteClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        // Reads currentType before the call, so the retry repeats the previous style; the
        // regenerate handler uses the same type but passes true.
        aIRewriteModule.startGenerate(aIRewriteModule.currentType, false);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        AIRewriteModule aIRewriteModule2 = (AIRewriteModule) editClickListener2.target;
        VideoPublishEditModel videoPublishEditModel = aIRewriteModule2.editModel;
        int textLength = aIRewriteModule2.getTextLength();
        aIRewriteReporter.getClass();
        // Shared parameters from the edit model are built first and the text length is added to
        // them, so the event carries both.
        EventParams7 eventParams = AIRewriteReporter.buildParams(videoPublishEditModel);
        eventParams.putInt(textLength, "text_length");
        EventTracker43.trackEventAll("click_ai_write_retry", eventParams.params);
    }

    /**
     * Kind 14: only closes the rewrite menu; no generation starts and no event is logged.
     */
    public static final void onDismissAiClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
    }

    /**
     * Kind 15: hides the ideas entry view before loading inspirations, so the entry is not shown
     * again while the load runs.
     */
    public static final void onDescIdeasClick(EditClickListener2 editClickListener2, View view) {
        ViewVisibilityUtils.hide(((DescIdeasModule) editClickListener2.target).ideasEntryView);
        ((DescIdeasModule) editClickListener2.target).loadInspirations();
    }

    /**
     * Kind 16: the cover is reloaded only when preview is disabled and the cover has not changed;
     * the preview then always opens with 0 as its first argument and the current cover view.
     */
    public static final void onCoverSelectClick(EditClickListener2 editClickListener2, View view) {
        CreativeModel creativeModel;
        EditPostModel editPostModel;
        EditPostPageScene editPostPageScene = (EditPostPageScene) editClickListener2.target;
        // If either flag is set, the reload is skipped and the existing cover image is kept.
        if (!editPostPageScene.isPreviewEnabled && !editPostPageScene.coverChanged) {
            DraweeImageView draweeImageView = editPostPageScene.coverImageView;
            if (draweeImageView == null) {
                draweeImageView = null;
            }
            VideoPublishEditModel videoPublishEditModel = editPostPageScene.editModel;
            // The null-safe chain passes a null address whenever the edit model, its creative
            // model or its edit post model is missing; for example, a null creativeModel yields
            // loadCoverImage(view, null).
            editPostPageScene.loadCoverImage(draweeImageView, (videoPublishEditModel == null || (creativeModel = videoPublishEditModel.creativeModel) == null || (editPostModel = creativeModel.editPostModel) == null) ? null : editPostModel.getVideoCoverAddr());
        }
        EditPostPageScene editPostPageScene2 = (EditPostPageScene) editClickListener2.target;
        DraweeImageView draweeImageView2 = editPostPageScene2.coverImageView;
        editPostPageScene2.openPreview(0, draweeImageView2 != null ? draweeImageView2 : null);
    }

    /**
     * Kind 17: optionally reloads the cover under the same rule as kind 16, stamps the click time
     * and source on the post page model, logs click_cover_entrance, then opens either the cover
     * editor or the image cover chooser.
     */
    public static final void onCoverEntranceClick(EditClickListener2 editClickListener2, View view) {
        CreativeModel creativeModel;
        CreativeModel creativeModel2;
        CreativeModel creativeModel3;
        PostPageModel postPageModel;
        EditPostModel editPostModel2;
        PostPageModel postPageModel2;
        String str;
        AVETParameter avetParameter;
        String storyShootEntrance;
        String contentType;
        AVETParameter avetParameter2;
        String contentSource;
        EditPostPageScene editPostPageScene = (EditPostPageScene) editClickListener2.target;
        if (!editPostPageScene.isPreviewEnabled && !editPostPageScene.coverChanged) {
            DraweeImageView draweeImageView = editPostPageScene.coverImageView;
            if (draweeImageView == null) {
                draweeImageView = null;
            }
            VideoPublishEditModel videoPublishEditModel = editPostPageScene.editModel;
            editPostPageScene.loadCoverImage(draweeImageView, (videoPublishEditModel == null || (creativeModel = videoPublishEditModel.creativeModel) == null || (editPostModel2 = creativeModel.editPostModel) == null) ? null : editPostModel2.getVideoCoverAddr());
        }
        VideoPublishEditModel videoPublishEditModel2 = ((EditPostPageScene) editClickListener2.target).editModel;
        // Each model write is guarded by its own null chain, so a missing postPageModel silently
        // skips the timestamp and the enter_from value.
        if (!(videoPublishEditModel2 == null || (creativeModel2 = videoPublishEditModel2.creativeModel) == null || (postPageModel2 = creativeModel2.postPageModel) == null)) {
            // Stores wall-clock milliseconds since the epoch at the moment of the click.
            postPageModel2.clickCover = System.currentTimeMillis();
        }
        VideoPublishEditModel videoPublishEditModel3 = ((EditPostPageScene) editClickListener2.target).editModel;
        if (!(videoPublishEditModel3 == null || (creativeModel3 = videoPublishEditModel3.creativeModel) == null || (postPageModel = creativeModel3.postPageModel) == null)) {
            postPageModel.coverEnterFrom = "edit_post_page";
        }
        PublishParamsHolder publishParamsHolder = PublishParamsHolder.INSTANCE;
        EventParams7 eventParams7 = new EventParams7();
        EditPostPageScene editPostPageScene2 = (EditPostPageScene) editClickListener2.target;
        BaseShortVideoContext baseShortVideoContext = editPostPageScene2.editModel;
        // Without an edit model, creation_id is the literal "mModel is null", while the other
        // string fields fall back to an empty string.
        eventParams7.putString("creation_id", baseShortVideoContext != null ? baseShortVideoContext.getCreationId() : "mModel is null");
        eventParams7.putString("enter_from", "edit_post_page");
        BaseShortVideoContext baseShortVideoContext2 = editPostPageScene2.editModel;
        // A null model or a null shoot way both give an empty shoot_way value.
        if (baseShortVideoContext2 == null || (str = baseShortVideoContext2.mShootWay) == null) {
            str = "";
        }
        eventParams7.putString("shoot_way", str);
        BaseShortVideoContext baseShortVideoContext3 = editPostPageScene2.editModel;
        // Empty when the model, its AVET parameter or the story shoot entrance is null.
        eventParams7.putString("shoot_entrance", (baseShortVideoContext3 == null || (avetParameter = baseShortVideoContext3.getAvetParameter()) == null || (storyShootEntrance = avetParameter.getStoryShootEntrance()) == null) ? "" : storyShootEntrance);
        VideoPublishEditModel videoPublishEditModel4 = editPostPageScene2.editModel;
        // Content type is derived from the edit model by PublishEditHelper3; a null model or a
        // null result gives an empty string.
        if (videoPublishEditModel4 == null || (contentType = PublishEditHelper3.getContentType(videoPublishEditModel4)) == null) {
            contentType = "";
        }
        eventParams7.putString("content_type", contentType);
        BaseShortVideoContext baseShortVideoContext4 = editPostPageScene2.editModel;
        eventParams7.putString("content_source", (baseShortVideoContext4 == null || (avetParameter2 = baseShortVideoContext4.getAvetParameter()) == null || (contentSource = avetParameter2.getContentSource()) == null) ? "" : contentSource);
        // Sent as the string "1", not as a number.
        eventParams7.putString("after_post", "1");
        publishParamsHolder.getClass();
        // Merges the holder's shared publish parameters into the event before it is tracked, so
        // they ride along with the fields set above.
        PublishParamsHolder.appendParams(eventParams7);
        EventTracker43.trackEventAll("click_cover_entrance", eventParams7.params);
        EditPostPageScene editPostPageScene3 = (EditPostPageScene) editClickListener2.target;
        // When bitmap preview is off, the click source is recorded before prepareCoverEdit runs,
        // and handleCaptionsOrPublish follows; otherwise only the image cover chooser opens.
        if (!editPostPageScene3.useBitmapPreview) {
            editPostPageScene3.clickSource = CoverEntrySource.CLICK_SELECT_COVER;
            editPostPageScene3.prepareCoverEdit();
            ((EditPostPageScene) editClickListener2.target).handleCaptionsOrPublish();
            return;
        }
        editPostPageScene3.openImageCoverChooser();
    }

    /**
     * Kind 2: restores the panel layout by showing the left panel, hiding the right one and
     * zeroing the offset, and only then runs the reset callback, so the callback sees the restored
     * layout.
     */
    public static final void onResetViewClick(EditClickListener2 editClickListener2, View view) {
        ViewVisibilityUtils.show(((ReuseTemplateSceneFragment) editClickListener2.target).leftPanel);
        ViewVisibilityUtils.hide(((ReuseTemplateSceneFragment) editClickListener2.target).rightPanel);
        ((ReuseTemplateSceneFragment) editClickListener2.target).setPanelOffset(0.0f);
        ((ReuseTemplateSceneActions) ((ReuseTemplateSceneFragment) editClickListener2.target).getActions()).resetAction.invoke();
    }

    /**
     * Kind 3: forwards a reset to the adapter's click callback; with no callback set, the click
     * does nothing.
     */
    public static final void onCallbackClick(EditClickListener2 editClickListener2, View view) {
        ThumbnailClickCallback thumbnailClickCallback = ((ThumbnailEditAdapter) editClickListener2.target).clickCallback;
        if (thumbnailClickCallback != null) {
            thumbnailClickCallback.onReset();
        }
    }

    /**
     * Kind 4: calls reportEntranceShown on the collage fragment and nothing else.
     */
    public static final void onRetryClick(EditClickListener2 editClickListener2, View view) {
        ((CollageEditFragment) editClickListener2.target).reportEntranceShown();
    }

    /**
     * Kind 5: runs the top bar's invoke-panel callback from the fragment's actions.
     */
    public static final void onInvokePanelClick(EditClickListener2 editClickListener2, View view) {
        ((TopBarActions) ((TopBarFragment) editClickListener2.target).getActions()).invokePanelAction.invoke();
    }

    /**
     * Kind 6: always reports entry to the music panel, copies the subscribe-only flag, starts the
     * music panel performance monitor and hands the mission to the commerce service; the scene
     * report and the choose-music event depend on the throttle check.
     */
    public static final void onChooseMusicClick(EditClickListener2 editClickListener2, View view) {
        ServiceLocator30.getInstance().getEditService().onPanelEnter(((MusicChooseScene) editClickListener2.target).shortVideoContext, "music");
        AppSession appSession = AppSession.getInstance();
        MusicChooseScene musicChooseScene = (MusicChooseScene) editClickListener2.target;
        // Copies the subscribe-only privacy flag from the scene's creative model into the global
        // AppSession singleton.
        appSession.subscribeOnly = musicChooseScene.shortVideoContext.creativeModel.privacySettingModel.isSubscribeOnly;
        musicChooseScene.getClass();
        ServiceManager.get().getService(IExternalService.class).provideAVPerformance().start(OpenMusicPanelPerformanceMonitor.INSTANCE, "start_choose_music");
        ShortVideoContextViewModel viewModel = musicChooseScene.shortVideoContextViewModel;
        // The context is read from the view model before handleMission runs and is reused below
        // for the preset music check.
        ShortVideoContext shortVideoContext = (viewModel == null ? null : viewModel).shortVideoContext;
        ICommerceToolsMissionService service = ServiceManager.get().getService(ICommerceToolsMissionService.class);
        Activity activity = musicChooseScene.requireActivity();
        ShortVideoContextViewModel viewModel2 = musicChooseScene.shortVideoContextViewModel;
        service.handleMission((viewModel2 != null ? viewModel2 : null).shortVideoContext, activity);
        // When the view is throttled, only the scene report and the music chooser are skipped; the
        // earlier calls in this method have already run.
        if (!ClickThrottle.isViewThrottled(view)) {
            ServiceLocator30.getInstance().getSceneReporter().sceneReport("click_music_entrance_shoot");
            // A preset music track suppresses the chooser event and the CHOOSE_MUSIC entry
            // tracking, though the scene report above is still sent.
            if (!shortVideoContext.hasPresetMusic()) {
                musicChooseScene.musicPanelViewModel.chooseMusicEvent.emit(Unit.INSTANCE);
                EntryTracker2.track(EditTabType.CHOOSE_MUSIC);
            }
        }
    }

    /**
     * Kind 7: notifies the adapter's action listener that an action has started; a null listener
     * makes the click do nothing.
     */
    public static final void onImageSortActionClick(EditClickListener2 editClickListener2, View view) {
        ActionListener9 actionListener9 = ((ImageSortAdapter) editClickListener2.target).actionListener;
        if (actionListener9 != null) {
            actionListener9.onStart();
        }
    }

    /**
     * Kind 8: switches back from the AI result by clearing the in-use flag, restoring the title
     * and description saved from the last request, resetting the loading UI according to the quota
     * state, re-enabling the controller and logging click_ai_rewrite_original.
     */
    public static final void onRevertRewriteClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        AIRewriteModel aIRewriteModel = aIRewriteModule.rewriteModel;
        aIRewriteModel.isCurUsedAIRewrite = false;
        RequestContent requestContent = aIRewriteModel.lastAIRewriteRequestContent;
        // With no saved request content, the title and description keep their current text, but
        // the flag is still cleared.
        if (requestContent != null) {
            aIRewriteModule.titleView.setText(requestContent.title);
            AIRewriteModule.setDescPreserveTail(aIRewriteModule, requestContent.descWithSpan);
        }
        // When the quota state is 2, the loading container is hidden and the stop container shown;
        // for any other value, generating is turned off and the result panels are hidden.
        if (AiCreateQuotaGate.getQuotaState(aIRewriteModule.editModel) == 2) {
            ViewVisibilityUtils.hide(aIRewriteModule.loadingContainer);
            ViewVisibilityUtils.show(aIRewriteModule.stopContainer);
        } else {
            aIRewriteModule.setGenerating(false);
            aIRewriteModule.hideResultPanels();
        }
        // Runs in both branches, so the controller is re-enabled whatever the quota state.
        aIRewriteModule.updateControllerState(true);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        AIRewriteModule aIRewriteModule2 = (AIRewriteModule) editClickListener2.target;
        VideoPublishEditModel videoPublishEditModel = aIRewriteModule2.editModel;
        int textLength = aIRewriteModule2.getTextLength();
        aIRewriteReporter.getClass();
        EventParams7 eventParams = AIRewriteReporter.buildParams(videoPublishEditModel);
        eventParams.putInt(textLength, "text_length");
        EventTracker43.trackEventAll("click_ai_rewrite_original", eventParams.params);
    }

    /**
     * Kind 9: like retry, but passes true to startGenerate with the current type and logs
     * click_ai_rewrite_regenerate.
     */
    public static final void onRegenerateClick(EditClickListener2 editClickListener2, View view) {
        ((AIRewriteModule) editClickListener2.target).dismissMenu();
        AIRewriteModule aIRewriteModule = (AIRewriteModule) editClickListener2.target;
        aIRewriteModule.startGenerate(aIRewriteModule.currentType, true);
        AIRewriteReporter aIRewriteReporter = AIRewriteReporter.INSTANCE;
        AIRewriteModule aIRewriteModule2 = (AIRewriteModule) editClickListener2.target;
        VideoPublishEditModel videoPublishEditModel = aIRewriteModule2.editModel;
        int textLength = aIRewriteModule2.getTextLength();
        aIRewriteReporter.getClass();
        EventParams7 eventParams = AIRewriteReporter.buildParams(videoPublishEditModel);
        eventParams.putInt(textLength, "text_length");
        EventTracker43.trackEventAll("click_ai_rewrite_regenerate", eventParams.params);
    }

    // Dispatches to the handler selected by kind.
    @Override
    public final void onDebouncedClick(View view) {
        // Each case returns right after its handler; for example, kind 17 runs only the cover
        // entrance handler, and kind 18 goes to the superclass.
        switch (this.kind) {
            case 0:
                onConfirmChooseClick(this, view);
                return;
            case 1:
                onCloseViewClick(this, view);
                return;
            case 2:
                onResetViewClick(this, view);
                return;
            case 3:
                onCallbackClick(this, view);
                return;
            case 4:
                onRetryClick(this, view);
                return;
            case 5:
                onInvokePanelClick(this, view);
                return;
            case 6:
                onChooseMusicClick(this, view);
                return;
            case 7:
                onImageSortActionClick(this, view);
                return;
            case 8:
                onRevertRewriteClick(this, view);
                return;
            case 9:
                onRegenerateClick(this, view);
                return;
            case 10:
                onEnhanceClick(this, view);
                return;
            case 11:
                onStructureClick(this, view);
                return;
            case 12:
                onSimplifyClick(this, view);
                return;
            case 13:
                onRetryAiWriteClick(this, view);
                return;
            case 14:
                onDismissAiClick(this, view);
                return;
            case 15:
                onDescIdeasClick(this, view);
                return;
            case 16:
                onCoverSelectClick(this, view);
                return;
            case 17:
                onCoverEntranceClick(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
