/*
 * One-argument function that loads an image item's URL list into the SmartImageView it is given,
 * fit-centered, and attaches an ImageSizeListener. It passes along its index, item, view model and
 * shared size map, so the listener can record the real size and update the preview state after
 * loading.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewImageLoader extends Lambda implements Function1 {
    public final Map<String, Constraints2> imageSizes;
    public final TakoContentPreviewItem item;
    public final CarouselViewModel viewModel;
    public final int index;

    public PreviewImageLoader(int index, TakoContentPreviewItem takoContentPreviewItem, CarouselViewModel viewModel, Map map) {
        super(1);
        this.item = takoContentPreviewItem;
        this.imageSizes = map;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        SmartImageView smartImageView = (SmartImageView) obj;
        // The item must be an Image; any other subtype fails this cast.
        List<String> list = ((TakoContentPreviewItem.Image) this.item).imageUrls;
        ImageRequest5 create = ImageRequestFactory.createFromUrlList(new ImageUrlList(list));
        // The request's context is taken from the target view itself.
        create.context = smartImageView.getContext();
        create.scaleType = ScaleType2.FIT_CENTER;
        create.target = smartImageView;
        create.loadSafelyWithCallback(new ImageSizeListener(this.index, this.item, this.viewModel, this.imageSizes));
        return Unit.INSTANCE;
    }
}
