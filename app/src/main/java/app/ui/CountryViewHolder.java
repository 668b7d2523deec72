/*
 * Holds the three views of one country row, looking each up by id once in the constructor so the
 * adapter's bind step can set the letter header, name and check mark directly.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final TextView letterView;
    public final TextView nameView;
    public final TuxIconView checkIcon;

    public CountryViewHolder(View view) {
        super(view);
        letterView = (TextView) view.findViewById(R.id.yz1);
        nameView = (TextView) view.findViewById(R.id.z6m);
        checkIcon = (TuxIconView) view.findViewById(R.id.ymg);
    }
}
