/*
 * Routes pipeline results to view-model mapping calls, chosen by type. Types 0 to 2 pass a Pair to
 * KidsFeedViewModel.mapFeedResult, and types 4 and 5 pass one to
 * KidsAwemeGridViewModel.mapGridResult. Type 3 handles an AuthListViewModel error by clearing its
 * pending middleware request and returning an empty result. Because several types share code, type
 * mainly fixes which view model captured must be.
 */
package Y;

import app.ui.OptimizerHelper;
import common.StringBuilderUtils;
import app.ui.ResultMapper4;
import common.EmptyList2;
import app.ui.ApiCall2;

import com.ss.android.ugc.aweme.kids.common.ui.awemegrid.KidsAwemeGridViewModel;
import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedViewModel;
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel;

import kotlin.Pair;

public class ViewModelPairAction implements ResultMapper4 {
    public final int type;
    /**
     * Holds the view model that the chosen type casts it to.
     */
    public Object captured;

    public ViewModelPairAction(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object data) {
        switch (type) {
            case 0:
                return ((KidsFeedViewModel) this.captured).mapFeedResult((Pair) data);
            case 1:
                return ((KidsFeedViewModel) this.captured).mapFeedResult((Pair) data);
            case 2:
                return ((KidsFeedViewModel) this.captured).mapFeedResult((Pair) data);
            case 3:
                // Type 3 receives the error itself as data, rather than a Pair.
                Throwable e = (Throwable) data;
                int logLevel = OptimizerHelper.logLevel;
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("middleWare, error occurred: ").append(e.getMessage()));
                ((AuthListViewModel) this.captured).middlewareRequest = null;
                // The error becomes an empty-list ApiCall2 instead of being rethrown, so callers
                // receive an empty result.
                return ApiCall2.ofEmpty(EmptyList2.INSTANCE);
            case 4:
                // Types 4 and 5 both hand the Pair to the grid view model's mapper.
                return ((KidsAwemeGridViewModel) this.captured).mapGridResult((Pair) data);
            case 5:
                return ((KidsAwemeGridViewModel) this.captured).mapGridResult((Pair) data);
            default:
                // Unknown types return null.
                return null;
        }
    }
}
