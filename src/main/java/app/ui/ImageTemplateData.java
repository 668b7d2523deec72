package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

/**
 * 图片模板消息数据接口
 * 提供 image / extra / footer 三项数据的 Getter。
 */
public interface ImageTemplateData<T extends BaseTemplate> extends TemplateMessage<T> {
    /**
     * Image, footer and extra data for one image template message.
     */
    ImageDataHolder getImageData();
    BubbleInsets getFooterData();
    ExtraData2 getExtraData();
}
