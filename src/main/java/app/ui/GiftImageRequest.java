/*
 * Immutable request to load a gift image: its pending type, image model and id, plus two id lists.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class GiftImageRequest {
    public final PendingGiftType source;
    public final ImageModel imageModel;
    public final long id;
    public final List<Integer> intIds;
    public final List<Long> longIds;

    public GiftImageRequest(PendingGiftType source, ImageModel imageModel, long id) {
        // Fresh empty ArrayLists are made for each request, so requests built this way never share
        // lists or hold null ones.
        this(source, imageModel, id, new ArrayList(), new ArrayList());
    }

    public GiftImageRequest(PendingGiftType source, ImageModel imageModel, long id, List<Integer> intIds, List<Long> longIds) {
        this.source = source;
        this.imageModel = imageModel;
        this.id = id;
        // The lists are stored by reference, so later changes by the caller show through.
        this.intIds = intIds;
        this.longIds = longIds;
    }
}
