/*
 * Kotlin function object that reacts to nudge-reservation count data by re-sending every history
 * row whose room owner matches the data's uid to the presenter's view. The predicate gets room id
 * -1, so it only matches and never clears invite state; unlike the countdown refresh, no list type
 * is checked.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract$AbsView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoHostHistoryUpdateFunction extends LambdaBase implements Function1 {
    public final MultiCoHostHistoryPresenter presenter;

    public CoHostHistoryUpdateFunction(MultiCoHostHistoryPresenter multiCoHostHistoryPresenter) {
        super(1);
        this.presenter = multiCoHostHistoryPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        MultiCoHostNudgeReservationCountData multiCoHostNudgeReservationCountData2 = (MultiCoHostNudgeReservationCountData) obj;
        MultiCoHostHistoryPresenter multiCoHostHistoryPresenter = this.presenter;
        CoHostOwnerMatchPredicate multiCoHostHistoryPresenter28 = new CoHostOwnerMatchPredicate(multiCoHostNudgeReservationCountData2.uid, -1L);
        // Each entry is re-sent as the key's current index plus its value; a null view skips the
        // update, but the loop keeps going.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) CollectionFilters.filterInstances(multiCoHostHistoryPresenter.getHistoryList().getItems(), multiCoHostHistoryPresenter28)).entrySet()) {
            MultiCoHostHistoryContract$AbsView coHostHistoryContract$AbsView = multiCoHostHistoryPresenter.view;
            if (coHostHistoryContract$AbsView != null) {
                coHostHistoryContract$AbsView.GP(multiCoHostHistoryPresenter.getHistoryList().getItems().indexOf(entry.getKey()), entry.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
