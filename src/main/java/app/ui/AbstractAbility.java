package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Base implementation of {@link FilterAbilityProvider} for abilities that show a dialog.
 *
 * <p>{@link #showDialog()} checks the resolved filter state; when it passes, the node is
 * recorded, the show event is reported and {@link #onShow()} is called. Otherwise the
 * {@link #endCallback} is invoked.
 */
public abstract class AbstractAbility implements FilterAbilityProvider {

    /** Stable string identifier of this ability. */
    public final String id;

    /** Callback invoked when this ability is not shown. */
    public FlowEndCallback endCallback;

    /** When {@code true}, {@link #showDialog()} does not show this ability. */
    public boolean dialogShown;

    /**
     * Creates a new {@code AbstractAbility} with the given identifier.
     *
     * @param id      stable string identifier of this ability
     */
    public AbstractAbility(String id) {
        this.id = id;
        this.dialogShown = false;
    }

    /**
     * @return an empty list
     */
    @Override
    @StrategyMarker
    public final List<FilterAbilityModel> getFilterList() {
        // There are no built-in filters. The method is final, so dialog abilities depend only on
        // the filters from config.
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Returns whether the filters allow this ability to be shown.
     */
    @Override
    public final Boolean isPassed() {
        return StrategyResolver.isPassed(this);
    }

    /**
     * @return {@code null} by default
     */
    @Override
    public PageStrategy getPageStrategy() {
        return null;
    }

    /**
     * @return {@code null} by default
     */
    @Override
    public Boolean isPrivate() {
        return null;
    }

    /**
     * Exposes the resolved filter name and pass/fail state.
     */
    @Override
    public final Pair<String, Boolean> getFilterState() {
        return StrategyResolver.resolveState(this);
    }

    /**
     * Shows this ability if its filters pass and it has not been marked as shown.
     *
     * <p>On show, records this node as the current one, reports the show event,
     * tracks {@code dialog_ability_show} and calls {@link #onShow()}.
     * Otherwise {@link #endCallback}, if set, is invoked.
     */
    public final void showDialog() {
        // One resolution supplies both the decision and the hit_filter value that is tracked, so
        // the two always agree.
        Pair<String, Boolean> filterResult = StrategyResolver.resolveState(this);
        if (filterResult.getSecond().booleanValue()) {
            // When dialogShown is true, the show is blocked even if the filters pass, and the end
            // callback runs instead.
            if (!this.dialogShown) {
                String nodeId = this.id;

                // The order matters. The previous current node moves to lastShowDialog before
                // currentNode is overwritten. This id is then appended to dialogShowList, which
                // must be an ArrayList for the cast below.
                NujState.lastShowDialog = NujState.currentNode;
                NujState.currentNode = nodeId;

                ((ArrayList) NujState.dialogShowList).add(nodeId);
                DeeplinkTracker.INSTANCE.reportShowEvent(this.id);
                PageAbilityTracker pageAbilityTracker = PageAbilityTracker.INSTANCE;
                NUJFlowLoader.INSTANCE.getClass();
                long configId = NUJFlowLoader.configId;

                String abilityName = this.id;
                String filterName = filterResult.getFirst();
                NujCenter.INSTANCE.getClass();
                NujFlowController controller = NujCenter.flowController;
                String page;
                // With no controller, or no last page yet, the event records an empty page string.
                if (controller == null || (page = controller.state.lastPage) == null) {
                    page = "";
                }
                pageAbilityTracker.getClass();
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.putLong(configId, "config_id");
                paramsBuilder.putSanitized("name", abilityName);
                paramsBuilder.putSanitized("page", page);
                paramsBuilder.putSanitized("hit_filter", filterName);
                PageAbilityTracker.trackEvent("dialog_ability_show", paramsBuilder.params);
                // onShow() runs only after the state and tracking have been updated. The return
                // then skips the end callback.
                onShow();
                return;
            }
        }
        // Reached when the filters fail or the ability is already marked shown. A null callback
        // means nothing happens.
        FlowEndCallback flowEndCallback = this.endCallback;
        if (flowEndCallback == null) {
        } else {
            flowEndCallback.onEnd();
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Called by {@link #showDialog()} to present the UI of this ability.
     */
    public abstract void onShow();
}
