/*
 * Holds the icon, text and divider views of one gift-pick row, looked up once by resource id when
 * the row is created so each later bind reuses them.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GiftPickViewHolder extends RecyclerView.ViewHolder {
    public final DraweeImageView iconView;
    public final ScalableTextView2 textView;
    public final View dividerView;

    public GiftPickViewHolder(View itemView) {
        super(itemView);
        iconView = (DraweeImageView) itemView.findViewById(R.id.kqv);
        textView = (ScalableTextView2) itemView.findViewById(R.id.ycm);
        dividerView = itemView.findViewById(R.id.fm9);
    }
}
