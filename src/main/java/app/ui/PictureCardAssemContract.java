/*
 * Describes a picture card template message: its background, its attachment items and whether it
 * auto-plays.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;

import java.util.List;

public interface PictureCardAssemContract extends TemplateMessage<PictureCardTemplate> {
    BackgroundConfig getBackground();

    List<Attachment> getItems();

    boolean isAutoPlay();
}
