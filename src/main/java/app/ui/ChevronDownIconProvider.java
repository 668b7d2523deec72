/*
 * Lazily builds a chevron-down icon drawable, tinted with the presenter's text color attribute and
 * created in the description text view's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ChevronDownIconProvider extends LambdaBase implements Function0 {
    public final VideoDescPresenter descDelegate;

    @Override
    public final Object invoke() {
        // 12 dp is converted and rounded to a whole pixel size, then used as both the width and
        // the height of the square icon.
        int size = DimenUtils2Helper.toPixelSize(DpConverter2.dpToPx(12));
        VideoDescPresenter presenter = descDelegate;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_chevron_down_fill;
        builder.tintColor = presenter.getTextColorAttr();
        builder.width = size;
        builder.height = size;
        return builder.build(descDelegate.descTextView.getContext());
    }

    public ChevronDownIconProvider(VideoDescPresenter presenter) {
        super(0);
        descDelegate = presenter;
    }
}
