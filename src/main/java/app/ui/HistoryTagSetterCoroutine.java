/*
 * Coroutine body that records history intent for the current search. It reads the query id from
 * the owner's view-model store and derives an intent type and optional extras from the mix feed's
 * doodle config. It then installs a SearchHistoryListener carrying these on the history store.
 * invoke builds a fresh instance through create and runs invokeSuspend directly with Unit, and the
 * body returns Unit without suspending.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.discover.model.EcomIntentExtra;
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.discover.model.HistoryIntentInfo;
import com.ss.android.ugc.aweme.discover.model.UserIntentExtra;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.pages.middlepage.historytag.utils.HistoryTagProcessor$setHistoryTag$1",
   f = "HistoryTagProcessor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HistoryTagSetterCoroutine extends SuspendLambda implements Function2 {
   public final LifecycleOwner owner;
   public final SearchMixFeedList mixFeedList;

   @Override
   public final Object invokeSuspend(Object result) {
      // The begin and end trace calls bracket the whole body; only the exception caught below lets
      // the body still reach the end call.
      TraceLogger.begin("HistoryTagProcessor@77d.setHistoryTag$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.checkResult(result);
      // The query id is taken from the current state of the fragment view-model store bound to the
      // captured lifecycle owner.
      String queryId = ((SearchContext) FragmentViewModelProvider.fromOwner(this.owner).getStore().getValue()).queryId;
      GlobalDoodleConfig globalDoodleConfig = this.mixFeedList.globalDoodleConfig;
      HistoryIntentInfo historyIntentInfo;
      Integer historyIntentType;
      // If the doodle config or its intent info is missing, both the intent info and the raw
      // intent type stay null.
      if (globalDoodleConfig != null) {
         historyIntentInfo = globalDoodleConfig.getHistoryIntentInfo();
         if (historyIntentInfo != null) {
            historyIntentType = historyIntentInfo.getHistoryIntentType();
         } else {
            historyIntentType = null;
         }
      } else {
         historyIntentInfo = null;
         historyIntentType = null;
      }

      // An extra is added only when its value is non-null, under the keys sug_user_id and
      // search_penetrate_info.
      HashMap<String, String> extras = new HashMap<>();
      if (historyIntentInfo != null) {
         UserIntentExtra userIntentExtra = historyIntentInfo.getUserIntentExtra();
         if (userIntentExtra != null) {
            String sugUserId = userIntentExtra.getSugUserId();
            if (sugUserId != null) {
               extras.put("sug_user_id", sugUserId);
            }
         }

         EcomIntentExtra ecomIntentExtra = historyIntentInfo.getEcomIntentExtra();
         if (ecomIntentExtra != null) {
            String searchPenetrateInfo = ecomIntentExtra.getSearchPenetrateInfo();
            if (searchPenetrateInfo != null) {
               extras.put("search_penetrate_info", searchPenetrateInfo);
            }
         }
      }

      // An empty map is replaced by null, so the listener receives null when neither extra was
      // found.
      if (extras.isEmpty()) {
         extras = null;
      }

      // The raw type is checked against the integer values of USER, then POI, then ECOM, and a
      // null or unmatched value ends as NONE. For example, a value equal to POI's fails the USER
      // test, passes the POI test and keeps POI.
      HistoryIntentType intentType = HistoryIntentType.USER;
      int userValue = intentType.getValue();
      if (historyIntentType == null || historyIntentType.intValue() != userValue) {
         intentType = HistoryIntentType.POI;
         int poiValue = intentType.getValue();
         if (historyIntentType == null || historyIntentType.intValue() != poiValue) {
            intentType = HistoryIntentType.ECOM;
            int ecomValue = intentType.getValue();
            if (historyIntentType == null || historyIntentType.intValue() != ecomValue) {
               intentType = HistoryIntentType.NONE;
            }
         }
      }

      // The store comes from HistoryFactory.create called with a null argument.
      SearchHistoryStore historyStore = HistoryFactory.create(null);

      // Only a ConcurrentModificationException from setListener is caught and reported under
      // "historyTag"; after that the body still returns Unit.
      try {
         historyStore.setListener(new SearchHistoryListener(queryId, intentType, extras));
      } catch (ConcurrentModificationException e) {
         ErrorReporter22.report(e, "historyTag");
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("HistoryTagProcessor@77d.setHistoryTag$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a copy bound to the given completion and runs its body at once, with Unit as the
      // resumed result.
      return ((HistoryTagSetterCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Arity 2 matches Function2's scope and completion arguments.
   public HistoryTagSetterCoroutine(LifecycleOwner owner, SearchMixFeedList mixFeedList, Continuation<? super HistoryTagSetterCoroutine> completion) {
      super(2, (Continuation) completion);
      this.owner = owner;
      this.mixFeedList = mixFeedList;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy carries the same owner and feed list, so each run reads the same inputs with a
      // new continuation.
      return (Continuation<Unit>) (Continuation) new HistoryTagSetterCoroutine(this.owner, this.mixFeedList, (Continuation) completion);
   }
}
