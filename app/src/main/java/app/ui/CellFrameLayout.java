/*
 * Builds a frame that inflates one cell layout into itself and keeps direct references to its
 * title text, subtitle text and icon views, so callers can fill them without repeated lookups.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CellFrameLayout extends FrameLayout {
    public final Context context;
    public final View root;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final TuxIconView iconView;

    public CellFrameLayout(Context context) {
        super(context);
        this.context = context;
        // With a non-null root the inflater attaches the layout to this frame and returns the
        // frame, so root is this same view.
        this.root = FrameLayout.inflate(context, R.layout.ebm, this);
        this.titleView = (TuxTextView) root.findViewById(R.id.z_i);
        this.subtitleView = (TuxTextView)root.findViewById(R.id.z_h);
        this.iconView = (TuxIconView)root.findViewById(R.id.jgx);
    }
}
