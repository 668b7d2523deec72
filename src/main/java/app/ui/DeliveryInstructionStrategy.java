/*
 * List adapter for the delivery instructions page. It hands the fragment, an
 * AddressItemDiffCallback2, the tag "delivery_instructions" and a caller-supplied log string to
 * ComponentAdapter. It resolves view types through holder and creates a
 * DefaultDeliveryStrategyService.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DefaultDeliveryStrategyService;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment;
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService;

/**
 * 送货说明：
 * 构造用 DeliveryInstructionFragment，tag 为 "delivery_instructions"。
 */
public final class DeliveryInstructionStrategy extends ComponentAdapter<java.lang.Object> {

    /**
     * log is forwarded unchanged as the fifth superclass argument, where AddressMapDetailBinder
     * passes null.
     */
    public DeliveryInstructionStrategy(
            DeliveryInstructionFragment fragment,
            String log) {
        super(
                fragment,
                new AddressItemDiffCallback2(),
                "delivery_instructions",
                null,
                log,
                216
        );
    }

    @Override
    public final int getBasicItemViewType(int position) {
        return this.holder.resolveViewType(position);
    }

    @Override
    public final IComponentStrategyService createStrategyService() {
        return new DefaultDeliveryStrategyService();
    }
}
