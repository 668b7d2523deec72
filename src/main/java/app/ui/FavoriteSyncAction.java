/*
 * Result callback for a collect request. It forwards the outcome to an optional listener and, when
 * the flag is false, records success side effects. These are a one-time first-success flag, a
 * correction of the cached aweme collect state, a tracking event, and completion of the shared
 * job. If the flag is true, only the listener runs and the job is left incomplete.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.favorites.business.aweme.AwemeCollectionAgent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteSyncAction extends LambdaBase implements Function2 {
    public final String awemeId;
    public final boolean collect;
    public final AwemeCollectionAgent agent;
    public final Job2 job;
    public final Function2<String, Boolean, Unit> onResult;

    public FavoriteSyncAction(Function2 function2, String str, AwemeCollectionAgent awemeCollectionAgent, boolean z, CompletableJob2 job) {
        super(2);
        this.onResult = function2;
        this.awemeId = str;
        this.agent = awemeCollectionAgent;
        this.collect = z;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Function2<String, Boolean, Unit> resultCallback = this.onResult;
        // The listener receives the stored awemeId, not the id passed in as the first argument.
        if (resultCallback != null) {
            resultCallback.invoke(this.awemeId, Boolean.valueOf(booleanValue));
        }
        // All the side effects below run only when the second argument is false.
        if (!booleanValue) {
            // Maps the requested direction to the 1/0 value that updateCollectState and
            // isCollected are compared in.
            int i = this.collect ? 1 : 0;
            // Written only once. After the first success the stored flag stays true.
            if (!Keva.getRepo("collect").getBoolean("first_favourite_success", false)) {
                Keva.getRepo("collect").storeBoolean("first_favourite_success", true);
            }
            Aweme aweme = ((IAwemeService) ServiceManager.get().getService(IAwemeService.class)).getAwemeById(str);
            // Update the cached collect state when the aweme is unknown or out of sync
            if (aweme == null || (AwemeExtKt.isCollected(aweme) ? 1 : 0) != i) {
                ((IAwemeService) ServiceManager.get().getService(IAwemeService.class)).updateCollectState(i, str);
            }
            // Always reports "1", since this branch is reached only on the false flag.
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putSanitized("is_success", "1");
            String str2 = "collection_request_result";
            EventTracker43.trackEventAll(str2, paramsBuilder.params);
            // Completing the job lets anything waiting on it continue; it is reached only in this
            // branch.
            this.job.complete(null);
        }
        return Unit.INSTANCE;
    }
}
