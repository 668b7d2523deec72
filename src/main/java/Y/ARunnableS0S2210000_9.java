/*
 * Runs one of two deferred search tasks, chosen by type: sending a search event through a captured
 * SearchEventLogger, or preloading pre-layout cards for a keyword through SearchPreLayoutManager.
 * The captured fields are untyped slots that each branch reads differently. For logging,
 * firstObject is a Fragment, secondObject the logger, firstString a JSON extra, secondString a
 * popup type and flag a red envelope marker. For preloading, firstObject is a Context,
 * secondObject a Fragment, firstString the keyword, secondString the enter method and flag turns
 * off the block list. Each static runner wraps its task in TraceLogger begin and end and drops
 * throwables that ExceptionFilter reports as ignorable.
 */
package Y;

import X.DataSource;
import X.ExceptionFilter;
import X.ExtraParser;
import X.HostActivity;
import X.ListUtils;
import X.LynxCardsCache;
import X.PredictConfig;
import X.PreloadScene;
import X.SafActivity;
import X.SafConfig;
import X.SafHostFragment;
import X.SafNavigatorRegistry;
import X.SafViewModelProviders;
import X.SearchContext;
import X.SearchContextHolder;
import X.SearchEventLogger;
import X.SearchInfo;
import X.SearchPreLayoutManager;
import X.SearchServiceLocator;
import X.SearchTabManager;
import X.TraceLogger;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

import org.json.JSONObject;

/**
 * Runnable shared by two search tasks; {@code type} selects the event log (0) or the Lynx card preload (1).
 * The captured values are interpreted by the selected task.
 */
public class ARunnableS0S2210000_9 implements Runnable {
    public final int type;
    public String firstString;
    public Object firstObject;
    public Object secondObject;
    public boolean flag;
    public String secondString;

