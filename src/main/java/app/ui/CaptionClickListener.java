/*
 * Handles taps on one feed item's caption container, reaching everything through the caption
 * assem's view model. onShow posts a panel event and logs click_subtitle. onExpand collapses the
 * auto prompt, stores the caption preferences, posts an expanded event and, when a caption exists,
 * logs expand_subtitle. Both payloads are built by passing one ParamsBuilder through the item
 * binder's lazily created TranslationEvent, then sent through EventDispatcher with a fresh
 * EventContext.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

public final class CaptionClickListener implements CaptionContainerCallbacks {
    /**
     * Source of the view model, the caption slot and the context for every callback.
     */
    public final CLACaptionAssemV2 captionAssem;

    public CaptionClickListener(CLACaptionAssemV2 cLACaptionAssemV2) {
        this.captionAssem = cLACaptionAssemV2;
    }

    @Override
    public final void onShow() {
        CLACaptionAssemV2 cLACaptionAssemV2 = this.captionAssem;
        CLACaptionViewModelV2 cLACaptionVM2 = cLACaptionAssemV2.getClaCaptionVM2();
        String awemeId = AwemeCaptionUtils.getAwemeId(cLACaptionVM2);
        VideoItemParams videoItemParams = (VideoItemParams) cLACaptionAssemV2.getClaCaptionVM2().getItem();
        String str = videoItemParams != null ? videoItemParams.mEventType : null;
        EnterMethod enterMethod = EnterMethod.CLICK_SUBTITLE;
        Context assemContext = cLACaptionAssemV2.getAssemContext();
        // Tags the event with the hosting activity's identity hash; with no assem context it
        // hashes null, which yields 0.
        int identityHashCode = System.identityHashCode(assemContext != null ? TuxDialogHelper.findActivity(assemContext) : null);
        EventBus.post(new CaptionPanelEvent(awemeId, str, enterMethod, identityHashCode));
        Context context2 = this.captionAssem.getAssemContext();
        // The landscape check needs a context, so without one only the panel event is posted and
        // nothing is logged.
        if (context2 != null) {
            CaptionItemBinder binder = this.captionAssem.getClaCaptionVM2().getCaptionSlot().binder;
            // This is the same lazily created delegate that CaptionItemBinder.bindItem fills with
            // the current item's aweme, ids and event type.
            TranslationEvent translationEvent = (TranslationEvent) binder.translationEvent$delegate.getValue();
            // Stored as 0 or 1 so that the XOR further down can invert it without a branch.
            int isTtsEnabled = binder.params.isTtsEnabled() ? 1 : 0;
            ParamsBuilder dVar = new ParamsBuilder();
            translationEvent.addBaseParams(dVar, null);
            translationEvent.addLanguageParams(dVar);
            translationEvent.addTranslationParams(dVar, isTtsEnabled != 0);
            translationEvent.addTextParams(dVar);
            translationEvent.addCaptionParams(dVar);
            translationEvent.addDntParams(dVar);
            translationEvent.addTimingParams(dVar);
            // ParamsBuilder.put takes the value first and the key second; both TTS keys start at 0
            // before addTtsParams runs.
            dVar.put(0, "have_tts");
            dVar.put(0, "use_tts");
            translationEvent.addTtsParams(dVar, isTtsEnabled != 0);
            TranslationEvent.addSharedParams(dVar);
            translationEvent.addLayoutParams(dVar);
            // 1 ^ 1 = 0 and 0 ^ 1 = 1, so use_transl is 1 exactly when TTS is off.
            dVar.put(isTtsEnabled ^ 1, "use_transl");
            // isLandscape returns an int flag, which is stored directly.
            dVar.put(ContextUtils.isLandscape(context2, translationEvent.aweme), "is_landscape_screen");
            Map<String, String> map = dVar.params;
            EventDispatcher.logEventSafely(new EventContext(), "click_subtitle", map);
        }
    }

    @Override
    public final void onExpand() {
        // The expand controller belongs to the same caption slot as the binder used below.
        CaptionExpandController captionExpandController = this.captionAssem.getClaCaptionVM2().getCaptionSlot().expandController;
        // Collapses the prompt and notifies the controller's callback with TooltipState(false).
        captionExpandController.setExpanded(false);
        // A tap on the expanded prompt turns captions on. Auto-translating items also set the
        // caption flag; other items set auto-save instead.
        CaptionKevaServiceHolder.getCaptionKevaService().setCaptionVisible(true);
        if (captionExpandController.params.isAutoTranslateEnabled()) {
            CaptionKevaServiceHolder.getCaptionKevaService().setCaptionFlag(true);
        } else {
            CaptionKevaServiceHolder.getCaptionKevaService().setCaptionAutoSave(true);
        }
        // The posted event carries CLICK_SUBTITLE, while the logged event below reports CLICK_ICON
        // as its enter method.
        EventBus.post(new CaptionExpandedEvent(captionExpandController.params.getAwemeId(), EnterMethod.CLICK_SUBTITLE));
        CLACaptionViewModelV2 viewModel = this.captionAssem.getClaCaptionVM2();
        EnterMethod enterMethod = EnterMethod.CLICK_ICON;
        Context context2 = this.captionAssem.getAssemContext();
        CaptionItemBinder binder = viewModel.getCaptionSlot().binder;
        // Nothing is logged for items without an available caption, though the preference writes
        // above have already happened.
        if (binder.params.isCaptionAvailable()) {
            TranslationEvent translationEvent = (TranslationEvent) binder.translationEvent$delegate.getValue();
            boolean isTtsEnabled = binder.params.isTtsEnabled();
            VideoItemParams videoItemParams = binder.params.getVideoItemParams();
            int isLandscape = ContextUtils.isLandscape(context2, videoItemParams != null ? videoItemParams.getAweme() : null);
            double launchVolumePct = binder.params.getLaunchVolumePct();
            ParamsBuilder dVar = new ParamsBuilder();
            translationEvent.addBaseParams(dVar, null);
            // String values go through putSanitized; ints and doubles use put and putDouble.
            dVar.putSanitized("enter_method", enterMethod.getValue());
            translationEvent.addDntParams(dVar);
            translationEvent.addLanguageParams(dVar);
            translationEvent.addCaptionParams(dVar);
            translationEvent.addTranslationParams(dVar, isTtsEnabled);
            translationEvent.addTextParams(dVar);
            dVar.put(0, "have_tts");
            dVar.put(0, "use_tts");
            translationEvent.addTtsParams(dVar, isTtsEnabled);
            translationEvent.addLayoutParams(dVar);
            dVar.put(isLandscape, "is_landscape_screen");
            dVar.putSanitized("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
            translationEvent.addTimingParams(dVar);
            TranslationEvent.addSharedParams(dVar);
            translationEvent.addDntParams(dVar);
            // The intro flag is always 1 here because this path runs only from the expanded
            // prompt.
            dVar.put(1, "is_captions_intro_show");
            dVar.putDouble(launchVolumePct, "launch_volume_pct");
            Map<String, String> map = dVar.params;
            EventDispatcher.logEventSafely(new EventContext(), "expand_subtitle", map);
        }
    }
}
