/*
 * Builds a RemoteImageView from the given context and inflation attributes and returns it as this
 * node's view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public final class RemoteImageViewFactory extends ViewNode {
    @Override
    public final View createView(Context ctx, AttributeSet attrs) {
        return new RemoteImageView(ctx, attrs);
    }
}
