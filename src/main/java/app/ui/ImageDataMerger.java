/*
 * State-update function for image search. Given the current ImageLoadState, it merges newly loaded
 * Aweme objects into the map keyed by aid. It then attaches the matching Aweme to each in-site
 * image that names that aid. It returns a copy of the state carrying the merged images, the
 * extras, the refresh flag, the page number and the request builder. The fields hold one load's
 * data and are set only in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.InsiteImageData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ImageDataMerger extends FunctionLambda implements Function1 {
    /**
     * Extra data for this load, passed straight into the new state.
     */
    public final List<Map<?, ?>> extras;
    public final List<Aweme> awemes;
    public final List<ImageData> images;
    /**
     * Builder for the next request; it is stored in the new state and appears in the log line.
     */
    public final LoadMoreRequestBuilder requestBuilder;
    public final int pageNum;
    public final boolean isRefresh;

    public ImageDataMerger(int pageNum, LoadMoreRequestBuilder requestBuilder, List images, List awemes, List extras, boolean isRefresh) {
        super(1);
        this.images = images;
        this.awemes = awemes;
        this.requestBuilder = requestBuilder;
        this.extras = extras;
        this.isRefresh = isRefresh;
        this.pageNum = pageNum;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoadState state = (ImageLoadState) obj;
        // Copies the previous map, so the incoming state's map is not changed. put on an aid
        // already present replaces its Aweme, and LinkedHashMap keeps that entry's original
        // position.
        LinkedHashMap awemeMap = new LinkedHashMap<>(state.awemeMap);
        for (Aweme aweme : awemes) {
            awemeMap.put(aweme.getAid(), aweme);
        }
        // Attach the loaded aweme to every in-site image that references it by aid
        ArrayList merged = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(images, 10));
        for (ImageData data : images) {
            InsiteImageData insiteImage = data.getInsiteImage();
            // Images without in-site data, without an aid, or whose aid has no Aweme in the map
            // are added unchanged, so merged keeps the same size and order as images.
            if (insiteImage != null) {
                String aid = insiteImage.getAid();
                if (aid != null) {
                    Aweme aweme = (Aweme) awemeMap.get(aid);
                    InsiteImageData updatedInsite = null;
                    if (aweme != null) {
                        InsiteImageData currentInsite = data.getInsiteImage();
                        if (currentInsite != null) {
                            // Only the aweme changes; every other in-site field is carried over as
                            // it was.
                            updatedInsite = currentInsite.copy(currentInsite.insiteType, aweme, currentInsite.searchAwemeInfo,
                                    currentInsite.url, currentInsite.cutTime, currentInsite.index, currentInsite.width,
                                    currentInsite.height, currentInsite.aid, currentInsite.imageId);
                        }
                        // If currentInsite were null, updatedInsite stays null and the copied
                        // image gets no in-site data.
                        ImageData updated = data.copy(data.type, data.originalUrl, data.offsiteImage, updatedInsite,
                                data.brandImage);
                        if (updated != null) {
                            data = updated;
                        }
                    }
                }
            }
            merged.add(data);
        }
        // Logs whether this load brought any awemes, followed by the request builder's text.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("update hasAwemeData ").append(!awemes.isEmpty()).append(' ').append(requestBuilder));
        // False when this load brought no awemes, even if the merged map still holds earlier ones.
        boolean hasAwemeData = !awemes.isEmpty();
        Map emptyMap = MapDefaults.emptyMap();
        return ImageLoadState.copyWithDefaults(state, null, hasAwemeData, merged, extras, awemeMap, isRefresh, pageNum, requestBuilder, emptyMap, 1);
    }
}
