/*
 * Looks up views of a PdpFragment. The overlay container and the recycler view are found under the
 * fragment's root view, and the content view under its contentRoot field. Each lookup returns null
 * when its starting view is null. getSkuImage reads its value from the fragment's view model.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PdpFragmentViews {
    public final PdpFragment fragment;

    public final int getSkuImage() {
        return this.fragment.getPdpViewModel().getSkuImage();
    }

    public PdpFragmentViews(PdpFragment pdpFragment) {
        this.fragment = pdpFragment;
    }

    public final ViewGroup findOverlayContainer() {
        View view = this.fragment.getView();
        if (view == null) {
            return null;
        }
        // The cast throws ClassCastException if the view found under that id is not a ViewGroup.
        return (ViewGroup) view.findViewById(R.id.efv);
    }

    public final View findContentView() {
        View view = this.fragment.contentRoot;
        if (view == null) {
            return null;
        }
        return view.findViewById(R.id.a8v);
    }

    public final RecyclerView findRecyclerView() {
        View view = this.fragment.getView();
        if (view == null) {
            return null;
        }
        return (RecyclerView) view.findViewById(R.id.sap);
    }
}
