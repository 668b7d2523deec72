/*
 * One-argument lambda that builds a PageKeyParams from the captured BaseFeedPageParams and stores
 * it in the given ValueBinding's value field. Each of the six string inputs is read from the page
 * params or their FeedParam2 and replaced by "" when it or that FeedParam2 is null, so the result
 * never holds a null string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageParamsFiller extends LambdaBase implements Function1 {
    public final BaseFeedPageParams pageParams;

    @Override
    public final Object invoke(Object resultHolder) {
        ValueBinding binding = (ValueBinding) resultHolder;
        String enterFrom = pageParams.getPreviousPage();
        if (enterFrom == null) {
            enterFrom = "";
        }
        String enterMethod = pageParams.getFromGroupId();
        if (enterMethod == null) {
            enterMethod = "";
        }
        String actionType = pageParams.getPreviousPagePosition();
        if (actionType == null) {
            actionType = "";
        }
        FeedParam2 param = pageParams.param;
        String creationId;
        // creationId falls back to "" both when param is null and when getCreationId returns null;
        // the assignment inside the condition runs only when param is non-null.
        if (param == null || (creationId = param.getCreationId()) == null) {
            creationId = "";
        }
        BaseFeedPageParams outer = this.pageParams;
        String challengeId = outer.challengeId;
        if (challengeId == null) {
            challengeId = "";
        }
        FeedParam2 param2 = outer.param;
        String parentTagId = "";
        if (param2 != null) {
            String tagId = param2.getParentTagId();
            if (tagId != null) {
                parentTagId = tagId;
            }
        }

        PageKeyParams params = new PageKeyParams(enterFrom, enterMethod, actionType, creationId, challengeId, parentTagId, 64);
        binding.value = params;
        return Unit.INSTANCE;
    }

    public PageParamsFiller(BaseFeedPageParams params) {
        super(1);
        this.pageParams = params;
    }
}
