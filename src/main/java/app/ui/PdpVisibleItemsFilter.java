/*
 * Rebuilds the delivery items through PdpSectionBuilder on each call. It keeps the
 * PdpSectionMarkerM entries, which were already set invisible there, together with PdpNoticeItem
 * entries, in their original order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PdpVisibleItemsFilter extends CardBuilderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel model = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();

        PdpSectionBuilder.INSTANCE.getClass();

        List sections = PdpSectionBuilder.buildSections(model, requestContext);

        for (Object o : (ArrayList) sections) {
            // Everything else, including the PdpSectionMarkerL entries, is dropped.
            if (o instanceof PdpSectionMarkerM || o instanceof PdpNoticeItem) {
                result.add(o);
            }
        }
        return result;
    }
                       }
