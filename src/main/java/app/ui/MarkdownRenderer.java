/*
 * Forwards every ISearchMarkdownService call unchanged to the implementation looked up from
 * ServiceManager and adds no logic of its own. The lookup runs once per construction, which for
 * INSTANCE means during class initialization. Its result is stored in the public service field
 * that each method calls through. Return values, exceptions and the handling of null arguments all
 * come from that looked-up service.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchMarkdownService;

/**
 * 薄壳封装：所有能力经由平台服务转发。
 */
public final class MarkdownRenderer implements ISearchMarkdownService {

    public static final MarkdownRenderer INSTANCE = new MarkdownRenderer();

    /**
     * Every forwarding method below reads this field, so it must be assigned before any call,
     * which the field initializer guarantees.
     */
    public final ISearchMarkdownService service =
            ServiceManager.get().getService(ISearchMarkdownService.class);

    @Override
    public void bindTextView(int startIndex, int endIndex, Context context, MarkdownTextView view) {
        service.bindTextView(startIndex, endIndex, context, view);
    }

    @Override
    public MarkDownInfo createMarkDownInfo(Context context) {
        return service.createMarkDownInfo(context);
    }

    @Override
    public void initialize(@NonNull Context context) {
        service.initialize(context);
    }

    @Override
    public String processMarkdown(@NonNull String markdown) {
        return service.processMarkdown(markdown);
    }

    @Override
    public android.graphics.Bitmap createBitmap(Context context) {
        return service.createBitmap(context);
    }

    @Override
    public PaddedSpanStyle createFontSpanStyle(int fontColor, Context context) {
        return service.createFontSpanStyle(fontColor, context);
    }

    @Override
    public PaddedSpanStyle
            createPaddedSpanStyle(Context context, int leftPaddingPx, int topPaddingPx, int rightPaddingPx, float cornerRadius, int backgroundColor, int strokeColor, int fontColor, int strokeWidth, int textSize, int taskId) {
        // All eleven arguments are passed in the order they were received, with taskId last.
        return service.createPaddedSpanStyle(context, leftPaddingPx, topPaddingPx, rightPaddingPx, cornerRadius, backgroundColor, strokeColor, fontColor, strokeWidth, textSize, taskId);
    }

    @Override
    public void parseMarkdown(
            CharSequence markdown, RichTextHost callback, int contentMessageId, int taskId,
            StringBuilder callbackHashBuilder, boolean hasOrphanMessage) {
        // The StringBuilder is the caller's own object, so anything the service appends to it is
        // visible to the caller afterwards.
        service.parseMarkdown(markdown, callback, contentMessageId, taskId, callbackHashBuilder, hasOrphanMessage);
    }

    @Override
    public void parseMarkdownContent(
            CharSequence markdownContent, RichTextHost hostHolder, int contentMessageId,
            int attachedTaskId, StringBuilder callIdBuilder) {
        service.parseMarkdownContent(markdownContent, hostHolder, contentMessageId, attachedTaskId, callIdBuilder);
    }

    @Override
    public void renderMarkdown(
            MarkdownTextView view, @NonNull String markdown, MarkDownInfo config,
            RenderOptions entityOptions, RenderOptions linkOptions,
            LinkClickListener3 entityClick, LinkClickListener2 linkClick,
            EntityClickCallback entityClickCallback, EntityShowCallback entityShowCallback) {
        // Both RenderOptions, both link listeners and both entity callbacks are forwarded in their
        // declared positions. Swapping either pair would hand each value to the wrong parameter.
        service.renderMarkdown(view, markdown, config, entityOptions, linkOptions, entityClick, linkClick, entityClickCallback, entityShowCallback);
    }
}
