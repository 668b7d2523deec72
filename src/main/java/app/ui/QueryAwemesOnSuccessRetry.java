/*
 * Function-reference adapter with the same captured state and forwarding as QueryAwemesOnSuccess.
 * It holds the host, nested card data list, VM, load-more metadata, an ExperienceCardShow instance
 * and an index-to-id-list map. Each invocation passes these, together with the LoadMoreResponse it
 * receives, to ExperienceCardShow.onLoadMoreResponse, so both adapters reach the same response
 * handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryAwemesOnSuccessRetry extends FunctionReferenceBase implements Function1 {
    public final List<List<Map<String, Object>>> list;
    public final NimbleTemplateHost nimbleTemplateHost;
    public final TakoNimbleVM nimbleVM;
    public final LoadMoreMeta loadMoreMeta;
    public final ExperienceCardShow ad;
    public final Map<Integer, List<String>> map;

    public QueryAwemesOnSuccessRetry(NimbleTemplateHost nimbleTemplateHost, List<List<Map<String, Object>>> list,
                               TakoNimbleVM nimbleVM, LoadMoreMeta loadMoreMeta,
                               ExperienceCardShow experienceCardShow,
                               Map<Integer, ? extends List<String>> map) {
        // Arity 1 matches invoke's single response argument. The remaining strings only describe
        // the referenced onSuccess method to FunctionReferenceBase.
        super(1, PhotoEditorController.class, "onSuccess",
                "queryAwemes$onSuccess(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;Ljava/util/List;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/TakoNimbleVM;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/LoadMoreMeta;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/action/ExperienceCardShowAction;Ljava/util/Map;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/LoadMoreResponse;)V",
                0);
        this.nimbleTemplateHost = nimbleTemplateHost;
        this.list = list;
        this.nimbleVM = nimbleVM;
        this.loadMoreMeta = loadMoreMeta;
        this.ad = experienceCardShow;
        // The raw-Map double cast removes the wildcard so the values can be stored as
        // List<String>.
        this.map = (Map<Integer, List<String>>) (Map) map;
    }

    @Override
    public Object invoke(final Object p1) {
        // A non-LoadMoreResponse argument fails here with ClassCastException before anything is
        // forwarded.
        final LoadMoreResponse loadMoreResponse = (LoadMoreResponse) p1;
        ExperienceCardShow.onLoadMoreResponse(this.nimbleTemplateHost, this.list, this.nimbleVM, this.loadMoreMeta,
                this.ad, this.map, loadMoreResponse);
        // Returns Unit as the Function1 contract requires.
        return Unit.INSTANCE;
    }
}
