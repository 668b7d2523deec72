/*
 * FrameLayout that inflates layout f0w into itself at construction. It keeps the value returned by
 * the inflate call, and getView hands it out.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutWrapperView extends FrameLayout {
    public final View layoutView;

    public LayoutWrapperView(Context context) {
        super(context, null, 0);
        this.layoutView = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.f0w, this, true);
    }

    public final View getView() {
        return this.layoutView;
    }
}
