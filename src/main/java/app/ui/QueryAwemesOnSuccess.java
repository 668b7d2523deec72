/*
 * Function-reference adapter that lets a load-more success handler be passed around as a
 * one-argument Kotlin function. It captures the host, the nested list of card data maps, the VM,
 * the load-more metadata, an ExperienceCardShow instance and a map from index to id list. When
 * invoked, it forwards all of these together with the response to
 * ExperienceCardShow.onLoadMoreResponse and keeps no state of its own between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryAwemesOnSuccess extends FunctionReferenceBase implements Function1 {
    public final List<List<Map<String, Object>>> list;
    public final NimbleTemplateHost nimbleTemplateHost;
    public final TakoNimbleVM nimbleVM;
    public final LoadMoreMeta loadMoreMeta;
    public final Map<Integer, List<String>> map;
    public final ExperienceCardShow ad;

    public QueryAwemesOnSuccess(NimbleTemplateHost nimbleTemplateHost, List<List<Map<String, Object>>> list,
                               TakoNimbleVM nimbleVM, LoadMoreMeta loadMoreMeta,
                               ExperienceCardShow experienceCardShow,
                               Map<Integer, ? extends List<String>> map) {
        // Arity 1 matches the single response argument that invoke expects. The owner, name and
        // signature strings only describe the reference to FunctionReferenceBase.
        super(1, PhotoEditorController.class, "onSuccess",
                "queryAwemes$onSuccess(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;Ljava/util/List;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/TakoNimbleVM;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/LoadMoreMeta;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/action/ExperienceCardShowAction;Ljava/util/Map;Lcom/ss/android/ugc/aweme/tako/nimblecard/flexnimble/vm/LoadMoreResponse;)V",
                0);
        this.nimbleTemplateHost = nimbleTemplateHost;
        this.list = list;
        this.nimbleVM = nimbleVM;
        this.loadMoreMeta = loadMoreMeta;
        this.ad = experienceCardShow;
        // The double cast through a raw Map drops the wildcard, so the map can be stored with
        // List<String> values.
        this.map = (Map<Integer, List<String>>) (Map) map;
    }

    @Override
    public Object invoke(final Object p1) {
        // Throws ClassCastException if anything other than a LoadMoreResponse is passed in.
        final LoadMoreResponse loadMoreResponse = (LoadMoreResponse) p1;
        ExperienceCardShow.onLoadMoreResponse(this.nimbleTemplateHost, this.list, this.nimbleVM, this.loadMoreMeta,
                this.ad, this.map, loadMoreResponse);
        // Returns Unit because Function1 callers on the Kotlin side expect a result value.
        return Unit.INSTANCE;
    }
}
