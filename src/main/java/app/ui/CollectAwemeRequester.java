/*
 * Builds a CollectRequest2 for toggling an aweme's collected state. It creates a mutation task
 * from a CollectAwemeReverseMutation, attaches the id parameter and a placeholder response, and
 * bundles the task's flow with the manager and call arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Arrays;

public final class CollectAwemeRequester implements AwemeItemFactory {
    public final AwemeCollectManager api;

    @Override
    public final CollectRequest2 buildAwemeItem(Aweme aweme, String str, String str2, boolean z, long j) {
        FlowSource3 flowSource3;
        Aweme aweme2 = aweme;
        String str3 = "start request api %s";
        boolean z2 = z;
        // The action is inverted from the flag: z true gives 0 and z false gives 1.
        int i = !z2 ? 1 : 0;
        String str4 = "/aweme/v1/aweme/collect/";
        ActionLogger2.log(ViewUtils5.format(str3, Arrays.copyOf(new Object[]{str4}, 1)));
        MutationTask mutationTask = MutationFactory.getFactory().create(new CollectAwemeReverseMutation(aweme2.getAid(), i));
        String str5 = "";
        String aid = aweme.getAid();
        // A null aid becomes an empty-string parameter. The mutation above received the raw aid.
        MutationUtils.addParam(mutationTask, new MutationAidParam(aid != null ? aid : str5));
        // A blank BaseResponse is attached before any network call happens.
        MutationUtils.addResponse(mutationTask, new CollectResponseWrapper(new BaseResponse()));
        flowSource3 = mutationTask.getFlow();
        AwemeCollectManager awemeCollectManager = this.api;
        CollectRequest2 collectRequest2 = new CollectRequest2(flowSource3, awemeCollectManager, aweme2, str, i, str2, z2, j);
        return collectRequest2;
    }

    public CollectAwemeRequester(AwemeCollectManager awemeCollectManager) {
        this.api = awemeCollectManager;
    }
}
