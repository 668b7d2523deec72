/*
 * Zero-argument action that opens a privacy-policy cell item's policyLink through the
 * IActionHandlerService found by ServiceLocator12, using the cell view's context.
 */
package app.ui;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormPrivacyPolicyCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyActionHandler extends LambdaBase implements Function0 {
    public final PcsFormPrivacyPolicyCell cell;
    public final PrivacyPolicyItem item;

    public PrivacyPolicyActionHandler(PcsFormPrivacyPolicyCell cell, PrivacyPolicyItem item) {
        super(0);
        this.cell = cell;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The service is looked up on each invoke and cast without a null check.
        Object service = ServiceLocator12.getService(IActionHandlerService.class);
        ((IActionHandlerService) service).handle(this.cell.itemView.getContext(), this.item.policyLink);
        // Unit is returned so the class fits Kotlin action callbacks.
        return Unit.INSTANCE;
    }
}
