package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Bundles four views of one list item into final fields, all set once by the constructor so they
 * cannot be reassigned later.
 */
public final class ItemViewHolder15 {

    /**
     * Holds the SmartImageView argument, typed here only as a plain View.
     */
    public final View rootView;
    public final TextView textView;
    public final PieProgressView2 progressView;
    public final ImageView imageView;

    public ItemViewHolder15(SmartImageView rootView, TextView textView, PieProgressView2 progressView, View view, ImageView imageView) {
        this.rootView=rootView;
        this.textView=textView;
        this.progressView=progressView;
        this.imageView=imageView;
    }
}
