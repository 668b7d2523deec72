/*
 * Builds the display data for an image-style message template: width and height, a load state and
 * a list of bottom bar items, wrapped in an ImageDataHolder. Every message-specific lookup goes
 * through the held TemplateDataProvider, while MessageUtils, LocalCacheHelper and the safety
 * experiment timestamp decide which case applies. Several checks report a SwapRiskType event to
 * the offline debug service along the way. The load state and the bottom bar are chosen by two
 * separate priority chains.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.exp.safety.DMCameraSafetyExperiment;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkType;
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;
import com.ss.android.ugc.tiktok.lite.R;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

/**
 * 图片数据构建器
 * 用于构建多媒体图片消息模板的数据，包括图片加载、安全遮罩、错误处理等功能
 * 
 * @param <T> 模板类型，必须继承自BaseTemplate
 */
public final class ImageDataBuilder<T extends BaseTemplate> {
    
    /**
     * Supplies every template-specific value; the builder has no other field.
     */
    public final TemplateDataProvider<T> provider;
    
    public ImageDataBuilder(@NotNull TemplateDataProvider<T> provider) {
        this.provider = provider;
    }
    
    /**
     * 构建图片数据
     * 
     * @param fragment 上下文Fragment
     * @param message 聊天消息
     * @param sessionInfo 会话信息
     * @param isPreview 是否为预览模式
     * @return ImageDataHolder 图片数据持有者
     */
    @NotNull
    public final ImageDataHolder buildImageData(@NotNull Fragment fragment, 
                                               @NotNull ChatMessage4 message,
                                               @NotNull SessionInfo sessionInfo, 
                                               boolean isPreview) {
        
        // 获取基础组件
        T template = provider.getTemplate(message);
        ResolutionComponent resolution = provider.getResolution(message, template);
        List<String> avatarUrls = provider.getThumbnailUrls(message, template);
        // linkText stays null when the message has no template; it is only passed on to
        // getCtaMarkers.
        String linkText = template != null ? TemplateEffectIds.getEffectIds(template) : null;
        
        // 检查是否需要强制显示安全遮罩
        boolean shouldForceShowSafetyMask = false;
        // The mask is forced only for messages created after the experiment's enable timestamp,
        // masked by the message or by the session, and not sent by this user; all three must hold.
        if (message.getCreatedAt() > DMCameraSafetyExperiment.ENABLE_TIMESTAMP
                && (MessageUtils.isForceMasked(message) || sessionInfo.isMediaMsgMasking())
                && !MessageUtils.isSelfSent(message)) {
            shouldForceShowSafetyMask = true;
        } else {
            // Any message that misses one of the three conditions reports FORCE_SAFETY_MASK here.
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.FORCE_SAFETY_MASK);
            shouldForceShowSafetyMask = false;
        }
        
