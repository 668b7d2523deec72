/*
 * Kotlin function object that reacts to co-host countdown data by refreshing matching history
 * rows. Data of the USER_LIST type is ignored. Otherwise, each history item owned by the data's
 * uid is found through CoHostOwnerMatchPredicate, which also clears that item's invite state when
 * the data's room id is 0. Each matching entry is then pushed to the presenter's view with its
 * position.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract$AbsView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoHostHistoryRefreshFunction extends LambdaBase implements Function1 {
    public final MultiCoHostHistoryPresenter presenter;

    public CoHostHistoryRefreshFunction(MultiCoHostHistoryPresenter multiCoHostHistoryPresenter) {
        super(1);
        this.presenter = multiCoHostHistoryPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        MultiCoHostCountDownData multiCoHostCountDownData2 = (MultiCoHostCountDownData) obj;
        if (multiCoHostCountDownData2.listType != CoHostListType.USER_LIST) {
            MultiCoHostHistoryPresenter multiCoHostHistoryPresenter = this.presenter;
            CoHostOwnerMatchPredicate coHostOwnerMatchPredicate = new CoHostOwnerMatchPredicate(multiCoHostCountDownData2.uid, multiCoHostCountDownData2.roomId);
            // The filter result is treated as an ordered map; for each entry, its key's position
            // in the live item list is looked up, giving -1 if the key is not in that list.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) CollectionFilters.filterInstances(multiCoHostHistoryPresenter.getHistoryList().getItems(), coHostOwnerMatchPredicate)).entrySet()) {
                MultiCoHostHistoryContract$AbsView coHostHistoryContract$AbsView = multiCoHostHistoryPresenter.view;
                if (coHostHistoryContract$AbsView != null) {
                    coHostHistoryContract$AbsView.GP(multiCoHostHistoryPresenter.getHistoryList().getItems().indexOf(entry.getKey()), entry.getValue());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
