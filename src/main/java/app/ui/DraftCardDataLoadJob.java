/*
 * Coroutine step that fills in one draft card's template capabilities from the draft's stored
 * config. It asks the draft store for the config of the card's draft info, goes into the AME_extra
 * object and then the creation object, and reads the template id and the template resource id from
 * it. It writes a new DraftCapabilitiesData onto the same card and returns that card. invoke
 * builds a fresh job through create and runs it at once with Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailModel$loadDraft$1$cardDataList$1$1",
   f = "EffectDraftDetailModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DraftCardDataLoadJob extends SuspendLambda implements Function2 {
   // Passed unchanged into every copy that create makes.
   public final DraftServiceProvider provider;
   // Card that is changed in place and returned as the job's result.
   public final DraftCardItem item;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("EffectDraftDetailModel@a1ea.loadDraft$1$cardDataList$1$1");
      CoroutineMarkers.getSuspended();
      ResultUtils.throwOnFailure(result);
      DraftCardItem cardItem = this.item;

      try {
         // keeps the JSONException handler valid for the compiler
         if (false) {
            throw (JSONException) null;
         }

         DraftStore store = DraftServiceProvider.getDraftStore();
         JSONObject draftConfig;
         JSONObject extra;
         JSONObject creation;
         // Any link in this chain can be missing: no store, no config for this draft, or no
         // AME_extra object. Each of these leaves creation null.
         if (store != null && (draftConfig = store.readDraftConfig(cardItem.draftInfo)) != null
               && (extra = JSONObjectProtectorUtils.getJSONObject(draftConfig, "AME_extra")) != null) {
            creation = JSONObjectProtectorUtils.getJSONObject(extra, "creation");
         } else {
            creation = null;
         }

         String templateResourceId = "";
         String templateId;
         resolve: {
            // org.json's one-argument optString returns an empty string for a missing key. So when
            // creation exists, templateId is either the stored value or "". The break is taken
            // only when creation is null, and then both ids stay "".
            if (creation == null || (templateId = creation.optString("ame_template_id")) == null) {
               templateId = "";
               if (creation == null) {
                  break resolve;
               }
            }

            // A missing template_resource_id also yields "", so templateResourceId keeps a
            // non-null value.
            String resourceId = creation.optString("template_resource_id");
            if (resourceId != null) {
               templateResourceId = resourceId;
            }
         }

         // Replaces the constructor default even when no config was found. For example, a creation
         // of {"ame_template_id":"t7"} gives ("t7", ""), and a missing store gives ("", "").
         cardItem.capabilities = new DraftCapabilitiesData(templateId, templateResourceId);
      } catch (JSONException ignored) {
         // malformed draft config leaves the default capabilities in place
      }

      TraceLogger.end("EffectDraftDetailModel@a1ea.loadDraft$1$cardDataList$1$1");
      // Returns the same card instance it was given, not a copy.
      return cardItem;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke runs on a new instance made by create, so provider and item are reused but the
      // coroutine state starts fresh.
      return ((DraftCardDataLoadJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public DraftCardDataLoadJob(DraftServiceProvider provider, DraftCardItem item, Continuation<? super DraftCardDataLoadJob> completion) {
      super(2, (Continuation) completion);
      this.provider = provider;
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies provider and item and binds only the new completion.
      return (Continuation<Unit>) (Continuation) new DraftCardDataLoadJob(this.provider, this.item, (Continuation) completion);
   }
}