        // 检查是否为新鲜内容
        boolean isFreshContent = false;
        if (!LocalCacheHelper.isFreshContent(message)) {
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.USER_REQUEST_MSG_REFRESH);
            isFreshContent = false;
        } else {
            isFreshContent = true;
        }
        
        // 检查是否为阻塞错误
        boolean isBlockedError = false;
        if (!MessageUtils.isBlockedError(message)) {
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.DELETED_ON_SERVER);
            isBlockedError = false;
        } else {
            isBlockedError = true;
        }
        
        // These two events are reported on every call, before the fallback component is read.
        IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.FALLBACK_INFO_LOADING);
        IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.FALLBACK_INFO_REFRESH);
        
        // 检查回退信息
        GenericFallbackInfo fallbackInfo = provider.getLinkComponent(template);
        
        // 检查缩略图状态
        boolean thumbnailEmptyAndNotSending = false;
        boolean thumbnailEmptyAndSending = false;
        
        // With the check below, exactly one of the two flags is true when the URL list is empty,
        // chosen by whether the message is pending, and both stay false when it has URLs.
        if (avatarUrls.isEmpty() && !MessageUtils.isPending(message)) {
            thumbnailEmptyAndNotSending = true;
        } else {
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.THUMBNAIL_EMPTY_AND_MESSAGE_NOT_SENDING);
        }
        
        if (avatarUrls.isEmpty() && MessageUtils.isPending(message)) {
            thumbnailEmptyAndSending = true;
        } else {
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.THUMBNAIL_EMPTY_AND_MESSAGE_SENDING);
        }
        
        // 构建图片加载状态
        ImageLoadState2 imageLoadState = null;

        // Load-state priority: fresh content, then fallback info, then blocked error, then a full
        // loading state when URLs exist, else the provider's load reason.
        if (isFreshContent) {
            // 用户请求刷新 - 图片准备就绪状态
            ImageLoadingState loadingState = ImageLoadingState.USER_REQUEST_REFRESH;
            ActionsState actionsState = new ActionsState(loadingState);
            imageLoadState = new ImageReadyData(actionsState);
        } else if (fallbackInfo != null) {
            // 回退信息状态
            ActionLinkType linkType = fallbackInfo.link.linkType;
            MessageActionClickListener onClickListener = null;

            // Only a REFRESH link gets a click listener bound to the message; other link types
            // keep a null listener.
            if (linkType == ActionLinkType.REFRESH) {
                onClickListener = new MessageActionClickListener(message);
            }

            ImageStateData imageStateData = new ImageStateData(linkType, onClickListener);
            ImageLoadingState loadingState = ImageLoadingState.FALLBACK_INFO;
            ActionsState actionsState = new ActionsState(loadingState);
            imageLoadState = new ImageReadyData(imageStateData, actionsState);
        } else if (isBlockedError) {
            // 阻塞错误状态
            ImageLoadingState loadingState = ImageLoadingState.DELETED_ON_SERVER;
            ActionsState actionsState = new ActionsState(loadingState);
            imageLoadState = new ImageReadyData(actionsState);
        } else if (!thumbnailEmptyAndNotSending && !thumbnailEmptyAndSending) {
            // Both flags are false only when avatarUrls is non-empty, so this branch builds the
            // real image load with its CTAs and click handling.
            IMSaasHostOfflineDebugService.Companion.reportEvent(SwapRiskType.FORCE_IMAGE_LOAD_FAIL);
            
            // 构建图片加载数据
            String messageUuid = message.getUuid();
            String category = provider.getScene();
            ActionsState actionsState = new ActionsState(category);
            // 创建图片加载配置
            ImageTransform imageTransform = provider.createImageLoadConfig(message, shouldForceShowSafetyMask);
            IMMediaImageViewData imageViewData = new IMMediaImageViewData(
                messageUuid, avatarUrls, actionsState, imageTransform);
            
            // 构建CTA标记项
            List<CtaMarker> ctaMarkers = provider.getCtaMarkers(fragment, message, sessionInfo, 
                template, shouldForceShowSafetyMask, linkText, isPreview);
            List<CtaMarker> submitCtas =
                    Collections.singletonList((MessageUtils.isPending(message))
                            ? CtaKindDelta.INSTANCE
                            : CtaKindNone.INSTANCE);
            // While pending, both the submit and primary lists hold CtaKindDelta; otherwise submit
            // holds CtaKindNone and primary comes from getFallbackCtas.
            List<CtaMarker> primaryCtas =
                    (MessageUtils.isPending(message)) ? Collections.singletonList(CtaKindDelta.INSTANCE) : provider.getFallbackCtas();
            
            // 处理安全遮罩状态
            Boolean isSafetyMasked = (!MessageUtils.isPending(message) && !provider.isSafetyMasked(message)) ? Boolean.FALSE : Boolean.TRUE;
            // The preview action is paired with a mask flag that is TRUE when the message is
            // pending or the provider reports a mask, and FALSE only when neither holds.
            ImageClickAction preview = new ImageClickAction(this, fragment, message, sessionInfo, template);
            ImageStateData imageStateData = new ImageStateData(isSafetyMasked, preview);
            
            // 处理点击监听器
            Boolean isPendingMessage = MessageUtils.isPending(message);
            ClickListener3 onClickListener = null;

            // No CTA click listener is fetched while the message is pending, so the click data
            // then carries TRUE with a null listener.
            if (!MessageUtils.isPending(message)) {
                onClickListener = provider.getCtaClickListener(fragment, message, sessionInfo, template);
            }

            ImageStateData clickListenerData = new ImageStateData(isPendingMessage, onClickListener);
            ClickListenerState clickListenerState = new ClickListenerState(imageStateData, clickListenerData, 3);
            imageLoadState = new ImageLoadingData(imageViewData, submitCtas, ctaMarkers, primaryCtas, clickListenerState);
        } else {
            // 使用Provider提供的加载原因
            ImageLoadingState loadingReason = provider.getLoadReason();
            ActionsState actionsState = new ActionsState(loadingReason);
            // Reached only when the URL list is empty and no earlier case applied, for example a
            // non-pending, non-fresh, unblocked message with no fallback and no thumbnails.
            imageLoadState = new ImageReadyData(actionsState);
        }
        
        // 计算宽高
        int width = resolution.width;
        int height = resolution.height;
        
        // 构建最终的底部栏项目列表
        String caption = provider.getCaption(template);
        List<CtaMarker> bottomBarItems = null;
        
        // Bottom bar priority differs from the load state: forced mask first, then fresh content,
        // fallback, empty thumbnails while not sending, blocked error, then message status. For
        // example an empty-URL, non-pending, blocked message gets DELETED_ON_SERVER as its load
        // state but the provider's fallback CTAs here.
        if (shouldForceShowSafetyMask) {
            CardTitle titleSource = null;
            
            if (caption != null && !caption.isEmpty()) {
                titleSource = new StringValue(caption);
            } else {
                titleSource = new StrRes(R.string.gvo, null);
            }
            
            // Float division keeps fractions: 1280x720 gives 1.78 and a wide item, 720x1280 gives
            // 0.56 and a tall one. Height 0 with positive width gives Infinity (wide); 0x0 gives
            // NaN, which fails the test (tall).
            if ((float) resolution.width / resolution.height > 1.2f) {
                bottomBarItems = Collections.singletonList(new WideSafetyMaskItem(titleSource));
            } else {
                boolean isEnabled = provider.isLoadingStateEnabled();
                bottomBarItems = Collections.singletonList(new TallSafetyMaskItem(titleSource, isEnabled));
            }
        } else if (isFreshContent) {
            bottomBarItems = Collections.singletonList(CtaKindNone.INSTANCE);
        } else if (fallbackInfo != null) {
            bottomBarItems = (fallbackInfo.image.iconType == IconTypeComponent.LOADING) 
                ? Collections.singletonList(CtaKindNone.INSTANCE)
                : Collections.singletonList(CtaKindGamma.INSTANCE);
        } else if (thumbnailEmptyAndNotSending) {
            bottomBarItems = provider.getFallbackCtas();
        } else if (isBlockedError) {
            boolean shouldShowTip = provider.shouldShowDeletedTip();
            bottomBarItems = Collections.singletonList(new DeletedTipItem(shouldShowTip));
        } else {
            // This last case covers messages with thumbnails that are neither masked, fresh,
            // fallback nor blocked, plus pending messages with empty thumbnails.
            int msgStatus = message.getMsgStatus();
            bottomBarItems = (msgStatus == 0 || msgStatus == 1)
                ? Collections.singletonList(CtaKindDelta.INSTANCE)
                : Collections.singletonList(CtaKindEpsilon.INSTANCE);
        }
        
        // Every branch above assigns both the load state and the bar items, and getFallbackCtas is
        // annotated non-null, so neither is null here.
        return new ImageDataHolder(width, height, imageLoadState, bottomBarItems);
    }
}
