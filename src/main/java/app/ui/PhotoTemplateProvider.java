/*
 * Template data provider for photo messages: it parses a message into a picture-card template and
 * answers what a message-list card asks about it, such as thumbnail URLs, resolution, caption,
 * fallback link, blur setting, tap handling and call-to-action buttons. Most methods expect the
 * template that getTemplate returns and cast it to PictureCardTemplate, so another template type
 * throws ClassCastException. bindView fires the photo-click ability directly, while
 * getClickListener returns null, and getActions always returns exactly one call-to-action.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.PictureCardFallbackInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility;

import java.util.Collections;
import java.util.List;

public final class PhotoTemplateProvider implements TemplateDataProvider {
    
    @Override
    public BaseTemplate getTemplate(ChatMessage4 conversationListModel) {
        // Only a picture-card template is returned, and any other parse result, including null,
        // gives null.
        BaseTemplate messageParser = TemplateParser.parse(conversationListModel);
        if (!(messageParser instanceof PictureCardTemplate)) {
            return null;
        }
        return messageParser;
    }

    
    @Override
    public boolean isSafetyMasked(ChatMessage4 configStatusModel) {
        return false;
    }

    
    @Override
    public ImageLoadingState getLoadReason() {
        return ImageLoadingState.PHOTO_THUMBNAIL_EMPTY;
    }

    
    @Override
    public boolean isLoadingStateEnabled() {
        return false;
    }

    
    @Override
    public List getThumbnailUrls(ChatMessage4 conversationListModel, BaseTemplate baseTemplate) {
        // The cast is unchecked, so baseTemplate must be a PictureCardTemplate or null, and
        // PhotoSwapHelper makes the URL choice.
        return PhotoSwapHelper.getPhotoSwapImageUrls(conversationListModel, (PictureCardTemplate) baseTemplate);
    }

    
    @Override
    public boolean shouldShowDeletedTip() {
        return false;
    }

    
    @Override
    public ResolutionComponent getResolution(ChatMessage4 conversationListModel, BaseTemplate baseTemplate) {
        return PhotoSwapHelper.getPreviewResolution(conversationListModel, (PictureCardTemplate) baseTemplate);
    }

    
    @Override
    public String getCaption(BaseTemplate baseTemplate) {
        TextComponent text;
        // A null template, missing fallback info or missing text all give a null caption;
        // otherwise the caption is the text component's string.
        PictureCardFallbackInfoComponent fallbackInfo = ((PictureCardTemplate) baseTemplate) == null ? null : ((PictureCardTemplate) baseTemplate).fallbackInfo;
        if (fallbackInfo == null || (text = fallbackInfo.text) == null) {
            return null;
        }
        return text.text;
    }

    
    @Override
    public GenericFallbackInfo getLinkComponent(BaseTemplate conversationListModelOneOf2) {
        PictureCardFallbackInfoComponent fallbackInfo;
        PictureCardTemplate pictureCardTemplate = (PictureCardTemplate) conversationListModelOneOf2;
        // A null template or missing fallback info gives no link; otherwise the fallback info is
        // mapped to a generic fallback card.
        if (pictureCardTemplate == null || (fallbackInfo = pictureCardTemplate.fallbackInfo) == null) {
            return null;
        }
        return PictureCardFallbackMapper.toFallbackCard(fallbackInfo);
    }

    
    @Override
    public ImageTransform createImageLoadConfig(ChatMessage4 conversationModel, boolean z) {
        // Only the flag decides the transform: true gives BLUR and false gives NONE.
        return z ? ImageTransform.BLUR : ImageTransform.NONE;
    }

    
    @Override
    public ClickListener3 getClickListener(Fragment fragment, ChatMessage4 conversationListModel, SessionInfo sessionInfo, BaseTemplate conversationListModelOneOf2) {
        return null;
    }

    
    @Override
    public void bindView(View view, Fragment fragment, ChatMessage4 conversationListModel, SessionInfo sessionInfo, BaseTemplate baseTemplate) {
        MessageListPhotoClickAbility MessageListPhotoClickAbilityIM;
        // Pending messages return before any ability lookup, so tapping them does nothing here.
        if (MessageHelper2.isPending(conversationListModel)) {
            return;
        }
        // The click goes ahead when the message is not of the checked conversation type, or the
        // registry service allows its conversation, and when a fragment exists whose scope has a
        // photo-click ability. sessionInfo must be non-null whenever the allow check or the call
        // below runs.
        if ((!MessageHelper2.isConversationOfType(conversationListModel) || ServiceRegistry5.getService8().isAllowed(sessionInfo.getConversationId())) && fragment != null && (MessageListPhotoClickAbilityIM = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), MessageListPhotoClickAbility.class, null)) != null) {
            // A null template stops the click after the ability lookup, so no click is sent
            // without template data.
            if (baseTemplate == null) {
                return;
            }
            // The aweme built for the click follows the session's media-masking flag.
            MessageListPhotoClickAbilityIM.onPhotoClick(view, conversationListModel, MessageAwemeConverter.toAwemeForPhoto(conversationListModel, sessionInfo.isMediaMsgMasking()), baseTemplate, true);
        }
    }

    
    @Override
    public List getActions(Fragment fragment, ChatMessage4 conversationListModel, SessionInfo sessionInfo, BaseTemplate conversationListModelOneOf2, boolean z, String str, boolean z2) {
        // Priority order: pending message, then z, then the group-shot banner, then try-effect,
        // and finally CtaKindEpsilon; for example, a pending message returns CtaKindDelta even
        // when z is true.
        if (MessageHelper2.isPending(conversationListModel)) {
            return Collections.singletonList(CtaKindDelta.INSTANCE);
        }
        if (z) {
            return Collections.singletonList(CtaKindEpsilon.INSTANCE);
        }
        // If the banner applies but no fragment, activity or input panel is available, the method
        // falls through to the try-effect check instead of returning.
        if (GroupShotMessageChecker.shouldShowGroupShotBanner(conversationListModel, sessionInfo.getChatType())) {
            if (fragment != null) {
                HostActivity host_activity = fragment.getActivity();
                if (host_activity != null) {
                    InputPanelLayout createInputPanel = MediaServiceProxy.proxy.getInputPanelFactory().createInputPanel(host_activity, sessionInfo, conversationListModelOneOf2 == null ? null : GroupShotCardHelper.getGroupShotTemplateId(conversationListModelOneOf2));
                    if (createInputPanel != null) {
                        return Collections.singletonList(new CtaButton(createInputPanel));
                    }
                }
            }
        } else {
            // reportEvent always returns false and its result is ignored here; it only triggers a
            // debug-state check.
            OfflineDebugHelper.reportEvent(SwapRiskType.GROUP_SHOT_BTN);
        }
        // Failing this check reports SHOW_TRY_EFFECT. Passing it still needs a fragment with a
        // context, or the method falls back to CtaKindEpsilon below.
        if (!TryEffectChecker.canTryEffect(conversationListModel, sessionInfo, str, z2)) {
            OfflineDebugHelper.reportEvent(SwapRiskType.SHOW_TRY_EFFECT);
        } else if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                // A null str is passed on as an empty string.
                return Collections.singletonList(new CtaButton(new TryEffectEntrance(context, fragment, TryEffectViewModelProvider.getViewModel(fragment), conversationListModel, sessionInfo, str == null ? "" : str)));
            }
        }
        return Collections.singletonList(CtaKindEpsilon.INSTANCE);
    }

    
    @Override
    public List<CtaKindGamma> getSupportedCtaTypes() {
        return Collections.singletonList(CtaKindGamma.INSTANCE);
    }

    
    @Override
    public String getScene() {
        return "photo-message-template";
    }
}
