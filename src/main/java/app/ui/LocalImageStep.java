/*
 * Pipeline step that turns a message's data into a card template built with no images, plus one
 * attachment per input image, and returns both as a pair. The result is produced directly, without
 * suspending on the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetUserCardTemplate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LocalImageStep implements SuspendStep<Void, Pair<? extends BaseTemplate, ? extends List<? extends Attachment>>> {
    public final VisualPoetUserMessage message;

    public LocalImageStep(VisualPoetUserMessage visualPoetUserMessage) {
        this.message = visualPoetUserMessage;
    }

    @Override
    public final Object invoke(Object input, RunSerialOnceSafeContinuation continuation) {
        VisualPoetUserMessage msg = this.message;

        // Build template with empty image list
        VisualPoetUserCardTemplate template = VisualPoetUserMessage.buildTemplate(msg.data, EmptyList2.INSTANCE);

        // Map images to attachments
        List<InputImage> images = msg.data.images;
        // Capacity comes from sizeOrDefault with 10 as the fallback; attachments keep the order of
        // the images.
        ArrayList<Attachment> attachments = new ArrayList<>(CollectionUtils2.sizeOrDefault(images, 10));
        for (InputImage image : images) {
            attachments.add(VisualPoetUserMessage.toAttachment(image));
        }

        return new Pair<>(template, attachments);
    }
}
