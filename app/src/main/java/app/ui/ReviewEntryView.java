/*
 * Inflates layout eb5 into this LinearLayout and keeps final references to the root and four child
 * views, all looked up once in the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReviewEntryView extends LinearLayout {
    public final View root;
    public final View leftView;
    public final TuxIconView icon;
    public final TuxTextView label;
    public final View rightView;

    public ReviewEntryView(Context context) {
        super(context);
        // Because this view is passed as the parent, the inflated views are attached here, and the
        // returned root is this LinearLayout itself.
        View view = View.inflate(context, R.layout.eb5, this);
        this.root = view;
        this.leftView = view.findViewById(R.id.sy_);
        this.icon = (TuxIconView) view.findViewById(R.id.sy9);
        this.label = (TuxTextView) view.findViewById(R.id.syb);
        this.rightView = view.findViewById(R.id.sy6);
    }
}
