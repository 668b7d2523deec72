/*
 * A Function0 that starts an asynchronous image load sized from an ImageDO. The bitmap goes to a
 * SpanBitmapCallback together with the view, the spannable text, the start and end offsets, and
 * the text view.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;

import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageSizeApplier extends Lambda implements Function0<Unit> {
    public final ImageDO image;
    public final SpannableString text;
    public final int start;
    public final TuxTextView textView;
    public final String url;
    public final View view;
    public final int end;

    public ImageSizeApplier(String url, ImageDO image, View view, SpannableString text, int start, int end, TuxTextView textView) {
        // Arity 0, matching the no-argument invoke.
        super(0);
        this.url = url;
        this.image = image;
        this.view = view;
        this.text = text;
        this.start = start;
        this.end = end;
        this.textView = textView;
    }

    @Override
    public Unit invoke() {
        String imgUrl = this.url;
        if (imgUrl == null) {
            // With no URL, nothing is loaded and invoke returns null instead of Unit.
            return null;
        }
        ImageDO img = this.image;
        View v = this.view;
        SpannableString txt = this.text;
        int start = this.start;
        int end = this.end;
        TuxTextView textView = this.textView;
        LightenImageRequestBuilder requestBuilder = ImageRequestFactory4.load(imgUrl);

        // Width and height are converted to pixels using the view's context. They override the
        // request size before the load starts.
        int width = StellarViewBinder.toWidthPx(v.getContext(), img.getWidth());
        int height = StellarViewBinder.toHeightPx(v.getContext(), img.getHeight());

        requestBuilder.overrideWidth = width;
        requestBuilder.overrideHeight = height;
        requestBuilder.preloadAsyncWithListener(new SpanBitmapCallback(v, txt, start, end, textView));
        return Unit.INSTANCE;
    }
}
