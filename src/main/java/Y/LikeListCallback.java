/*
 * Routes the result of a like-list fetch to LikeListFragment.handleLikeListResult, and kind picks
 * the path. Kind 0 is the success path and passes the response on. Kind 1 is the error path and
 * passes a cached response if one exists, otherwise the error. Both paths wrap the call in
 * TraceLogger begin/end markers and pass the same load state, the item list and the list the
 * ValueBox holds when the callback fires.
 */
package Y;

import X.ValueBox;
import X.LikeListLoadState;
import X.TraceLogger;
import X.Consumer2;

import com.ss.android.ugc.aweme.comment.likelist.model.LikeListResponse;
import com.ss.android.ugc.aweme.comment.likelist.ui.LikeListFragment;

import java.util.List;

public class LikeListCallback implements Consumer2 {
    public Object holder;
    public Object state;
    public Object items;
    public Object fragment;
    // Selects which callback body accept() runs.
    public final int kind;

    public LikeListCallback(LikeListFragment target, LikeListLoadState loadState, List list, ValueBox valueBox, int kind) {
        this.kind = kind;
        this.fragment = target;
        this.state = loadState;
        this.items = list;
        this.holder = valueBox;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                LikeListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LikeListFragment@d138.fetchLikeList$2");
                    ((LikeListFragment) self.fragment).handleLikeListResult((LikeListResponse) value, null, (LikeListLoadState) self.state, (List) self.items, (List) ((ValueBox) self.holder).element);
                    TraceLogger.end("LikeListFragment@d138.fetchLikeList$2");
                    return;
                }
            case 1: {
                LikeListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LikeListFragment@d138.fetchLikeList$3");
                    Throwable error = (Throwable) value;
                    // On failure, fall back to the already loaded response if there is one.
                    LikeListResponse cachedResponse = ((LikeListFragment) self.fragment).getLikeListVM().getCachedResponse();
                    if (cachedResponse != null) {
                        ((LikeListFragment) self.fragment).handleLikeListResult(cachedResponse, null, (LikeListLoadState) self.state, (List) self.items, (List) ((ValueBox) self.holder).element);
                    } else {
                        ((LikeListFragment) self.fragment).handleLikeListResult(null, error, (LikeListLoadState) self.state, (List) self.items, (List) ((ValueBox) self.holder).element);
                    }
                    TraceLogger.end("LikeListFragment@d138.fetchLikeList$3");
                    return;
                }
        }
    }
}
