/*
 * Rebuilds the delivery items through PdpSectionBuilder on each call and keeps only the
 * PdpSectionMarkerL entries, in their original order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PdpGroupItemsFilter extends CardBuilderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel model = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        PdpSectionBuilder.INSTANCE.getClass();
        List sections = PdpSectionBuilder.buildSections(model, requestContext);
        // The cast expects buildSections to return an ArrayList; any other List type throws
        // ClassCastException.
        for (Object o : (ArrayList) sections) {
            if (o instanceof PdpSectionMarkerL) {
                result.add(o);
            }
        }
        return result;
    }
                       }
