/*
 * Handles a throttled click on the address cell's identity-info entry. When the recipient identity
 * info carries a usable collection page schema, it routes to that page. It then dispatches a click
 * event on the stored layout with the map given at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RecipientIdentityInfo;

import java.util.HashMap;

import kotlin.text.a0;

public final class IdentityInfoClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        // A null view ends the click with no routing and no event.
        if (v == null) {
            return;
        }
        IdentityInfo info = identityInfo;
        addressCell.getAddressVM3();
        // The routing context comes from the stored view, not from the clicked view v.
        Context context = view.getContext();
        RecipientIdentityInfo recipientIdentityInfo = info.getRecipientIdentityInfo();
        // Without recipient identity info, routing is skipped, but the event below is still
        // dispatched.
        if (recipientIdentityInfo != null) {
            String schema = recipientIdentityInfo.getIdentityInfoCollectionPageSchema();
            // Open the collection page only for a valid, non-blank schema
            if (schema != null && SchemaUtils.isValidSchema(schema) && !a0.LJJJ(schema)) {
                SmartRouter.buildRoute(context, schema).open();
            }
        }
        // This event is dispatched whether or not a route was opened.
        EventDispatcher3.dispatch(layout, new ActionType4(), new CreateOrderState(map, 287));
    }

    public final IdentityInfo identityInfo;
    public final OspAddressCell addressCell;
    public final View view;
    public final LinearLayout layout;
    public final HashMap map;

    public IdentityInfoClickListener(IdentityInfo info, OspAddressCell cell, View view, LinearLayout layout,
                                     HashMap map) {
        super(700L);
        this.identityInfo = info;
        this.addressCell = cell;
        this.view = view;
        this.layout = layout;
        this.map = map;
    }
}
