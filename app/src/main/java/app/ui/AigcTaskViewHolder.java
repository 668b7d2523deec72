/*
 * Caches the six child views of one task row so the adapter can set text, icons and the thumbnail
 * without repeated lookups; each field is resolved once, by view id, from the inflated row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AigcTaskViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleText;
    public final TuxTextView progressText;
    public final TuxIconView retryIcon;
    public final TuxIconView cancelIcon;
    public final TuxIconView statusIcon;
    public final SmartImageView thumbnail;

    /**
     * Any id missing from the inflated layout leaves its field null, and the final fields are
     * never reassigned after construction.
     */
    public AigcTaskViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.wqb);
        this.statusIcon = itemView.findViewById(R.id.gx7);
        this.titleText = itemView.findViewById(R.id.wqy);
        this.progressText = itemView.findViewById(R.id.wqi);
        this.cancelIcon = itemView.findViewById(R.id.jkp);
        this.retryIcon = itemView.findViewById(R.id.jny);
    }
}
