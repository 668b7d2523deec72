/*
 * RecyclerView holder for a row with loading dots, retry text and a container, plus the
 * ItemActionListener that RetryClickListener calls when retry is clicked.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final LoadingDotsView loadingDots;
    public final TextView retryText;
    public final RelativeLayout container;
    public final ItemActionListener listener;

    public ActionViewHolder(View view, ItemActionListener listener) {
        super(view);
        this.listener = listener;
        // Views are looked up once here; a missing id gives null, and a view of another class
        // throws ClassCastException.
        this.loadingDots = (LoadingDotsView) view.findViewById(R.id.ven);
        this.retryText = (TextView) view.findViewById(R.id.z41);
        this.container = (RelativeLayout) view.findViewById(R.id.t00);
    }
}
