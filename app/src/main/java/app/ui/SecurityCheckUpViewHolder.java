/*
 * Holds one security check-up row view together with its icon, title and description views, looked
 * up once so that binding can set them directly.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SecurityCheckUpViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TuxIconView iconView;
    public final TuxTextView titleView;
    public final TuxTextView descriptionView;

    public SecurityCheckUpViewHolder(View view) {
        super(view);
        this.rootView = view;
        // If the layout lacks one of these ids, that field is left null; the casts assume the
        // layout uses these view types.
        this.iconView = (TuxIconView) view.findViewById(R.id.k87);
        this.titleView = (TuxTextView) view.findViewById(R.id.xd5);
        this.descriptionView = (TuxTextView) view.findViewById(R.id.fd8);
    }
}
