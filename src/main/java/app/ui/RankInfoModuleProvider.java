/*
 * Adds the pack's RankInfo object to the list unchanged, as the sole item and without a divider. A
 * null rankInfo yields an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// RankInfoModuleProvider – Provides RankInfo VO when the PDP pack struct
// contains a non-null [rankInfo].
// ---------------------------------------------------------------------------

public final class RankInfoModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        // packStruct must be non-null, or this read throws NullPointerException.
        RankInfo rankInfo = bodyParams.packStruct.rankInfo;
        if (rankInfo != null) {
            list.add(rankInfo);
            return list;
        }
        return list;
    }
}
