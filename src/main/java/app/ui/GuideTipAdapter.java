/*
 * Adapter for a guide tip row. createViewHolder inflates the layout, wraps it in
 * GuideTipViewHolder and attaches a click listener that receives this adapter. bindViewHolder sets
 * the icon drawable and the button style. The GuideTipCallback passed in is kept in a public
 * field.
 */
package app.ui;

import Y.ClickListener;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuideTipAdapter extends BaseAdapter {
    public final GuideTipCallback callback;

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        GuideTipViewHolder guideTipViewHolder = (GuideTipViewHolder) viewHolder;
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.resId = R.drawable.mb;
        // Builds the drawable with the icon view's own context so that its resources resolve for
        // that view.
        Drawable build = drawableBuilder.build(((View) guideTipViewHolder.iconView.getValue()).getContext());
        ((ImageView) guideTipViewHolder.iconView.getValue()).setImageDrawable(build);
        ((LoadingIconButton) guideTipViewHolder.actionButton.getValue()).applyStyle(R.style.ahr);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passes attachToRoot false because the RecyclerView adds the row itself; attaching here
        // would add it twice.
        View inflate = ViewUtils2.inflate(layoutInflater, R.layout.gg4, viewGroup, false);
        GuideTipViewHolder guideTipViewHolder = new GuideTipViewHolder(inflate);
        // The listener is set once per view holder rather than on each bind, so rebinding does not
        // stack listeners.
        ViewUtils2.setClickListener((LoadingIconButton) guideTipViewHolder.actionButton.getValue(), new ClickListener(this, 146));
        return guideTipViewHolder;
    }

    public GuideTipAdapter(GuideTipCallback guideTipCallback) {
        this.callback = guideTipCallback;
    }
}
