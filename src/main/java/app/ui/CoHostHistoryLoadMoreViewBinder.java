/*
 * Supplies the history list's load-more row: a fixed binder name and view holders inflated from
 * layout gqz with the parent given but attach set to false.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostHistoryLoadMoreViewBinder extends BaseUserViewBinder {
    @Override
    public final String getBinderName() {
        return "CoHostHistoryLoadMoreViewBinder";
    }

    @Override
    public final BaseViewHolder7 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CoHostHistoryLoadMoreViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gqz, viewGroup, false));
    }

}
