/*
 * List adapter for the address map detail page. It passes the fragment, an ItemKeyDiffCallback and
 * the tag "trajectory_map_for_address" to ComponentAdapter, and supplies a
 * DefaultAddressMapDetailStrategyService as its strategy service.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.DefaultAddressMapDetailStrategyService;
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService;

public final class AddressMapDetailBinder extends ComponentAdapter<java.lang.Object> {
    public final AddressMapDetailFragment fragment;

    public AddressMapDetailBinder(AddressMapDetailFragment fragment) {
        super(
                fragment,
                new ItemKeyDiffCallback(),
                "trajectory_map_for_address",
                null,
                null,
                216
        );
        this.fragment = fragment;
    }

    @Override
    public final int getBasicItemViewType(int position) {
        // Delegates fully to holder, so the view type for a position is whatever
        // holder.resolveViewType maps it to.
        return this.holder.resolveViewType(position);
    }

    @Override
    public final IComponentStrategyService createStrategyService() {
        return new DefaultAddressMapDetailStrategyService();
    }
}