    /**
     * Callers must fill the slots in the layout the chosen branch expects, because each branch
     * casts firstObject and secondObject to different types.
     */
    public ARunnableS0S2210000_9(Object firstObject, Object secondObject, String firstString, String secondString, boolean flag, int type) {
        this.type = type;
        this.firstString = firstString;
        this.firstObject = firstObject;
        this.secondObject = secondObject;
        this.flag = flag;
        this.secondString = secondString;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS0S2210000_9.runLogSearchEvent(this);
                return;
            case 1:
                ARunnableS0S2210000_9.runPreloadEnterCards(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    public static final void runLogSearchEvent(ARunnableS0S2210000_9 runnable) {
        TraceLogger.begin("EasterEggEventKt@4cae.logAsync$1");
        try {
            runnable.logSearchEvent();
        } catch (Throwable throwable) {
            // An ignorable throwable is swallowed and the trace end call below still runs; any
            // other throwable propagates and skips it.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("EasterEggEventKt@4cae.logAsync$1");
    }

    public static final void runPreloadEnterCards(ARunnableS0S2210000_9 runnable) {
        TraceLogger.begin("SearchAsyncPreloadLynxHelper@2d8b.preloadFirstScreenLynxCardByConfig$1");
        try {
            runnable.preloadEnterCards();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SearchAsyncPreloadLynxHelper@2d8b.preloadFirstScreenLynxCardByConfig$1");
    }

    /**
     * Collects the search id, keyword, bonus id, tab name and search source from the current
     * navigation context and host activity, writes them into the captured logger and sends it.
     * Both search_id and impr_id take the same searchInfo.searchId, and all three search fields
     * become null when no navigator context is current.
     */
    public final void logSearchEvent() {
        SearchContext searchContext = SafNavigatorRegistry.getCurrent();
        SearchInfo searchInfo;
        if (searchContext != null) {
            searchInfo = searchContext.getSearchInfo();
        } else {
            searchInfo = null;
        }
        HostActivity hostActivity = SearchContextHolder.getHostActivity();
        JSONObject extra = ExtraParser.parse(this.firstString);
        String searchSource = "";
        String bonusId;
        // bonusId falls back to "" when the extra string cannot be parsed into an object; org.json
        // optString also yields "" for a missing key.
        if (extra == null || (bonusId = extra.optString("search_bonus_id")) == null) {
            bonusId = "";
        }
        // Stays -1 when there is no host activity, no usable SAF host, or no value in the status
        // live data, and -1 is passed as is to getTabNameForIndex.
        int searchType = -1;
        if (hostActivity != null) {
            Fragment fragment = (Fragment) this.firstObject;
            SafHostFragment safHost;
            // This labeled block leaves safHost set to the nearest SafHostFragment in the parent
            // chain only when the fragment's activity qualifies; every other path falls through to
            // the null assignment.
            findSafHost: {
                if (fragment != null) {
                    Context context = fragment.getContext();
                    Activity activity;
                    if (context != null) {
                        activity = SAFExtensionKt.findActivity(context);
                    } else {
                        activity = null;
                    }
                    // When SafConfig.isForceEnabled is true, any SafActivity qualifies; otherwise
                    // the activity must also return true from getEnableSAF. A null activity fails
                    // the instanceof test either way.
                    if (SafConfig.isForceEnabled() ? activity instanceof SafActivity
                            : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                        // Walk up the parent chain to the nearest SAF host fragment
                        do {
                            if (fragment instanceof SafHostFragment) {
                                safHost = (SafHostFragment) fragment;
                                break findSafHost;
                            }
                            fragment = fragment.getParentFragment();
                        } while (fragment != null);
                    }
                }
                safHost = null;
            }
            if (SAFHelper.checkSafAvailable(safHost, hostActivity)) {
                // The provider is looked up for the original firstObject fragment, not the
                // walked-up fragment variable, which may by now point at a parent.
                Integer value = (Integer) SafViewModelProviders.getViewModelProvider((Fragment) this.firstObject, hostActivity)
                        .get(SearchStartViewModel.class).getSearchStatusLiveData().getValue();
                if (value != null) {
                    searchType = value;
                }
                searchSource = SearchTabManager.resolveSearchSourceForFragment((Fragment) this.firstObject, hostActivity);
            }
        }
        SearchEventLogger logger = (SearchEventLogger) this.secondObject;
        logger.addParam("search_id", searchInfo != null ? searchInfo.searchId : null);
        logger.addParam("impr_id", searchInfo != null ? searchInfo.searchId : null);
        logger.addParam("search_keyword", searchInfo != null ? searchInfo.keyword : null);
        // searchSource is still "" unless the SAF branch above set it.
        logger.setSearchSource(searchSource);
        logger.addParam("search_type", SearchTabManager.getTabNameForIndex(searchType));
        logger.addParam("search_bonus_id", bonusId);
        if (this.flag) {
            logger.addParam("password_red_envelope", "password_red_envelope");
        }
        String popupType = this.secondString;
        if (popupType != null) {
            // popup_type is left out entirely when no popup type was captured.
            logger.addParam("popup_type", popupType);
        }
        logger.send();
    }

    /**
     * Preloads in three passes that share the context and fragment. First come the cached schemas
     * for the keyword that are in the pre-fabric list, which runs only when the predict config
     * list is non-empty and the enter method is allowed. Second come PredictConfig.getPreloadAll
     * entries that the first pass did not preload. Third come the words the search service returns
     * for BEFORE_REQUEST_WORDS.
     */
    public final void preloadEnterCards() {
        Context context = (Context) this.firstObject;
        Fragment fragment = (Fragment) this.secondObject;
        String keyword = this.firstString;
        String enterMethod = this.secondString;
        boolean ignoreBlockList = this.flag;
        // Records only schemas the first pass actually preloaded. Blocked ones are not recorded,
        // so the second pass checks the block list again.
        ArrayList<String> preloaded = new ArrayList<>();
        if (!PredictConfig.getConfigList().isEmpty()) {
            List<String> predictEnterMethodWhiteList = PredictConfig.getPredictConfigData().predictEnterMethodWhiteList;
            // "ALL_ENTER_METHOD" in the white list admits every enter method; otherwise
            // enterMethod must be non-null, fail the a0.LJJJ check and appear in the list itself.
            if (predictEnterMethodWhiteList.contains("ALL_ENTER_METHOD")
                    || enterMethod != null && !a0.LJJJ(enterMethod) && predictEnterMethodWhiteList.contains(enterMethod)) {
                List cachedSchemas = LynxCardsCache.getCachedSchemaList(keyword);
                ArrayList<String> preFabricSchemas = new ArrayList<>();
                for (Object item : cachedSchemas) {
                    String schema = (String) item;
                    if (SearchPreLayoutManager.isInPreFabricList(schema)) {
                        preFabricSchemas.add(schema);
                    }
                }
                for (String schema : preFabricSchemas) {
                    SearchPreLayoutManager manager = SearchPreLayoutManager.INSTANCE;
                    // The block list is matched against the normalized schema, while the preload
                    // call receives the raw schema.
                    String normalized = SearchPreLayoutManager.normalizeSchema(schema, true);
                    List schemaParams = LynxCardsCache.getCachedSchemaParams(schema);
                    // With ignoreBlockList set, every pre-fabric schema is preloaded regardless of
                    // the block list.
                    if (!ignoreBlockList) {
                        if (PredictConfig.getBlockList().contains(normalized)) {
                            continue;
                        }
                    }
                    preloaded.add(schema);
                    String firstParam;
                    String secondParam;
                    if (schemaParams != null) {
                        // getOrNull returns null for a missing index, so a one-element params list
                        // gives a firstParam value and a null secondParam.
                        firstParam = (String) ListUtils.getOrNull(0, schemaParams);
                        secondParam = (String) ListUtils.getOrNull(1, schemaParams);
                    } else {
                        firstParam = null;
                        secondParam = null;
                    }
                    // Both schema passes use identical arguments apart from the schema and its
                    // params; the word pass below passes null for both params and a different
                    // final int.
                    SearchPreLayoutManager.preload$default(manager, context, fragment, schema, firstParam, null, true, DataSource.LOCAL_CACHE_DATA, null, secondParam, false, 640);
                }
            }
        }
        List preloadAll = PredictConfig.getPreloadAll();
        if (!preloadAll.isEmpty()) {
            ArrayList<String> remaining = new ArrayList<>();
            for (Object item : preloadAll) {
                // Filtering is by equality against the first pass only. With preloadAll [A, B, B]
                // and preloaded [A], remaining is [B, B], so B is preloaded twice.
                if (!preloaded.contains(item)) {
                    remaining.add((String) item);
                }
            }
            for (String schema : remaining) {
                SearchPreLayoutManager manager = SearchPreLayoutManager.INSTANCE;
                String normalized = SearchPreLayoutManager.normalizeSchema(schema, true);
                List schemaParams = LynxCardsCache.getCachedSchemaParams(schema);
                // This pass does not add to preloaded, and it keeps the same ignoreBlockList rule
                // as the first pass.
                if (!ignoreBlockList) {
                    if (PredictConfig.getBlockList().contains(normalized)) {
                        continue;
                    }
                }
                String firstParam;
                String secondParam;
                if (schemaParams != null) {
                    firstParam = (String) ListUtils.getOrNull(0, schemaParams);
                    secondParam = (String) ListUtils.getOrNull(1, schemaParams);
                } else {
                    firstParam = null;
                    secondParam = null;
                }
                SearchPreLayoutManager.preload$default(manager, context, fragment, schema, firstParam, null, true, DataSource.LOCAL_CACHE_DATA, null, secondParam, false, 640);
            }
        }
        // The word pass runs even when both config lists are empty, and it applies no block list
        // check whatever ignoreBlockList holds.
        for (String word : SearchServiceLocator.getService().getWords(PreloadScene.BEFORE_REQUEST_WORDS, keyword)) {
            SearchPreLayoutManager.preload$default(SearchPreLayoutManager.INSTANCE, context, fragment, word, null, null, true, DataSource.LOCAL_CACHE_DATA, null, null, false, 896);
        }
    }
}
