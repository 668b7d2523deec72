/*
 * Abstract base for steps that carry filter models. It adds nothing and passes the list, type and
 * string straight to AbstractFilterAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

public abstract class FilterAbilityStep<T extends ComponentArgs> extends AbstractFilterAbility<T> {
    public FilterAbilityStep(List<FilterAbilityModel> list, FragmentType type, String str) {
        super(list, type, str);
    }
}
