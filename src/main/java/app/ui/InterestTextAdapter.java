/*
 * Text-only interest-selection adapter whose rows show each interest's text and selected state
 * through UserInterestViewHolder. Unlike the image adapter, it takes separate full and displayed
 * lists, and binding reads displayedInterests by the holder's item index. useNewLayout comes from
 * the caller when given, and from InterestExperimentFlags otherwise.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InterestTextAdapter extends InterestSelectionBaseAdapter {
    public final boolean useNewLayout;

    public InterestTextAdapter(List<NewUserInterestStruct> list1, List<NewUserInterestStruct> list2, Function1<Integer, Unit> function1, InterestHeaderModel interestHeaderModel, InterestSelectionFailureHandler failureHandler, Boolean useNewLayout) {
        super(list1, list2, function1, interestHeaderModel, failureHandler);
        // A null Boolean falls back to the experiment flag; a non-null value always wins.
        this.useNewLayout = useNewLayout != null ? useNewLayout.booleanValue() : InterestExperimentFlags.isEnabled();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        // Uses the same timing key as the image adapter, so both measure content holder creation
        // under one name.
        AppStartInfo.getInstance().markStart("interest_fragment_create_dataholder", false);
        View view = ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parent.getContext()),
                R.layout.d2q,
                parent,
                false
        );
        UserInterestViewHolder viewHolder = new UserInterestViewHolder(this, view);
        AppStartInfo.getInstance().markEnd("interest_fragment_create_dataholder", false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserInterestViewHolder) {
            UserInterestViewHolder userInterestViewHolder = (UserInterestViewHolder) holder;
            // The index comes from the holder, not from the position parameter.
            int index = userInterestViewHolder.getItemIndex();
            NewUserInterestStruct interest = ListProtector.get(userInterestViewHolder.owner.displayedInterests, index);
            userInterestViewHolder.bindText(interest);
            // Selection is checked with isSameInterest against the owner's current selected set.
            userInterestViewHolder.setSelectedState(null, userInterestViewHolder.owner.isSelected(interest));
        }
    }
}
