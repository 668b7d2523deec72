/*
 * Reconciles the cell views in the assem's criteria container with a new list of access-check
 * items. Old and new items are indexed by checkItemType, and cells are found by a tag built from
 * that type. A found cell is rebound; otherwise a new one is inflated, given a fresh id and added.
 * Each cell is constrained below the previous one in new-list order, and cells whose type appears
 * only in the old list are removed. The whole assem view is then shown if new items exist and
 * hidden otherwise.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationAccessCriteriaAssem;
import com.ss.android.ugc.aweme.publicgroup.data.GroupJoinCheckItemResult;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccessCriteriaRenderer extends LambdaBase implements Function2 {
    public final GroupInvitationAccessCriteriaAssem accessCriteriaAssem;

    public AccessCriteriaRenderer(GroupInvitationAccessCriteriaAssem assem) {
        // Arity 2, matching the UIAssem and checker-pair arguments of invoke.
        super(2);
        this.accessCriteriaAssem = assem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UIAssem uiAssem = (UIAssem) obj;
        AccessCriteriaCheckersResPair res = (AccessCriteriaCheckersResPair) obj2;
        GroupInvitationAccessCriteriaAssem assem = accessCriteriaAssem;
        List<GroupJoinCheckItemResult> newCheckers = res.newCheckers;
        List<GroupJoinCheckItemResult> oldCheckers = res.oldCheckers;

        // Index old and new check items by their type
        int oldCapacity = MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(oldCheckers, 10));
        // Sized from the list size through mapCapacity, with at least 16 buckets.
        LinkedHashMap<Object, GroupJoinCheckItemResult> oldByType =
                new LinkedHashMap<>(oldCapacity < 16 ? 16 : oldCapacity);
        for (GroupJoinCheckItemResult item : oldCheckers) {
            // Duplicate types keep the last item; only the key sets are used later, to find
            // removed types.
            oldByType.put(item.checkItemType, item);
        }
        int newCapacity = MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(newCheckers, 10));
        LinkedHashMap<Object, GroupJoinCheckItemResult> newByType =
                new LinkedHashMap<>(newCapacity < 16 ? 16 : newCapacity);
        for (GroupJoinCheckItemResult item : newCheckers) {
            newByType.put(item.checkItemType, item);
        }

        // Bind existing cells or inflate new ones, chaining each below the previous cell
        Integer previousId = null;
        // Walks the list rather than the map, so the vertical order follows newCheckers.
        for (GroupJoinCheckItemResult item : newCheckers) {
            // For type 3 the tag is "access_criteria_cell_tag_3"; the removal step below builds
            // the same format, and the two must stay in step.
            String tag = StringBuilderPool.release(
                    StringBuilderPool.acquire().append("access_criteria_cell_tag_").append(item.checkItemType));
            ConstraintLayout cell = (ConstraintLayout) assem.getCriteriaContainer().findViewWithTag(tag);
            if (cell != null) {
                assem.bindCriteriaCell(cell, item);
                GroupInvitationAccessCriteriaAssem.applyCellConstraints(assem.getCriteriaContainer(), cell, previousId);
                // The first cell gets null as its predecessor; each later cell is chained to the
                // id recorded here.
                previousId = cell.getId();
                continue;
            }
            View inflated = ViewUtils5.inflate(ViewUtils5.layoutInflater(assem.getAssemContext()), R.layout.cky,
                    assem.getCriteriaContainer(), false);
            // If the inflated root is not a ConstraintLayout, the item gets no cell and previousId
            // stays the same, so the next cell chains to the last placed one.
            if (inflated instanceof ConstraintLayout) {
                ConstraintLayout newCell = (ConstraintLayout) inflated;
                // A generated id lets the following cell reference this one in its constraints.
                newCell.setId(View.generateViewId());
                newCell.setTag(tag);
                assem.bindCriteriaCell(newCell, item);
                assem.getCriteriaContainer().addView(newCell);
                GroupInvitationAccessCriteriaAssem.applyCellConstraints(assem.getCriteriaContainer(), newCell, previousId);
                previousId = newCell.getId();
            }
        }

        // Remove cells whose type is no longer present
        Iterator<?> removedTypes = SetHelpers.minus(oldByType.keySet(), newByType.keySet()).iterator();
        while (removedTypes.hasNext()) {
            // Keys are cast to Number, so checkItemType values must be numeric here.
            int type = ((Number) removedTypes.next()).intValue();
            String tag = StringBuilderPool.release(
                    StringBuilderPool.acquire().append("access_criteria_cell_tag_").append(type));
            View staleCell = assem.getCriteriaContainer().findViewWithTag(tag);
            if (staleCell != null) {
                ViewUtils5.removeChild(staleCell, assem.getCriteriaContainer());
            }
        }

        // Visibility depends only on the new list, after the additions and removals are done.
        if (ConversationIdUtils.hasItems(res.newCheckers)) {
            ViewVisibilityHelper.setVisible(uiAssem.getAssemView());
            return Unit.INSTANCE;
        }
        ViewVisibilityHelper.setGone(uiAssem.getAssemView());
        return Unit.INSTANCE;
    }
}
