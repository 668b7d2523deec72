/*
 * Frame layout that inflates its layout resource into itself when constructed.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AiComponentButtonView extends FrameLayout {
    public TuxIconView icon;
    public LayoutBinding5 layoutBinding;
    public TuxTextView text;

    public AiComponentButtonView(Context context) {
        super(context);
        // Inflation runs in the constructor, so the layout's children exist as soon as the view is
        // created.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.io, this, true);
    }
}
