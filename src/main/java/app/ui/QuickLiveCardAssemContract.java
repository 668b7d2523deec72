/*
 * Describes a quick live video template message: its background, its attachment items and whether
 * it auto-plays.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate;

import java.util.List;

public interface QuickLiveCardAssemContract extends TemplateMessage<QuickLiveVideoTemplate> {
    BackgroundConfig getBackground();

    List<Attachment> getItems();

    boolean isAutoPlay();
}
