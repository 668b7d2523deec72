/*
 * Pushes beauty and filter composer nodes to the renderer and resets per-item intensities.
 * updateBeautyAndFilter is the main entry: it runs only on the record page and unpauses beauty. It
 * then either splits the stored beautyNodes around a filter node and hands the tail to a delayed
 * main-thread task, or sends the whole list at once. Finally it may zero each item's intensity
 * through applyAllBeauty and resetBeautyIntensity. The beautyNodes and filterApplied fields carry
 * state between calls, and subclasses supply the metadata snapshot and the way the filter panel is
 * turned off.
 */
package app.ui;

import Y.ARunnableS27S0210000_32;

import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.beauty.BeautyPanelContract;

import com.bytedance.als.StateHolder;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BeautyPresenter {
    public final Logger6 logger;
    public final BeautyComposer composer;
    public final BeautyPanelContract contract;
    public final BeautyView beautyView;
    public final StateHolder<Boolean> beautyEnabledData = new StateHolder<>(false);
    public final FilterPanelComponent2 filterResource;
    /**
     * Chooses applyComposerNodes when true and replaceComposerNodesAsync when false, except where
     * setEffect forces the async replace.
     */
    public final boolean useComposerFilter;
    public LifecycleOwner lifecycleOwner;
    public boolean enabled;
    /**
     * Read by updateBeautyAndFilter. A null value is replaced there by an empty list, which is
     * stored back into this field.
     */
    public List<BeautyComposerInfo> beautyNodes;
    /**
     * Becomes true once contract.isSmoothOn() returns true in the filter-split path. While it
     * stays false, that path re-queries it and strips preload nodes on every call.
     */
    public boolean filterApplied;

    public BeautyPresenter(ComposerControl composerControl,
                           BeautyDataSource dataProvider,
                           BeautyPanelContract contract,
                           FilterPanelComponent2 filterDelegate,
                           Logger6 logger,
                           boolean useComposerFilter) {
        this.composer = composerControl;
        this.beautyView = dataProvider;
        this.contract = contract;
        this.logger = logger;
        this.filterResource = filterDelegate;
        this.useComposerFilter = useComposerFilter;
    }

    /**
     * A parent with a child list has each child reset instead of itself, and a parent without one
     * is reset directly. For [A(children B, C), D] the calls go to B, C and D. Nothing happens
     * when beauty is disabled or the category or its list is null.
     */
    public final void applyAllBeauty() {
        if (beautyView.isBeautyDisabled()) {
            return;
        }
        final BeautyCategory category = beautyView.getCategory();
        if (category != null) {
            final List<ComposerBeauty> beautyList = category.getBeautyList();
            if (beautyList != null) {
                for (ComposerBeauty each : beautyList) {
                    if (each.getChildList() != null) {
                        for (ComposerBeauty child : each.getChildList()) {
                            resetBeautyIntensity(child);
                        }
                        continue;
                    }
                    resetBeautyIntensity(each);
                }
            }
        }
    }

    public abstract void disableFilterPanel();

    public abstract BeautyMetadata getBeautyMetadata();

    /**
     * Behind a settings switch, passes the contract only those nodes whose effectId is not in
     * PreloadFilterList.effectIds, keeping input order. With the switch off, the contract is not
     * called.
     */
    public final void excludePreloadNodes(List<BeautyComposerInfo> beautyComposerNodes) {
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(
                31744,
                "creative_tools_beauty_first_frame_preload_beauty_package_optimization",
                true,
                false
        )) {
            List<BeautyComposerInfo> filteredList = new ArrayList<>();
            for (BeautyComposerInfo beautyComposerInfo : beautyComposerNodes) {
                if (!PreloadFilterList.effectIds.contains(beautyComposerInfo.effectId)) {
                    filteredList.add(beautyComposerInfo);
                }
            }
            contract.setComposerItemsOnly(filteredList);
        }
    }

    public final void updateBeautyAndFilter(boolean setEffect) {
        try {

            // A null effect name throws here and ends in the catch below, like any other exception
            // in this method.
            if (!contract.getEffectName().equals("record")) {
                if (logger != null) {
                    logger.w("[BeautyPresenter#updateBeautyAndFilter] curPage is not record");
                }
                return;
            }
            composer.setBeautyPaused(false);

            // 美颜
            if (beautyNodes == null) {
                beautyNodes = new ArrayList<>();
            }
            final List<String> types = new ArrayList<>();
            final List<String> extras = new ArrayList<>();
            for (BeautyComposerInfo each : beautyNodes) {
                types.add(each.nodePath);
                extras.add(each.extra);
                if (logger != null) {
                    logger.i("[BeautyPresenter#updateBeautyAndFilter] beautyComposerInfo:" + each.nodePath + " " + each.extra);
                }
            }
            // indexOf finds the first node whose path is EFFECT_ID_TYPE_FILTER. It returns -1 when
            // there is none, which skips the split.
            final int filterPosition = types.indexOf("EFFECT_ID_TYPE_FILTER");
            final FilterSourceData source = filterResource == null ? null : filterResource.getSelectedFilter().getValue();
            // The split happens only when a filter node exists and filterResource does not know
            // the selected filter. A null filterResource gives a null source, and short-circuiting
            // then keeps containsFilter from being called. For nodes [A, F, B, C] with F the
            // filter node, before is [A] and after is [B, C]; F goes into neither.
            if (filterPosition >= 0 && filterPosition < beautyNodes.size() && (source == null || !filterResource.containsFilter(source.name))) {
                List<BeautyComposerInfo> before = new ArrayList<>();
                for (int i = 0; i < filterPosition; i++) {
                    before.add(beautyNodes.get(i));
                }
                List<BeautyComposerInfo> after = new ArrayList<>();
                for (int i = filterPosition + 1; i < beautyNodes.size(); i++) {
                    after.add(beautyNodes.get(i));
                }
                // 带滤镜
                if (beautyView.isComposerFilterUsed()) {
                    if (logger != null) {
                        logger.i("[BeautyPresenter#updateBeautyAndFilter] apply useComposerFilter=" + useComposerFilter
                                + " headNodes=" + before + " trailNodes=" + after);
                    }
                    if (useComposerFilter) {
                        // The smooth check needs the contract to be a BeautyPanelPresenter. If
                        // smoothing is off, the head nodes also go through the preload filter
                        // before being applied.
                        if (!filterApplied && contract instanceof BeautyPanelPresenter) {
                            filterApplied = contract.isSmoothOn();
                            if (!filterApplied) {
                                excludePreloadNodes(ComposerInfoUtils.toBeautyInfos(before));
                            }
                        }
                        composer.applyComposerNodes(before, 10000);
                    } else {
                        composer.replaceComposerNodesAsync(before, 10000);
                    }
                } else {
                    if (logger != null) {
                        logger.i("[BeautyPresenter#updateBeautyAndFilter] clear useComposerFilter=" + useComposerFilter);
                    }
                    if (useComposerFilter) {
                        composer.applyComposerNodes(Collections.emptyList(), 10000);
                    } else {
                        composer.replaceComposerNodesAsync(Collections.emptyList(), 10000);
                    }
                }
                // The trailing nodes and setEffect go to a task posted through a handler on the
                // main looper with a delay of 250. The early return skips the intensity reset
                // below for this call.
                ViewUtils5.postDelayed(250, new BPEAHandler(Looper.getMainLooper()),
                        new ARunnableS27S0210000_32(this, setEffect, after, 0));
                return;
            }
            if (beautyView.isComposerFilterUsed()) {
                List<BeautyComposerInfo> nodes = ComposerInfoUtils.toBeautyInfos(beautyNodes);
                if (logger != null) {
                    logger.i("[BeautyPresenter#updateBeautyAndFilter] apply" +
                            " useComposerFilter=" + useComposerFilter + " setFilter=" + setEffect + " beautyComposerNodes=" + nodes);
                }
                // The preload filter runs only on the async-replace branch.
                if (!useComposerFilter || setEffect) {
                    excludePreloadNodes(nodes);
                    composer.replaceComposerNodesAsync(nodes, 10000);
                } else {
                    composer.applyComposerNodes(nodes, 10000);
                }
            } else {
                if (logger != null) {
                    logger.i("[BeautyPresenter#updateBeautyAndFilter] clear" +
                            " useComposerFilter=" + useComposerFilter + " setFilter=" + setEffect);
                }
                if (!useComposerFilter || setEffect) {
                    composer.replaceComposerNodesAsync(Collections.emptyList(), 10000);
                } else {
                    composer.applyComposerNodes(Collections.emptyList(), 10000);
                }
            }
            // With this option off, every call reaching this point resets intensities. With it on,
            // the method returns here unless beauty is disabled, and applyAllBeauty then stops at
            // its own first check.
            if (BeautyOffDefaultSetNodesOpt.isBeautyOffDefaultSetNodesOptEnabled() && !beautyView.isBeautyDisabled()) {
                return;
            }
            applyAllBeauty();
        } catch (Exception e) {
            if (AppContextProvider6.isDebugMode()) {
                throw new RuntimeException("updateBeautyAndFilter error", e);
            } else {
                if (logger != null) {
                    logger.error("[BeautyPresenter#updateBeautyAndFilter] exception:\n" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Sets intensity 0 on every tagged item of the beauty's effect, except when the exclusion test
     * fails and beauty is disabled; then the item is left untouched. A null or empty item list
     * returns at once. getBeautifyExtra() must not be null. The exclusion check uses the effect
     * path with an empty tag, so each item passes the same arguments.
     */
    public final void resetBeautyIntensity(ComposerBeauty beauty) {
        final List<ComposerBeautyExtraBeautify.ItemsBean> items = beauty.getBeautifyExtra().getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int j = 0; j < items.size(); j++) {
            final ComposerBeautyExtraBeautify.ItemsBean item = ListProtector.get(items, j);
            // 检测完全排斥
            final int[] valueRange = composer.checkComposerNodeExclusion(beauty.getEffect().getUnzipPath(), "");
            // A [0, x] range where x is not the EXCLUDE flag, for a beauty the composer node
            // contains, sets 0 whatever the disabled state.
            if (valueRange.length == 2
                    && valueRange[0] == 0
                    && valueRange[1] != ExcludeFlag.EXCLUDE.getFlag()
                    && this.beautyView.getBeautyDataProvider().getComposerNode().containsBeauty(beauty, false)) {
                composer.setNodeIntensity(beauty.getEffect().getUnzipPath(), item.getTag(), 0);
                continue;
            }
            if (!this.beautyView.isBeautyDisabled()) {
                composer.setNodeIntensity(beauty.getEffect().getUnzipPath(), item.getTag(), 0);
            }
        }
    }
}
