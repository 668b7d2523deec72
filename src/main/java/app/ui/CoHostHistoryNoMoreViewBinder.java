/*
 * Supplies the history list's no-more row: a fixed binder name and view holders inflated from
 * layout gr0 with the parent given but attach set to false.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostHistoryNoMoreViewBinder extends BaseUserViewBinder {
    @Override
    public final String getBinderName() {
        return "CoHostHistoryNoMoreViewBinder";
    }

    @Override
    public final BaseViewHolder7 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CoHostHistoryNoMoreViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gr0, viewGroup, false));
    }

}
