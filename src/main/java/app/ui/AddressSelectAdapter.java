/*
 * Adapts an address selection fragment into a strategy-based component. The constructor hands the
 * fragment and cart type to the base class, item view types come from the base class's holder, and
 * each strategy request returns a new default address-select strategy service.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.engine.address.DefaultAddressSelectStrategyService;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectFragment;
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService;

public final class AddressSelectAdapter extends BaseStrategyComponent<Object> {
    @Override
    public final int getBasicItemViewType(int i) {
        return this.holder.resolveItemViewType(i);
    }

    public final AddressSelectFragment fragment;

    public AddressSelectAdapter(AddressSelectFragment fragment, Integer cartType) {
        // The fragment goes to the base constructor and is also kept in its own field.
        super(fragment, null, "logistics_address", cartType, null, 242);
        this.fragment = fragment;
    }

    @Override
    public final IComponentStrategyService createStrategyService() {
        return new DefaultAddressSelectStrategyService();
    }
}
