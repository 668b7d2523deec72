/*
 * Frame layout that inflates a pin layout into itself, keeps its tag text view in a public field,
 * and starts loading a pin image when it is constructed. The drawable is chosen from the current
 * theme, then loaded through an image request at a fixed 40 by 49 dp size with high priority.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CenterPinView extends FrameLayout {

    public final StrokeTextView2 tagCell;

    /**
     * Dark themes get one drawable and every other theme gets the second; the choice is made only
     * once, inside the constructor.
     */
    private final int getCenterPinImg() {
        if (ThemeUtils.isDarkTheme(getContext())) {
            return R.drawable.d0a;
        }
        return R.drawable.d0b;
    }

    public CenterPinView(Context context) {
        super(context, null);
        // Inflation has to run before the findViewById calls below, because those ids exist only
        // in the inflated layout.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.e87, this, true);
        SmartImageView smartImageView = (SmartImageView) findViewById(R.id.qi7);
        this.tagCell = (StrokeTextView2) findViewById(R.id.qi9);
        setBackground(null);

        // The request carries two fixed scene strings; resId is set on the builder, and the
        // tracker's source is built from the same id.
        ImageRequestBuilder2 imageRequestBuilder2 = new ImageRequestBuilder2("poi_detail", "poi_detail_nearby_v2", null);
        int centerPinImg = getCenterPinImg();
        imageRequestBuilder2.resId = centerPinImg;
        PoiImageAsyncLoader poiImageAsyncLoader =
            imageRequestBuilder2.createTracker(ImageRequestFactory4.fromResId(centerPinImg));
        Context context2 = getContext();
        poiImageAsyncLoader.config.context = context2;
        // Both sizes are dp values converted to pixels and then cast to int, which drops any
        // fraction.
        poiImageAsyncLoader.setViewSize((int) ViewUtils.dpToPx(40), (int) ViewUtils.dpToPx(49));
        poiImageAsyncLoader.config.priority = ImagePriority.HIGH;
        // The target view is bound first, and start then begins the request.
        poiImageAsyncLoader.load(smartImageView);
        poiImageAsyncLoader.start();
    }
}
