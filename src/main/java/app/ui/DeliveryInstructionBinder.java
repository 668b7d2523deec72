/*
 * Binds a view for DeliveryInstructionViewModel to the given LifecycleOwner, adding nothing to
 * AbstractJediView beyond its constructor.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel;

public final class DeliveryInstructionBinder extends AbstractJediView<DeliveryInstructionViewModel> {
    public DeliveryInstructionBinder(LifecycleOwner owner) {
        super(owner);
    }
}
