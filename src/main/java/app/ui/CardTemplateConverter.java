/*
 * Builds the UI video card template from a decoded video card and its optional header, footer and
 * attachment, and reports whether a template's fallback icon is restricted. convert maps each
 * nested payload to a component through a factory. A missing payload becomes an empty placeholder
 * component or a fixed default. The exceptions are the top text, highlight story, attachment,
 * header and footer, which are left null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseFooterComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent;
import com.ss.android.ugc.aweme.im.message.template.component.HighlightStoryComponent;
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCardFallbackInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

import java.io.IOException;

import okio.ByteString;

import unnamed.BulletinExtraComponent;

public final class CardTemplateConverter {
    /**
     * Returns true only for the ABNORMAL and RESTRICTED icon types. It reads fallbackInfo.image
     * without checks, so the template must have both set; a null anywhere in that chain throws
     * NullPointerException.
     */
    public static final boolean isRestrictedIcon(AwemeCardTemplate messageTemplate) {
        IconTypeComponent iconType = messageTemplate.fallbackInfo.image.iconType;
        if (iconType == IconTypeComponent.ABNORMAL || iconType == IconTypeComponent.RESTRICTED) {
            return true;
        }
        return false;
    }

    /**
     * videoCardData must be non-null since its fields are read directly, while the other three
     * arguments may be null. The declared IOException can come from decoding the extra content
     * bytes.
     */
    public static final AwemeCardTemplate convert(VideoCardData videoCardData, HeaderPayload headerPayload, TemplateFooter templateFooter, AttachmentProto attachmentProto) throws IOException {
        VideoCoverComponent videoCoverComponent;
        BaseUserComponent baseUserComponent;
        PreviewHintComponent createEmptyPreviewHintComponent;
        BaseRequestComponent baseRequestComponent;
        BaseResponseComponent baseResponseComponent;
        BulletinExtraPayload bulletinExtraPayload;
        VideoPayload videoPayload = videoCardData.video;
        if (videoPayload != null) {
            videoCoverComponent = VideoCoverComponentFactory.createVideoCoverComponent(videoPayload);
        } else {
            videoCoverComponent = VideoCoverComponent.EMPTY_VIDEO_COVER;
        }
        VideoCardFallbackPayload videoCardFallbackPayload = videoCardData.fallback;
        VideoCardFallbackInfoComponent videoCardFallbackInfoComponent = videoCardFallbackPayload != null ? VideoCardFallbackKt.toVideoCardFallbackComponent(videoCardFallbackPayload) : VideoCardFallbackInfoComponent.EMPTY_FALLBACK;
        UserInfoPayload userInfoPayload = videoCardData.user_info;
        if (userInfoPayload != null) {
            baseUserComponent = UserComponentFactory.createUserComponent(userInfoPayload);
        } else {
            baseUserComponent = EmptyUserComponentFactory.createEmptyUserComponent();
        }
        PreviewHintInfo previewHintInfo = videoCardData.preview_hint;
        if (previewHintInfo != null) {
            createEmptyPreviewHintComponent = PreviewHintFactory.createPreviewHintComponent(previewHintInfo);
        } else {
            createEmptyPreviewHintComponent = PreviewHintComponentFactory.createEmptyPreviewHintComponent();
        }
        // extra_content is an embedded protobuf message held as raw bytes and decoded here with
        // the bulletin payload adapter; malformed bytes make decode throw, and convert passes that
        // to its caller.
        ByteString byteString = videoCardData.extra_content;
        BulletinExtraComponent bulletinExtraComponent = null;
        // The component is created only when the bytes are present and decode returns a payload;
        // its one argument is the decoded expose_cnt unboxed to long, so that payload must have
        // expose_cnt set.
        if (!(byteString == null || (bulletinExtraPayload = BulletinExtraPayload.ADAPTER.decode(byteString)) == null)) {
            bulletinExtraComponent = new BulletinExtraComponent(bulletinExtraPayload.expose_cnt.longValue());
        }
        // Missing bytes and a null decode result both fall back to the empty bulletin component.
        if (bulletinExtraComponent == null) {
            bulletinExtraComponent = BulletinExtraComponent.Defaults.createEmpty();
        }
        RequestInfo requestInfo = videoCardData.req_base;
        if (requestInfo != null) {
            baseRequestComponent = RequestComponentFactory.createRequestComponent(requestInfo);
        } else {
            // Without request or response info, default components are built from literal
            // arguments instead of leaving those slots null.
            baseRequestComponent = new BaseRequestComponent(0);
        }
        TextPayload textPayload = videoCardData.top_inline_text;
        TextComponent textComponent = textPayload != null ? TextComponentFactory.createTextComponent(textPayload) : null;
        HighlightStoryInfo highlightStoryInfo = videoCardData.highlight_story_info;
        HighlightStoryComponent highlightStoryComponent = highlightStoryInfo != null ? new HighlightStoryComponent(highlightStoryInfo.highlight_story_collection_id) : null;
        ResponseInfo responseInfo = videoCardData.resp_base;
        if (responseInfo != null) {
            baseResponseComponent = ResponseComponentFactory.createResponseComponent(responseInfo);
        } else {
            baseResponseComponent = new BaseResponseComponent(0L, 15);
        }
        AttachmentComponent attachmentComponent = attachmentProto != null ? AttachmentComponentFactory.createAttachmentComponent(attachmentProto) : null;
        BaseHeaderComponent toHeaderComponent = headerPayload != null ? HeaderComponentKt.toHeaderComponent(headerPayload) : null;
        BaseFooterComponent baseFooterComponent = templateFooter != null ? FooterComponentFactory.createFooterComponent(templateFooter) : null;
        // Arguments are positional, so their order must match the template constructor's parameter
        // order; the nullable ones are passed through as null.
        return new AwemeCardTemplate(videoCoverComponent, videoCardFallbackInfoComponent, baseUserComponent, textComponent, highlightStoryComponent, bulletinExtraComponent, createEmptyPreviewHintComponent, baseRequestComponent, baseResponseComponent, attachmentComponent, toHeaderComponent, baseFooterComponent);
    }
}
