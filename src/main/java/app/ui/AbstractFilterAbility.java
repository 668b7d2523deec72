package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

import kotlin.Pair;

/**
 * Abstract base class implementing the {@link NujStepFactory} contract so the NUJ
 * engine can both evaluate filters and create the UI step for this journey entry.
 *
 * <p>Concrete subclasses supply the {@link #createStep} implementation, which
 * determines which UI step is shown.
 *
 * <p>Subclasses are created by id in {@link AbilityFactory}.
 *
 * @see AbilityFactory
 */
public abstract class AbstractFilterAbility<T extends ComponentArgs> implements NujStepFactory<T> {
    public final FragmentType fragmentType;
    public final String id;
    public final List<FilterAbilityModel> filters;

    /**
     * Subclasses pass a fixed fragment type and id. The id must match the case that builds them in
     * AbilityFactory.
     */
    public AbstractFilterAbility(List<FilterAbilityModel> filters, FragmentType fragmentType, String id) {
        this.filters = filters;
        this.fragmentType = fragmentType;
        this.id = id;
    }

    /**
     * Returns the built-in filter list of this ability; empty by default.
     *
     * @return the built-in filter list
     */
    @Override
    @StrategyMarker
    public List<FilterAbilityModel> getFilterList() {
        // Empty by default. Subclasses override this to add built-in filters that do not come from
        // config.
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Returns whether the filters allow this ability to be shown.
     */
    @Override
    public final Boolean isPassed() {
        // Final, so every ability resolves pass or fail through StrategyResolver in the same way.
        return StrategyResolver.isPassed(this);
    }

    /**
     * Returns the optional page-level strategy of this ability.
     *
     * @return the page strategy for this ability, or {@code null}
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
    public Pair<String, Boolean> getFilterState() {
        // Not final, because SkippableLoginAbility overrides it to report a failure reason.
        return StrategyResolver.resolveState(this);
    }

    @Override
    public List<FilterAbilityModel> getFilters() {
        // Subclasses keep their own field as well, and both hold the list given at construction.
        return this.filters;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
