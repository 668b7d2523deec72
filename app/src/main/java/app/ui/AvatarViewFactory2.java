/*
 * A view node whose createView builds an AvatarComponentView and passes the given context and
 * attribute set straight to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarViewFactory2 extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new AvatarComponentView(context, attrs);
    }
}
