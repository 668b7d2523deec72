/*
 * Zero-argument action that opens a privacy-policy item's link field through
 * IActionHandlerService, with the context of the cell's itemView, and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormPrivacyPolicyCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyLinkHandler extends LambdaBase implements Function0 {
    public final PcsFormPrivacyPolicyCell cell;
    public final PrivacyPolicyItem item;

    public PrivacyPolicyLinkHandler(PcsFormPrivacyPolicyCell cell, PrivacyPolicyItem item) {
        super(0);
        this.cell = cell;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Looked up fresh on each invoke and cast straight to IActionHandlerService.
        Object service = ServiceLocator12.getService(IActionHandlerService.class);
        ((IActionHandlerService) service).handle(this.cell.itemView.getContext(), this.item.link);
        // Returning Unit lets the class serve as a Kotlin Function0 action.
        return Unit.INSTANCE;
    }
}
