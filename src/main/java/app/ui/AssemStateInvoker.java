/*
 * Routes a four-argument state callback to one of four UI updates chosen by kind, each acting on
 * the owner given to the constructor. Kind 0 rebuilds the sort chips of a SchoolUsersListFragment.
 * Kind 1 replaces the loading coroutine of a MixStudioHomePageAssem. Kinds 2 and 3 set a course
 * assem's button enabled from a list and two flags. Kind and owner must match, or the cast in the
 * selected method throws ClassCastException. Every known kind returns Unit.INSTANCE, and an
 * unknown kind returns null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseBottomAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseBottomAssemV2;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class AssemStateInvoker extends LambdaBase implements FourArgCallback {

    /**
     * Typed as Object so each of the four constructors can store its owner here; each update
     * method casts it back to the type it expects.
     */
    public Object owner;
    // Selects which of the grouped callbacks runs.
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return updateSortMenu(this, obj, obj2, obj3, obj4);
            case 1:
                return refreshHomeHeader(this, obj, obj2, obj3, obj4);
            case 2:
                return updateBackgroundButton(this, obj, obj2, obj3, obj4);
            case 3:
                return updateBottomButton(this, obj, obj2, obj3, obj4);
            default:
                return null;
        }
    }

    public AssemStateInvoker(PcsCourseBottomAssem assem, int i) {
        super(4);
        this.kind = i;
        this.owner = assem;
    }

    public AssemStateInvoker(PcsCourseBottomAssemV2 assemV2, int i) {
        super(4);
        this.kind = i;
        this.owner = assemV2;
    }

    public AssemStateInvoker(MixStudioHomePageAssem homePageAssem, int i) {
        super(4);
        this.kind = i;
        this.owner = homePageAssem;
    }

    public AssemStateInvoker(SchoolUsersListFragment fragment, int i) {
        super(4);
        this.kind = i;
        this.owner = fragment;
    }

    /**
     * Builds chip data from the Pair in obj2 and the flag in obj3, then pushes it into the
     * fragment's chip group; obj is never read. obj4 counts only when useNewLayout is set, and
     * false is passed in its place otherwise.
     */
    public static final Object updateSortMenu(AssemStateInvoker invoker, Object obj, Object obj2, Object obj3, Object obj4) {
        Pair pair;
        ChipGroupData chipGroupData;
        ChipGroupData chipGroupData2;
        SchoolUsersListFragment fragment = (SchoolUsersListFragment) invoker.owner;
        pair = (Pair) obj2;
        if (fragment.useNewLayout) {
            chipGroupData2 = fragment.buildSortMenu(pair, ((Boolean) obj3).booleanValue(), ((Boolean) obj4).booleanValue());
        } else {
            chipGroupData2 = fragment.buildSortMenu(pair, ((Boolean) obj3).booleanValue(), false);
        }
        chipGroupData = chipGroupData2;
        SchoolUsersListFragment fragment2 = (SchoolUsersListFragment) invoker.owner;
        ChipGroupView chipGroupView = fragment2.chipGroup;
        if (chipGroupView != null) {
            // Both listeners are detached first, so the chip updates and selections below run with
            // no listener attached; fresh listeners are set at the end.
            chipGroupView.setOnReselectedListener(null);
            chipGroupView.setOnSelectedChangeListener(null);
            List<LabelChip> list = chipGroupData.chips;
            // Same chip count: update in place instead of rebuilding.
            if (list.size() == fragment2.listOffset) {
                // Example: with three chips and listOffset 3, indexes 0 to 2 each have their item
                // replaced, are notified and are deselected; with four chips the else branch
                // refills the whole group instead.
                int i = 0;
                for (Object chip : list) {
                    int i2 = i;
                    i++;
                    ChipAdapter chipAdapter = chipGroupView.adapter;
                    chipAdapter.checkPosition(i2);
                    ListProtector.set(chipAdapter.items, i2, chip);
                    chipAdapter.notifyItemChanged(i2);
                    ChipGroupView.selectChip(chipGroupView, i2, false);
                }
            } else {
                // The chip count changed, for example from 3 to 5, so the group is emptied and
                // refilled rather than patched.
                chipGroupView.setChips(EmptyItemList.INSTANCE);
                chipGroupView.setChips(chipGroupData.chips);
            }
            // Stores the new count so the next call can choose between patching and rebuilding.
            fragment2.listOffset = chipGroupData.chips.size();
            // A typeId of -1 means no chip is preselected; any other value is passed as the index
            // to select.
            if (chipGroupData.typeId != -1) {
                ChipGroupView.selectChip(chipGroupView, chipGroupData.typeId, true);
            }
            // Both dispatchers wrap the same listener map taken from the chip data.
            Map<Integer, Function2<Boolean, Boolean, Unit>> map = chipGroupData.listeners;
            chipGroupView.setOnReselectedListener(new OnlyListenerDispatcher(map));
            chipGroupView.setOnSelectedChangeListener(new BooleanListenerDispatcher(map));
        }
        return Unit.INSTANCE;
    }

    /**
     * obj is the host whose lifecycle scope runs the job, and obj2 to obj4 are the three element
     * panels handed to the collector. LIZ(null) is called on any previous job before the new
     * launch, so loadJob only ever references the latest job.
     */
    public static final Object refreshHomeHeader(AssemStateInvoker invoker, Object obj, Object obj2, Object obj3, Object obj4) {
        AssemHost host = (AssemHost) obj;
        ElementPanel element = (ElementPanel) obj2;
        ElementPanel secondElement = (ElementPanel) obj3;
        ElementPanel thirdElement = (ElementPanel) obj4;
        JobSupport job = ((MixStudioHomePageAssem) invoker.owner).loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        ((MixStudioHomePageAssem) invoker.owner).loadJob = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new HomePageViewCollectorB(thirdElement, (MixStudioHomePageAssem) invoker.owner, secondElement, element, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Enables the button only when the list inside the OneShot in obj2 is non-empty, obj3 is false
     * and obj4 is true; an empty list, for example, disables it whatever the flags are. A null
     * button is skipped.
     */
    public static final Object updateBackgroundButton(AssemStateInvoker invoker, Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) ((OneShot) obj2).value;
        ActionButton button = ((PcsCourseBottomAssem) invoker.owner).backgroundView;
        if (button != null) {
            button.setEnabled(!list.isEmpty() && !((Boolean) obj3).booleanValue() && ((Boolean) obj4).booleanValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies the same rule as updateBackgroundButton to the V2 assem's bottom button.
     */
    public static final Object updateBottomButton(AssemStateInvoker invoker, Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) ((OneShot) obj2).value;
        ActionButton button = ((PcsCourseBottomAssemV2) invoker.owner).bottomButton;
        if (button != null) {
            button.setEnabled(!list.isEmpty() && !((Boolean) obj3).booleanValue() && ((Boolean) obj4).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
