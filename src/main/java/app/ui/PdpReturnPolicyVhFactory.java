/*
 * Creates a PdpReturnPolicyHolder for a list adapter, passing the parent view group and the
 * adapter's host object.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.jedi.ext.adapter.JediViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.returnpolicy.PdpReturnPolicyHolder;

public final class PdpReturnPolicyVhFactory implements ViewHolderCreator2 {
    @Override
    public final JediViewHolder createViewHolder(ViewGroup viewGroup, PdpListAdapter pdpListAdapter) {
        return new PdpReturnPolicyHolder(viewGroup, pdpListAdapter.host);
    }
}
