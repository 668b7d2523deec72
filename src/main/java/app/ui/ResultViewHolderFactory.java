/*
 * Creates a result view holder whose layout follows InterestWordConfig's style, read on each call:
 * style 0 inflates f7f, and any other value, such as 1, inflates f7e.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResultViewHolderFactory {
    public static ResultViewHolder create(ViewGroup parent) {
        ResultViewHolder adapter;
        int layoutRes = InterestWordConfig.get()
                .getStyle() == 0 ? R.layout.f7f : R.layout.f7e;
        long t1 = System.currentTimeMillis();
        View itemView = SearchViewInflater.inflate(
                parent.getContext(), layoutRes, parent, false);
        adapter = new ResultViewHolder(itemView);
        long t2 = System.currentTimeMillis();
        return adapter;
    }
}
