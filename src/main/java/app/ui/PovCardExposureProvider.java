/*
 * Answers exposure queries for a POV card from its SearchPovCardAssem. The exposure and fragment
 * abilities come from the assembler's lazy holders and the pass params from its field. Preview
 * data comes from the top1 card of the assembler's current item. Preview layout names and maximum
 * height read that item through ItemParamsProvider on every call, so they follow whichever item is
 * bound at that moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A class representing an exposure provider for a search point-of-view (POV) card.
 * <p>
 * The class provides information about the exposure of the POV card, such as the preview layout names
 * and the preview maximum height.
 */
public final class PovCardExposureProvider implements ExposureDataProvider {
    public final SearchPovCardAssem assembler;

    public PovCardExposureProvider(SearchPovCardAssem assembler) {
        super();
        this.assembler = assembler;
    }

    @Override
    public final ISearchExposureAbility getExposureAbility() {
        return (ISearchExposureAbility) assembler.exposureAbilityLazy.getValue();
    }

    @Override
    public final SearchTopFragmentAbility getFragmentAbility() {
        return (SearchTopFragmentAbility) assembler.fragmentAbilityLazy.getValue();
    }

    @Override
    public final List<String> getPreviewLayoutNames() {
        // Preview indexes arrive as Doubles and are truncated to ints, e.g. [0.0, 2.0] gives {0,
        // 2}. A missing card or index list leaves the set null, and then no block matches.
        FusionCard2 top1Card = ((SearchPovCardRenderData) ItemParamsProvider.getItem(assembler)).getTop1Card();
        List previewIndexes;
        HashSet previewIndices;
        if (top1Card != null && (previewIndexes = top1Card.getPreviewIndexes()) != null) {
            previewIndices = new LinkedHashSet<>();
            for (Number index : (List<Number>) previewIndexes) {
                previewIndices.add((int) index.doubleValue());
            }
        } else {
            previewIndices = null;
        }

        // The item is read again here. A null top1 card or block list returns null, while a
        // present list with no matching blocks returns an empty list.
        FusionCard2 top1Card2 = ((SearchPovCardRenderData) ItemParamsProvider.getItem(assembler)).getTop1Card();
        if (top1Card2 != null) {
            List fusionBlockList = top1Card2.getFusionBlockList();
            if (fusionBlockList != null) {
                ArrayList<String> layoutNames = new ArrayList<>();
                int index = 0;
                for (Object item : fusionBlockList) {
                    int nextIndex = index + 1;
                    // Guards against the position counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    PovBlock block = (PovBlock) item;
                    // Keeps a block's layout name only when its position is a preview index and
                    // the name is non-empty, e.g. blocks named "x", "" and "z" with indexes {0, 1,
                    // 2} give ["x", "z"].
                    if (previewIndices != null && previewIndices.contains(index)) {
                        String layoutName = block.getLayoutName();
                        if (layoutName != null && layoutName.length() != 0) {
                            String layoutName1 = block.getLayoutName();
                            if (layoutName1 != null) {
                                layoutNames.add(layoutName1);
                            }
                        }
                    }
                    index = nextIndex;
                }
                return layoutNames;
            }
        }
        return null;
    }

    @Override
    public final double getPreviewMaxHeight() {
        FusionCard2 top1Card = ((SearchPovCardRenderData) ItemParamsProvider.getItem(assembler)).getTop1Card();
        if (top1Card != null) {
            Double maxHeight = top1Card.getMaxHeight();
            if (maxHeight != null) {
                return maxHeight;
            }
        }
        // Fallback height used when there is no top1 card or the card has no max height.
        return 310.0;
    }

    @Override
    public final Map<String, String> getPassParams() {
        return assembler.passParams;
    }
}
