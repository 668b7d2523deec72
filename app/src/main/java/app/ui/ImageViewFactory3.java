/*
 * View factory node whose createView builds a plain AndroidX AppCompatImageView from the given
 * context and inflation attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewFactory3
        extends ViewNode
{

    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new AppCompatImageView(context, attrs);
    }

}
