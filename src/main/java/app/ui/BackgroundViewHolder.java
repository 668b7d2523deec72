/*
 * Looks up a list item's background view and swaps its drawable in dark mode; the null check
 * tolerates layouts that lack that id.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

    public final View backgroundView;

    public BackgroundViewHolder(final View itemView) {
        super(itemView);
        this.backgroundView = itemView.findViewById(R.id.twv);
        if (DarkModeUtils3.isDarkMode() && this.backgroundView != null) {
            this.backgroundView.setBackgroundResource(R.drawable.ef1);
        }
    }
}
