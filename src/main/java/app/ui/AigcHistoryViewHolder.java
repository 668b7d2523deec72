/*
 * Holds one history row's views (image, placeholder, status and badge icons, loading animation,
 * container and label), and keeps the media item model bound to the row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

public final class AigcHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView badgeIcon;
    public final View container;
    /**
     * Only non-final field; it starts null and is assigned after construction, so readers must
     * allow for a row with no item.
     */
    public EditorProAIGCMediaItemModel item;
    public final SmartImageView image;
    public final TuxTextView label;
    public final LoadingAnimationView progress;
    public final View placeholderView;
    public final TuxIconView statusIcon;

    /**
     * The argument order differs from the field order: view2 becomes placeholderView, the first
     * icon becomes statusIcon and the second becomes badgeIcon, while view is handed to the base
     * class as the row's itemView.
     */
    public AigcHistoryViewHolder(View view, SmartImageView smartImageView, View view2, TuxIconView tuxIconView, LoadingAnimationView loadingAnimationView, View container, TuxTextView tuxTextView, TuxIconView tuxIconView2) {
        super(view);

        this.image = smartImageView;
        this.placeholderView = view2;
        this.statusIcon = tuxIconView;
        this.progress = loadingAnimationView;
        this.container = container;
        this.label = tuxTextView;
        this.badgeIcon = tuxIconView2;
    }
}
