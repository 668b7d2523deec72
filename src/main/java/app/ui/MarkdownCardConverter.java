/*
 * Maps a decoded MarkdownCard, plus separately supplied header, footer and attachment protos, onto
 * a MarkdownMessageTemplate. The text fields pass straight through. The preview hint, request and
 * response blocks fall back to default components when missing. The attachment, header and footer
 * stay null when their inputs are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseFooterComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;

/// Protocol conversion logic for MarkdownCard
public final class MarkdownCardConverter {
  /// Convert proto MarkdownCard to a message template
  public static MarkdownMessageTemplate toTemplate(MarkdownCard proto, HeaderPayload header, TemplateFooter footer, AttachmentProto attachment) {
    // Basic field mapping
    String raw = proto.raw;
    // raw and context are passed on unchanged, including when they are null.
    String context = proto.context;
    
    // Component conversion
    PreviewHintComponent previewHint;
    PreviewHintInfo previewHintProto = proto.preview_hint;
    if (previewHintProto != null) {
      previewHint = PreviewHintFactory.toComponent(previewHintProto);
    } else {
      // A card without a preview hint still gets a component from
      // PreviewHintComponentFactory.createDefault() instead of null.
      previewHint = PreviewHintComponentFactory.createDefault();
    }

    BaseRequestComponent request;
    RequestInfo5 requestProto = proto.req_base;
    if (requestProto != null) {
      request = RequestComponentFactory.toComponent(requestProto);
    } else {
      // A missing request block becomes a BaseRequestComponent constructed with 0.
      request = new BaseRequestComponent(0);
    }

    BaseResponseComponent response;
    ResponseInfo4 responseProto = proto.resp_base;
    if (responseProto != null) {
      response = ResponseComponentFactory.toComponent(responseProto);
    } else {
      // A missing response block becomes a BaseResponseComponent constructed with 0L and 15.
      response = new BaseResponseComponent(0L, 15);
    }

    // Each optional part stays null unless its input is given, and the template receives that null
    // as is.
    AttachmentComponent attachmentComponent = null;
    if (attachment != null) {
      attachmentComponent = AttachmentComponentFactory.toComponent(attachment);
    }

    BaseHeaderComponent headerComponent = null;
    if (header != null) {
      headerComponent = HeaderComponentKt.toComponent(header);
    }

    BaseFooterComponent footerComponent = null;
    if (footer != null) {
      footerComponent = FooterComponentFactory.toComponent(footer);
    }

    // The argument order must match the MarkdownMessageTemplate constructor, and because raw and
    // context are both Strings, swapping them would still compile.
    return new MarkdownMessageTemplate(
            raw,
            context,
            previewHint,
            request,
            response,
            attachmentComponent,
            headerComponent,
            footerComponent
    );
  }
}
