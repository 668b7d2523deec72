/*
 * Collects mention panel settings through chained setters, each returning the same builder. build
 * runs validate and returns the builder itself. The chained numeric setters silently ignore
 * out-of-range input and keep the prior value. The $tools_ai_uikit_release setters assign without
 * any checks, so validate is the one place where bad counts, alphas or follow-path settings raise
 * IllegalArgumentException. followPathMode stores both an origin list and a current list, in which
 * mapped items replace originals at their positions.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MentionPanelBuilder implements SelfBuilder {
    public MentionListDataSource recommendDataSource;
    public MentionEditUITextConfig textConfig;
    public Function1<? super Function0<Unit>, Unit> lifecycleOwnerSetter;
    public TooltipOperator toolTipOperator;
    /**
     * Defaults to true; showSkeleton and skeletonCount are set independently.
     */
    public boolean showSkeleton = true;
    public boolean enableItemAnimator;
    /**
     * Default 10. The chained setter and validate both require a positive value.
     */
    public int skeletonCount = 10;
    /**
     * Default 3. It must stay positive, as validate enforces.
     */
    public int preloadCount = 3;
    public boolean autoRefresh = true;
    /**
     * Defaults 0.4 and 1.0. Each must lie in [0, 1] for validate to pass.
     */
    public float disabledAlpha = 0.4f;
    public float enabledAlpha = 1.0f;
    public boolean horizontalScroll = true;
    /**
     * Default 2. The chained setter ignores zero or less, but validate does not look at this
     * field.
     */
    public int maxMentionCount = 2;
    public boolean enableDebounceClick = true;
    /**
     * Default 300. Only positive values pass the chained setter.
     */
    public long debounceClickInterval = 300;
    /**
     * Default 2. Unlike maxMentionCount, its setter stores any int, including zero or negative
     * values.
     */
    public int mentionLimit = 2;
    /**
     * True only after followPathMode received a non-null, non-empty list, or after the raw setter
     * sets it.
     */
    public boolean followPathMode;
    /**
     * The list passed to followPathMode, stored as the same reference.
     */
    public List<MentionDataItem> followPathOriginUserInfos;
    public List<MentionDataItem> insertItemList;
    /**
     * The origin list with mapped replacements applied. It is the origin list object itself when
     * no map was given.
     */
    public List<MentionDataItem> followPathCurrentUserInfos;

    public final MentionPanelBuilder mentionTextConfig(MentionEditUITextConfig mentionEditUITextConfig) {
        textConfig = mentionEditUITextConfig;
        return this;
    }

    public final MentionPanelBuilder dataSource(MentionListDataSource mentionListDataSource) {
        recommendDataSource = mentionListDataSource;
        return this;
    }

    public final MentionPanelBuilder showSkeleton(boolean showSkeleton) {
        this.showSkeleton = showSkeleton;
        return this;
    }

    /**
     * Zero or negative counts return early, leaving the previous value (10 by default) in place.
     */
    public final MentionPanelBuilder skeletonCount(int skeletonCount) {
        if (skeletonCount <= 0) {
            return this;
        }
        this.skeletonCount = skeletonCount;
        return this;
    }

    /**
     * Same rule as skeletonCount: for example, 0 leaves the default 3.
     */
    public final MentionPanelBuilder preloadCount(int preloadCount) {
        if (preloadCount <= 0) {
            return this;
        }
        this.preloadCount = preloadCount;
        return this;
    }

    public final MentionPanelBuilder toolTipOperator(TooltipOperator tooltipOperator) {
        toolTipOperator = tooltipOperator;
        return this;
    }

    public final MentionPanelBuilder autoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public final MentionPanelBuilder lifecycleOwnerSetter(Function1<? super Function0<Unit>, Unit> function1) {
        lifecycleOwnerSetter = function1;
        return this;
    }

    public final MentionPanelBuilder enableItemAnimator(boolean enableItemAnimator) {
        this.enableItemAnimator = enableItemAnimator;
        return this;
    }

    /**
     * Values outside [0, 1], such as 1.5 or -0.1, are dropped silently. NaN fails both comparisons
     * and is dropped too.
     */
    public final MentionPanelBuilder disabledAlpha(float disabledAlpha) {
        if (!(0.0f <= disabledAlpha && disabledAlpha <= 1.0f)) {
            return this;
        }
        this.disabledAlpha = disabledAlpha;
        return this;
    }

    public final MentionPanelBuilder enabledAlpha(float enabledAlpha) {
        if (!(0.0f <= enabledAlpha && enabledAlpha <= 1.0f)) {
            return this;
        }
        this.enabledAlpha = enabledAlpha;
        return this;
    }

    public final MentionPanelBuilder scrollDirection(boolean horizontalScroll) {
        this.horizontalScroll = horizontalScroll;
        return this;
    }

    /**
     * Zero or negative input is ignored.
     */
    public final MentionPanelBuilder maxMentionCount(int maxMentionCount) {
        if (maxMentionCount <= 0) {
            return this;
        }
        this.maxMentionCount = maxMentionCount;
        return this;
    }

    public final MentionPanelBuilder enableDebounceClick(boolean enableDebounceClick) {
        this.enableDebounceClick = enableDebounceClick;
        return this;
    }

    /**
     * Zero or negative intervals are ignored, so 0 keeps 300.
     */
    public final MentionPanelBuilder debounceClickInterval(long debounceClickInterval) {
        if (debounceClickInterval <= 0L) {
            return this;
        }
        this.debounceClickInterval = debounceClickInterval;
        return this;
    }

    /**
     * No range check happens here.
     */
    public final MentionPanelBuilder mentionLimit(int mentionLimit) {
        this.mentionLimit = mentionLimit;
        return this;
    }

    /**
     * Turns follow-path mode on only for a non-empty list and stores that list as the origin. It
     * then builds the current list by swapping each map key found in the origin for its value at
     * the same index.
     */
    public final MentionPanelBuilder followPathMode(List<MentionDataItem> list, Map<MentionDataItem, MentionDataItem> map) {
        // i ends as 1 for a non-empty list and 0 for a null or empty one, then becomes the mode
        // flag.
        int i = 1;
        if (list == null || list.isEmpty()) {
            i = 0;
        }
        this.followPathMode = i != 0;
        this.followPathOriginUserInfos = list;
        // Without both a map and a list, the current list is the origin list itself, or null.
        if (map != null && list != null) {
            // Copy of the origin list with mapped items replaced in place
            ArrayList<MentionDataItem> currentList = new ArrayList<>(list);
            for (Map.Entry<MentionDataItem, MentionDataItem> entry : map.entrySet()) {
                int index;
                // Example: [A, B, C] with {B to X} gives [A, X, C], and a key that is absent, such
                // as D, is skipped. indexOf hits only the first match, so [A, B, B] with {B to X}
                // gives [A, X, B].
                if (list.contains(entry.getKey())) {
                    index = currentList.indexOf(entry.getKey());
                    // Removing then inserting at one index replaces the element in place and keeps
                    // the list order and size.
                    ListProtector.remove(currentList, index);
                    ListProtector.add(currentList, index, entry.getValue());
                }
            }
            list = currentList;
        }
        followPathCurrentUserInfos = list;
        return this;
    }

    /**
     * Stores the list reference as given, without copying or checking it.
     */
    public final MentionPanelBuilder forceInsertRecommendItem(List<MentionDataItem> list) {
        insertItemList = list;
        return this;
    }

    public final MentionPanelBuilder cellStyleProvider(CellStyleProvider cellStyleProvider) {
        return this;
    }

    /**
     * Checks run in a fixed order: follow-path mode needs a non-empty origin list, both alphas
     * must lie in [0, 1], then skeletonCount and preloadCount must be positive. The first failing
     * check decides the exception message. These checks matter because the raw setters below skip
     * the chained setters' guards.
     */
    public MentionPanelBuilder validate() {
        // The mode flag can be set directly through its raw setter, so the origin list is checked
        // again here.
        if (this.followPathMode) {
            List<MentionDataItem> list = this.followPathOriginUserInfos;
            if (list == null || list.isEmpty()) {
                throw new IllegalArgumentException("followPathMode requires non-empty followPathUserInfos");
            }
        }
        // Example: disabledAlpha set to 1.2 through the raw setter throws here, even though
        // disabledAlpha(1.2f) would have kept the old value.
        if (!(0.0f <= this.disabledAlpha && this.disabledAlpha <= 1.0f) || !(0.0f <= this.enabledAlpha && this.enabledAlpha <= 1.0f)) {
            throw new IllegalArgumentException("Alpha values must be in range [0, 1]");
        } else if (this.skeletonCount <= 0 || this.preloadCount <= 0) {
            throw new IllegalArgumentException("skeletonCount and preloadCount must be positive");
        }
        return this;
    }

    @Override
    public SelfBuilder build() {
        return validate();
    }

    public final MentionEditUITextConfig getTextConfig$tools_ai_uikit_release() {
        return this.textConfig;
    }

    public final void setTextConfig$tools_ai_uikit_release(MentionEditUITextConfig mentionEditUITextConfig) {
        this.textConfig = mentionEditUITextConfig;
    }

    public final MentionListDataSource getRecommendDataSource$tools_ai_uikit_release() {
        return this.recommendDataSource;
    }

    public final void setRecommendDataSource$tools_ai_uikit_release(MentionListDataSource mentionListDataSource) {
        this.recommendDataSource = mentionListDataSource;
    }

    public final boolean getShowSkeleton$tools_ai_uikit_release() {
        return this.showSkeleton;
    }

    public final void setShowSkeleton$tools_ai_uikit_release(boolean value) {
        this.showSkeleton = value;
    }

    public final int getSkeletonCount$tools_ai_uikit_release() {
        return this.skeletonCount;
    }

    /**
     * Unlike skeletonCount(int), this setter accepts zero or negative values, and validate then
     * throws.
     */
    public final void setSkeletonCount$tools_ai_uikit_release(int value) {
        this.skeletonCount = value;
    }

    public final int getPreloadCount$tools_ai_uikit_release() {
        return this.preloadCount;
    }

    /**
     * Accepts any int; validate later rejects values that are not positive.
     */
    public final void setPreloadCount$tools_ai_uikit_release(int value) {
        this.preloadCount = value;
    }

    public final TooltipOperator getToolTipOperator$tools_ai_uikit_release() {
        return this.toolTipOperator;
    }

    public final void setToolTipOperator$tools_ai_uikit_release(TooltipOperator tooltipOperator) {
        this.toolTipOperator = tooltipOperator;
    }

    public final boolean getAutoRefresh$tools_ai_uikit_release() {
        return this.autoRefresh;
    }

    public final void setAutoRefresh$tools_ai_uikit_release(boolean value) {
        this.autoRefresh = value;
    }

    public final Function1<Function0<Unit>, Unit> getLifecycleOwnerSetter$tools_ai_uikit_release() {
        // Casts away the wildcard so callers get a plain Function1. The cast is unchecked and
        // performs no runtime test.
        return (Function1<Function0<Unit>, Unit>) (Function1) this.lifecycleOwnerSetter;
    }

    public final void setLifecycleOwnerSetter$tools_ai_uikit_release(Function1<? super Function0<Unit>, Unit> function1) {
        this.lifecycleOwnerSetter = function1;
    }

    public final boolean getEnableItemAnimator$tools_ai_uikit_release() {
        return this.enableItemAnimator;
    }

    public final void setEnableItemAnimator$tools_ai_uikit_release(boolean value) {
        this.enableItemAnimator = value;
    }

    public final float getDisabledAlpha$tools_ai_uikit_release() {
        return this.disabledAlpha;
    }

    /**
     * Accepts any float, and validate rejects values outside [0, 1].
     */
    public final void setDisabledAlpha$tools_ai_uikit_release(float value) {
        this.disabledAlpha = value;
    }

    public final float getEnabledAlpha$tools_ai_uikit_release() {
        return this.enabledAlpha;
    }

    /**
     * Same as disabledAlpha: no check here, only in validate.
     */
    public final void setEnabledAlpha$tools_ai_uikit_release(float value) {
        this.enabledAlpha = value;
    }

    public final boolean isHorizontalScroll$tools_ai_uikit_release() {
        return this.horizontalScroll;
    }

    public final void setHorizontalScroll$tools_ai_uikit_release(boolean value) {
        this.horizontalScroll = value;
    }

    public final int getMaxMentionCount$tools_ai_uikit_release() {
        return this.maxMentionCount;
    }

    /**
     * Accepts any int, and validate does not check this field.
     */
    public final void setMaxMentionCount$tools_ai_uikit_release(int value) {
        this.maxMentionCount = value;
    }

    public final boolean getEnableDebounceClick$tools_ai_uikit_release() {
        return this.enableDebounceClick;
    }

    public final void setEnableDebounceClick$tools_ai_uikit_release(boolean value) {
        this.enableDebounceClick = value;
    }

    public final long getDebounceClickInterval$tools_ai_uikit_release() {
        return this.debounceClickInterval;
    }

    /**
     * Accepts any long, with no positivity check anywhere in this class.
     */
    public final void setDebounceClickInterval$tools_ai_uikit_release(long value) {
        this.debounceClickInterval = value;
    }

    public final int getMentionLimit$tools_ai_uikit_release() {
        return this.mentionLimit;
    }

    public final void setMentionLimit$tools_ai_uikit_release(int value) {
        this.mentionLimit = value;
    }

    public final boolean isFollowPathMode$tools_ai_uikit_release() {
        return this.followPathMode;
    }

    /**
     * Setting true without a non-empty origin list makes validate throw.
     */
    public final void setFollowPathMode$tools_ai_uikit_release(boolean value) {
        this.followPathMode = value;
    }

    public final List<MentionDataItem> getFollowPathOriginUserInfos$tools_ai_uikit_release() {
        return this.followPathOriginUserInfos;
    }

    /**
     * Replacing the origin list here does not recompute the current list.
     */
    public final void setFollowPathOriginUserInfos$tools_ai_uikit_release(List<MentionDataItem> list) {
        this.followPathOriginUserInfos = list;
    }

    public final List<MentionDataItem> getInsertItemList$tools_ai_uikit_release() {
        return this.insertItemList;
    }

    public final void setInsertItemList$tools_ai_uikit_release(List<MentionDataItem> list) {
        this.insertItemList = list;
    }

    public final CellStyleProvider getCellStyleProvider$tools_ai_uikit_release() {
        return null;
    }

    public final void setCellStyleProvider$tools_ai_uikit_release(CellStyleProvider cellStyleProvider) {
    }

    public final List<MentionDataItem> getFollowPathCurrentUserInfos$tools_ai_uikit_release() {
        return this.followPathCurrentUserInfos;
    }

    /**
     * Overwrites the current list directly; no map is reapplied.
     */
    public final void setFollowPathCurrentUserInfos$tools_ai_uikit_release(List<MentionDataItem> list) {
        this.followPathCurrentUserInfos = list;
    }
}
