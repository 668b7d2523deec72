/*
 * On a throttled tap on the right guidance cell, dispatches an event carrying the label and, if
 * the module has a schema, routes to it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.rightguidance.RightGuidanceModuleCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule;

public final class RightGuidanceClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        String schema;
        if (v == null) {
            return;
        }
        // The event is sent before the module check, so taps on a cell with no module or no schema
        // are still recorded.
        EventDispatcher3.dispatch(cell.itemView, new ActionType4(), new InboxKeyFilter(label, 6));
        RightGuidanceModule module = this.module;
        if (module == null || (schema = module.schema) == null) {
            return;
        }
        Context context = cell.itemView.getContext();
        // The schema is parsed through UriProtector and turned back into a string, then
        // SmartRouter opens it with the cell's context.
        SmartRouter.buildRoute(context, UriProtector.parse(schema).toString()).open();
    }

    public final RightGuidanceModule module;
    public final String label;
    public final RightGuidanceModuleCell cell;

    public RightGuidanceClickListener(RightGuidanceModuleCell cell, RightGuidanceModule module, String label) {
        super(700L);
        this.cell = cell;
        this.module = module;
        this.label = label;
    }
}
