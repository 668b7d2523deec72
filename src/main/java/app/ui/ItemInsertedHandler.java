package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemInsertedHandler extends FunctionReferenceBase implements ThreeArgCallback {
    @Override
    public final Object invoke(Object data, Object index, Object from) {
        List list = (List) data;
        int insertIndex = ((Number) index).intValue();
        // from holds the items already present; data holds the items being inserted at index.
        Collection collection = (Collection) from;
        AwemePoolSeedRequest awemePoolSeedRequest = (AwemePoolSeedRequest) this.receiver;
        int size = list.size();
        InsertRequest2 insertRequest = new InsertRequest2<>(insertIndex, size, true, list);
        ArrayList mergedList = new ArrayList<>();
        // Existing items come first and the new ones follow, so with 5 existing and 2 new items
        // the merged list has 7 entries.
        mergedList.addAll(collection);
        mergedList.addAll(ListUtils17.toList(list));
        boolean handled = false;
        // The index may equal the merged size, so with 7 merged entries an index of 0 to 7 passes
        // and 8 is rejected; an empty insertion always returns false.
        if (insertIndex >= 0 && insertIndex <= mergedList.size() && !list.isEmpty()) {
            ListParams payload = new ListParams<>(insertRequest, mergedList);
            List<Aweme> awemeList = awemePoolSeedRequest.getAwemeList();
            String name = awemePoolSeedRequest.feedParam.name;
            int listType = awemePoolSeedRequest.listType;
            boolean active = awemePoolSeedRequest.pageState.isActive();
            // Feed state is recorded before any listener is looked at, even when no rerank
            // listener turns up.
            FeedDataSink.record(listType, name, awemeList, active);
            List<FeedsNotifyListener> mNotifyListeners = awemePoolSeedRequest.mNotifyListeners;
            if (mNotifyListeners != null && mNotifyListeners.size() != 0) {
                Iterator<FeedsNotifyListener> iterator = awemePoolSeedRequest.mNotifyListeners.iterator();
                FeedsNotifyListener listener;
                // Only the first rerank listener gets notified
                do {
                    if (!iterator.hasNext()) {
                        // Returns false when no listener is a RerankNotifyListener.
                        return handled;
                    }
                    listener = iterator.next();
                } while (!(listener instanceof RerankNotifyListener));
                RerankState rerankState = awemePoolSeedRequest.rerankState;
                if (rerankState != null) {
                    String subtitle = null;
                    // The matched listener must also be a BasePresenter4, or this cast throws.
                    PresenterView view = ((BasePresenter4) listener).view;
                    if (view instanceof IBaseListFragmentPanel) {
                        subtitle = ((IBaseListFragmentPanel) view).getPanelLabel();
                    }
                    // Set to null when the view is not a list panel, so an earlier label does not
                    // carry over.
                    rerankState.subtitle = subtitle;
                }
                handled = listener instanceof ListCallback2 && ((ListCallback2) listener).onInserted(payload);
            }
        }
        return handled;
    }

    public ItemInsertedHandler(Object obj) {
        super(3, obj, AwemePoolSeedRequest.class, "onItemInserted", "onItemInserted(Ljava/util/List;ILjava/util/List;)Z", 0);
    }
}
