/*
 * Record-page BeautyPresenter that builds beauty metadata from the data provider's beauty list and
 * switches off the filter panel. Building the metadata re-enables each beauty in a present
 * category and disables those whose composer nodes are fully excluded. A collection's state comes
 * from its children, and the results are stored as a comma-separated string of 1s and 0s. The
 * filter panel comes from a lazy DI lookup when one is given, else from the filter delegate passed
 * in.
 */
package app.ui;

import app.beauty.BeautyPanelContract;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata;

import java.util.List;

public final class RecordBeautyPresenter extends BeautyPresenter {
    /**
     * Passed to hasCategory when deciding which beauties count toward the metadata.
     */
    public final boolean ignoreRecordMode;
    public final DeferredValue2<FilterPanelComponent2> filterResourceProvider;
    /**
     * Same object as the inherited filterResource; used when no lazy provider is given.
     */
    public final FilterPanelComponent2 filterResourceRef;

    public RecordBeautyPresenter(ComposerControl composerControl,
                                 FilterPanelComponent2 filterDelegate,
                                 BeautyDataSource dataProvider,
                                 BeautyPanelContract contract,
                                 Logger6 logger,
                                 boolean useComposerFilter,
                                 boolean ignoreRecordMode,
                                 ComposerDiLazyValue filterProvider) {

        super(composerControl, dataProvider, contract, filterDelegate, logger, useComposerFilter);
        this.filterResourceRef = filterDelegate;
        this.ignoreRecordMode = ignoreRecordMode;
        this.filterResourceProvider = filterProvider;
    }

    /**
     * Changes enable flags on the provider's beauty objects as it goes. Beauties outside a present
     * category are skipped and add no entry. Take three beauties: the first is enabled, the
     * second's category is absent, and the third is a collection whose children are all excluded.
     * The string is then "1,0".
     */
    @Override
    public final BeautyMetadata getBeautyMetadata() {
        final BeautyMetadata metadata = this.beautyView.getBeautyDataProvider().getMetadata();
        final StringBuilder builder = new StringBuilder();
        boolean hasPrinted = false;
        final List<ComposerBeauty> beautyList = this.beautyView.getBeautyDataProvider().getBeautyList();
        for (int i = 0, size = beautyList.size(); i < size; i++) {
            final boolean hasCategory = this.beautyView.getBeautyDataProvider().hasCategory(ListProtector.get(beautyList, i).getCategoryId(), ignoreRecordMode);
            if (!hasCategory) {
                continue;
            }
            ListProtector.get(beautyList, i).setEnable(true);
            if (!ListProtector.get(beautyList, i).isCollectionType()) {
                if (BeautyUtils.shouldApply(ListProtector.get(beautyList, i))) {
                    disableExcludedBeauty(ListProtector.get(beautyList, i));
                }
            } else if (ListProtector.get(beautyList, i).getChildList() != null &&
                    !ListProtector.get(beautyList, i).getChildList().isEmpty()) {
                for (int j = 0, childSize = ListProtector.get(beautyList, i).getChildList().size(); j < childSize; j++) {
                    final ComposerBeauty composerBeauty = ListProtector.get(ListProtector.get(beautyList, i).getChildList(), j);
                    composerBeauty.setEnable(true);
                    if (BeautyUtils.shouldApply(composerBeauty)) {
                        disableExcludedBeauty(composerBeauty);
                    }
                }
                boolean collectionEnable = false;
                for (ComposerBeauty each : ListProtector.get(beautyList, i).getChildList()) {
                    if (each.getEnable()) {
                        collectionEnable = true;
                        break;
                    }
                }
                ListProtector.get(beautyList, i).setEnable(collectionEnable);
            }
            // A comma goes before every entry except the first one written.
            if (!hasPrinted) {
                hasPrinted = true;
            } else {
                builder.append(",");
            }
            builder.append(ListProtector.get(beautyList, i).getEnable() ? 1 : 0);
        }
        metadata.setBeautyValid(builder.toString());
        return metadata;
    }

    @Override
    public final void disableFilterPanel() {
        if (this.filterResourceProvider != null) {
            if (this.filterResourceProvider.getValue() == null) {
                return;
            }
            FilterPanelComponent2 value = this.filterResourceProvider.getValue();
            if (value != null) {
                value.setPanelEnabled(false);
                return;
            }
        }
        FilterPanelComponent2 filterPanel = this.filterResourceRef;
        if (filterPanel == null) {
            return;
        }
        filterPanel.setPanelEnabled(false);
    }

    /**
     * Only ever clears the enable flag, so callers set it true first. An effect without extra is
     * checked once with an empty tag. Otherwise each item's tag is checked, and any [0, EXCLUDE]
     * result disables the whole beauty. getItems() must not be null on that branch.
     */
    public final void disableExcludedBeauty(ComposerBeauty beauty) {
        if (beauty.getExtra().isNone()) {
            int[] valueRange = composer.checkComposerNodeExclusion(beauty.getEffect().getUnzipPath(), "");
            if (valueRange.length == 2
                    && valueRange[0] == 0
                    && valueRange[1] == ExcludeFlag.EXCLUDE.getFlag()) {
                beauty.setEnable(false);
            }
        } else {
            for (ComposerBeautyExtraBeautify.ItemsBean item : beauty.getBeautifyExtra().getItems()) {
                final String tag = item.getTag();
                // 检测当前子项是否被pass
                final int[] valueRange = composer.checkComposerNodeExclusion(beauty.getEffect().getUnzipPath(), tag);
                if (valueRange.length == 2
                        && valueRange[0] == 0
                        && valueRange[1] == ExcludeFlag.EXCLUDE.getFlag()) {
                    beauty.setEnable(false);
                }
            }
        }
    }
}
