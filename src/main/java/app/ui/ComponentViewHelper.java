/*
 * Static helpers that map feed component views to margin configuration. resolveMarginConfig first
 * returns a config cached in the view's tag; otherwise it derives component data through
 * resolveComponentData, looks it up in the unified margin settings, lowers the bottom gap for two
 * view ids and caches the result back on the view. resolveChildView swaps three wrapper container
 * ids for their inner view. getViewTag and setViewTag wrap tag access so exceptions are logged
 * instead of thrown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.feed.platform.ab.ComponentMarginConfig;
import com.ss.android.ugc.feed.platform.ab.FeedComponentsMarginConfig;
import com.ss.android.ugc.feed.platform.ab.UnifyComponentsMarginConfig;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ComponentViewHelper {
    /**
     * Only the three listed container ids are unwrapped; any other view is returned itself, and
     * findViewById yields null if the inner view is not in the hierarchy.
     */
    public static final View resolveChildView(View view) {
        if (view.getId() == R.id.eav) {
            return view.findViewById(FeedBottomButtonContainer.innerViewId);
        }
        if (view.getId() == R.id.ear) {
            return view.findViewById(FcpMetaTagContainer.innerViewId);
        }
        if (view.getId() == VideoTagContainer.tagContainerId) {
            return view.findViewById(VideoTagContainer.constraintLayoutId);
        }
        return view;
    }

    public static final GlobalComponentData resolveComponentData(View view) {
        // A PriorityProtocolData tag takes precedence over the fixed fallbacks below; any other
        // tag value, or a failed read, counts as no tag.
        Object viewTag = getViewTag(ComponentIds.idSecondary, view);
        if (!(viewTag instanceof PriorityProtocolData)) {
            viewTag = null;
        }
        PriorityProtocolData priorityProtocolData = (PriorityProtocolData) viewTag;
        if (priorityProtocolData != null) {
            return priorityProtocolData.globalComponentData;
        }
        // Three known container ids without such a tag get synthetic data with a fixed component
        // key; every other view yields null.
        if (view.getId() == R.id.eak) {
            return new GlobalComponentData(null, 1, "bottom_tag_container", "", 0, null);
        }
        if (view.getId() == R.id.eax) {
            return new GlobalComponentData(null, 1, "title_container", "", 0, null);
        }
        if (view.getId() == R.id.e_h) {
            return new GlobalComponentData(null, 1, "annotation_container", "", 0, null);
        }
        return null;
    }

    /**
     * Returns null when no unified config is loaded or no level has an entry. skipGapAdjust only
     * suppresses the eat adjustment, never the eak one.
     */
    public static final ComponentMarginConfig resolveMarginConfig(View view, boolean skipGapAdjust) {
        String componentKey;
        Object viewTag = getViewTag(R.id.eap, view);
        if (!(viewTag instanceof ComponentMarginConfig)) {
            viewTag = null;
        }
        ComponentMarginConfig cachedConfig = (ComponentMarginConfig) viewTag;
        // A cached config is returned as is, so the gap reductions below are never applied twice
        // to a cached value.
        if (cachedConfig != null) {
            return cachedConfig;
        }
        GlobalComponentData componentData = resolveComponentData(view);
        String matchedContainerKey = null;
        if (componentData != null) {
            componentKey = componentData.getComponentKey();
            matchedContainerKey = componentData.getMatchedContainerKey();
        } else {
            componentKey = null;
        }
        UnifyComponentsMarginConfig unifyComponentsMarginConfig = ButtonVisibilityHelper.unifyComponentsMarginConfig;
        if (unifyComponentsMarginConfig != null) {
            // Component config first, then container config, then the shared left-container spacing.
            ComponentMarginConfig marginConfig = null;
            FeedComponentsMarginConfig componentsMarginConfig = unifyComponentsMarginConfig.getComponentsMarginConfig();
            if (componentsMarginConfig != null) {
                Map<String, ComponentMarginConfig> componentCustomConfig = componentsMarginConfig.getComponentCustomConfig();
                if (componentCustomConfig != null) {
                    marginConfig = componentCustomConfig.get(componentKey);
                }
            }
            if (marginConfig == null) {
                FeedComponentsMarginConfig containerMarginConfig = unifyComponentsMarginConfig.getComponentsMarginConfig();
                if (containerMarginConfig != null) {
                    Map<String, ComponentMarginConfig> containerCustomConfig = containerMarginConfig.getContainerCustomConfig();
                    if (containerCustomConfig != null) {
                        marginConfig = containerCustomConfig.get(matchedContainerKey);
                    }
                }
            }
            if (marginConfig == null) {
                FeedComponentsMarginConfig commonMarginConfig = unifyComponentsMarginConfig.getComponentsMarginConfig();
                // The shared spacing is the last fallback; if it is also missing, nothing is
                // cached and null is returned.
                if (commonMarginConfig == null || (marginConfig = commonMarginConfig.getLeftContainerCommonSpace()) == null) {
                    return null;
                }
            }
            if (view.getId() == R.id.eak) {
                // The first copy argument is the reduced bottom gap and the second keeps the top
                // gap; e.g. a bottom gap of 12 with an offset of 4 becomes 8.
                marginConfig = marginConfig.copy(marginConfig.getBottomGap() - ConstraintSizeVM.bottomTagGapOffset, marginConfig.getTopGap());
            } else if (!skipGapAdjust && view.getId() == R.id.eat) {
                // For eat the bottom gap drops by a fixed 4, e.g. 10 becomes 6, unless the caller
                // passed skipGapAdjust.
                marginConfig = marginConfig.copy(marginConfig.getBottomGap() - 4, marginConfig.getTopGap());
            }
            // Only results tied to a component key are cached; views relying on a null key are
            // resolved again from settings on every call.
            if (componentData != null && componentData.getComponentKey() != null) {
                setViewTag(R.id.eap, view, marginConfig);
            }
            return marginConfig;
        }
        // Without the unified config no margin config is produced, even when component data
        // exists.
        return null;
    }

    /**
     * Any exception from getTag is logged and turned into null, so callers cannot tell a failed
     * read from an unset tag.
     */
    public static final Object getViewTag(int key, View view) {
        try {
            return view.getTag(key);
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("View getTag error: ").append(e.getMessage())));
            return null;
        }
    }

    /**
     * Failures are logged and dropped; the caller gets no sign that the tag was not stored.
     */
    public static final void setViewTag(int key, View view, Object obj) {
        try {
            view.setTag(key, obj);
        } catch (Exception e) {
            ExceptionLogger.log(e, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("View setTag error: ").append(e.getMessage())));
        }
    }
}
