/*
 * Accumulates MediaPayload entries in payloads. buildImageCollection hands a fresh
 * ImageCollectionBuilder to the caller's block and requires at least one image. It then appends an
 * ImageCollection built from ListUtils.toList of the images, the builder's Aweme, cover index 0
 * and a random UUID string as the id. buildImage runs its consumer on a fresh ImageUrlHolder
 * before checking the url.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tools.data.MediaPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

final public class MediaPayloadBuilder {

    /**
     * Grows by one entry per successful buildImageCollection; nothing is added when the block
     * leaves the image list empty.
     */
    public final List<MediaPayload> payloads = new ArrayList<>();
    public AIChatGenPrompt prompt;

    public static void buildImage(Function1 consumer) {
        var builder = new ImageUrlHolder();
        consumer.invoke(builder);
        if (!a0.LJJJ(builder.url)) {
            throw new IllegalArgumentException("image width must be positive");
        }
        throw new IllegalArgumentException("image url is required");
    }

    public void buildImageCollection(Function1<? super ImageCollectionBuilder, Unit> block) {
        var collectionBuilder = new ImageCollectionBuilder();
        block.invoke(collectionBuilder);
        // Throwing here happens before any add, so payloads is left unchanged.
        if (collectionBuilder.images.isEmpty()) {
            throw new IllegalArgumentException("image collection must have at least one image");
        }
        // The cover index is always 0
        if (collectionBuilder.images.size() <= 0) {
            throw new IllegalArgumentException("coverIndex out of bounds");
        }
        List images = ListUtils.toList(collectionBuilder.images);
        Aweme aweme = collectionBuilder.aweme;
        // A new random UUID is made per call, so two collections with identical content still get
        // distinct ids.
        String id = UUID.randomUUID().toString();
        payloads.add(new MediaPayload.ImageCollection(images, aweme, 0, id));
    }
}
