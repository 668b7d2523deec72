/*
 * Keeps one search spark container in a static weak reference and hands it out for reuse.
 * obtainPage builds a new container when none is cached, timing the build in the shared
 * GuessRequestState; otherwise it reuses the cached one, first rendering fresh template data into
 * it when the config asks for that. In both cases the container is detached from its old parent,
 * cached again and returned in a pair with a flag that says whether it was reused.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.common.applog.GlobalContext;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class MiddlePageFactory {
    /**
     * Weak, so the cached container can be collected once nothing else holds it, which forces a
     * rebuild on the next call.
     */
    public static WeakReference<SearchSparkContainer> pageRef;
    public static final MiddlePageFactory INSTANCE = new MiddlePageFactory();

    public static Pair obtainPage(MiddlePageFactory factory, Fragment fragment) {
        // Without a global context nothing is built or reused, and the result is null.
        Context context = GlobalContext.getContext();
        Pair pair = null;
        if (context != null) {
            WeakReference<SearchSparkContainer> reference = pageRef;
            int reused;
            if (reference != null && reference.get() != null) {
                reused = 1;
            } else {
                reused = 0;
            }
            ServiceManager.get().getService(ISearchMiddleForECService.class);
            SearchSparkContainer container;
            if (reused != 1) {
                GuessRequestState state = GuessRequestStateHelper.current;
                if (state != null) {
                    // Records source type 0, because reused is always 0 on this path.
                    state.sourceType = reused;
                }
                GuessRequestState state1 = GuessRequestStateHelper.current;
                if (state1 != null) {
                    state1.resultType = 0;
                    state1.startTimeMillis = System.currentTimeMillis();
                }
                // When FeatureGatePi is on, the fragment is not passed to the container; instead
                // its enter-from value is copied in, defaulting to an empty string when any link
                // in the chain is null.
                container = new SearchSparkContainer(FeatureGatePi.isEnabled() ? null : fragment, context, null);
                if (FeatureGatePi.isEnabled()) {
                    ImmutableSearchData searchData = SearchModelProvider.getSearchData(fragment, null);
                    SearchCommonModel searchCommonModel;
                    String enterFrom;
                    if (searchData == null || (searchCommonModel = searchData.getSearchCommonModel()) == null
                            || (enterFrom = searchCommonModel.getEnterFrom()) == null) {
                        enterFrom = "";
                    }
                    container.enterFrom = enterFrom;
                }
                GuessRequestState state2 = GuessRequestStateHelper.current;
                if (state2 != null && state2.startTimeMillis != 0L) {
                    // The duration is measured only if a start time was recorded. For example, a
                    // start of 1000 and a current time of 1250 give 250 ms.
                    state2.durationMillis = System.currentTimeMillis() - state2.startTimeMillis;
                }
            } else {
                GuessRequestState state = GuessRequestStateHelper.current;
                if (state != null) {
                    state.resultType = 1;
                }
                // With config value 2, a new TemplateData is rendered into the cached container
                // before reuse; any other value reuses the container as it is.
                if (((Number) ConfigHolder.lazyValue.getValue()).intValue() == 2) {
                    TemplateData data = new TemplateData();
                    data.LJIILIIL("guessSearchData", null);
                    data.LIZJ = "allSearchDataProcess";
                    WeakReference<SearchSparkContainer> reference1 = pageRef;
                    if (reference1 == null) {
                        // The cache can be emptied between the check above and here, because the
                        // reference is weak; in that case null is returned.
                        return pair;
                    }
                    container = reference1.get();
                    if (container == null) {
                        return pair;
                    }
                    container.renderTemplateData(data);
                } else {
                    WeakReference<SearchSparkContainer> reference1 = pageRef;
                    if (reference1 == null) {
                        return pair;
                    }
                    container = reference1.get();
                    if (container == null) {
                        return null;
                    }
                }
            }
            // Detach the cached container from its previous parent before reuse
            ViewParent parent = container.kitContainer.getParent();
            // Only a ViewGroup parent is cleared; a container with no parent is reused directly.
            if (parent instanceof ViewGroup) {
                ViewUtils5.clearGroup((ViewGroup) parent);
            }
            pageRef = new WeakReference<>(container);
            // The flag is true only for a reused container. For example, a second call while the
            // first container is still alive returns that container with true.
            pair = new Pair<>(container, reused != 0);
        }
        return pair;
    }
}
