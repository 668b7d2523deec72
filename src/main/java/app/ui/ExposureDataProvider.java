/*
 * Supplies the exposure data for a card: its exposure and fragment abilities, preview layout names
 * and height, and the pass params, which ExposureRankHolder reads for universal_rank.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.List;
import java.util.Map;

public interface ExposureDataProvider {
    ISearchExposureAbility getExposureAbility();

    SearchTopFragmentAbility getFragmentAbility();

    List<String> getPreviewLayoutNames();

    double getPreviewMaxHeight();

    Map<String, String> getPassParams();
}
