/*
 * Records the real pixel size of a loaded carousel image in the imageSizes map under the item's
 * itemUUID. When that size differs from the item's stored size, it replaces the item in the view
 * model's preview list and publishes a new preview state. It shares the map and the view model
 * with the PreviewImageLoader that attaches it. Every completed load with a positive width and
 * height moves the view model's currentIndex forward by one.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImageSizeListener extends AbstractImageDisplayListener {
    public final Map<String, Constraints2> imageSizes;
    public final TakoContentPreviewItem item;
    public final CarouselViewModel viewModel;
    public final int index;

    public ImageSizeListener(int index, TakoContentPreviewItem takoContentPreviewItem, CarouselViewModel viewModel, Map map) {
        this.imageSizes = map;
        this.item = takoContentPreviewItem;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
        // A null, zero or negative size is ignored entirely: nothing is recorded and the index
        // does not move.
        if (size != null) {
            int width = size.width;
            int height = size.height;
            if (width > 0 && height > 0) {
                Map<String, Constraints2> map = this.imageSizes;
                // item is cast to Image here, so any other subtype throws ClassCastException.
                String itemUUID = ((TakoContentPreviewItem.Image) this.item).itemUUID;
                float f = (float) width;
                float f2 = (float) height;
                // Width goes into the high 32 bits, height into the low 32 bits.
                map.put(itemUUID, new Constraints2((((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L)));
                TakoContentPreviewItem.Image currentImage = (TakoContentPreviewItem.Image) this.item;
                // Compares against the item captured when the listener was created, not against
                // the list's current entry.
                if (currentImage.imageWidth != width || currentImage.imageHeight != height) {
                    List list = this.viewModel.getPreviewState().previewData;
                    // The change is made on a copy, so the current state's list is not altered in
                    // place; the copy becomes previewData in the new state.
                    ArrayList arrayList = new ArrayList(list);
                    TakoContentPreviewItem at = (TakoContentPreviewItem) ListUtils10.getAt(this.index, arrayList);
                    // If the entry at index is not an Image, the list is left as it is and no new
                    // state is set.
                    if (at instanceof TakoContentPreviewItem.Image) {
                        int position = this.index;
                        TakoContentPreviewItem.Image image = (TakoContentPreviewItem.Image) at;
                        List<String> imageUrls = image.imageUrls;
                        String imageItemUUID = image.itemUUID;
                        // The new Image takes the measured width and height and keeps the entry's
                        // urls and itemUUID.
                        ListProtector.set(arrayList, position, new TakoContentPreviewItem.Image(width, height, imageItemUUID, imageUrls));
                        CarouselViewModel model = this.viewModel;
                        DrawingPreviewState previewState = model.getPreviewState();
                        // Every other preview field is copied unchanged, so the new state differs
                        // only in previewData.
                        int selectedIndex = previewState.selectedIndex;
                        String title = previewState.title;
                        boolean z = previewState.isAIGC;
                        List<String> tags = previewState.tags;
                        Map<String, String> extras = previewState.extras;
                        String source = previewState.source;
                        ((ValueStateHolder) model.previewStateHolder).setValue(new DrawingPreviewState(arrayList, selectedIndex, title, z, tags, extras, source));
                    }
                }
                // Runs whether or not the list was updated.
                CarouselViewModel model = this.viewModel;
                int nextPosition = ((IntStateHolder) model.currentIndex).getPosition() + 1;
                ((IntStateHolder) model.currentIndex).setPosition(nextPosition);
            }
        }
    }
}
