/*
 * Item delegate that produces PackagePageViewHolder instances from the dyo layout. Both inflating
 * entry points ask HostPageUtil for an inflater bound to the parent's context, fall back to the
 * supplied inflater when that is null, and inflate without attaching to the parent so the list can
 * attach the row itself. createHolder only wraps a view that is already inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackagePageHolderFactory extends ItemDelegate2 {
    @Override
    public ItemViewHolder19 createHolder(View view) {
        return new PackagePageViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dyo;
    }

    @Override
    public ItemViewHolder19 createHolderFor(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater hostInflater = HostPageUtil.getLayoutInflater(viewGroup.getContext());
        View inflate = ViewUtils5.inflate(hostInflater != null ? hostInflater : layoutInflater, R.layout.dyo, viewGroup, false);
        return new PackagePageViewHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater hostInflater = HostPageUtil.getLayoutInflater(viewGroup.getContext());
        // Same steps as createHolderFor, serving the RecyclerView-typed entry point.
        View inflate = ViewUtils5.inflate(hostInflater != null ? hostInflater : layoutInflater, R.layout.dyo, viewGroup, false);
        return new PackagePageViewHolder(inflate);
    }
}
