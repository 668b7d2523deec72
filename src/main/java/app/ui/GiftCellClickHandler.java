/*
 * Finishes a click on a search-game gift cell once a login check answers. The function receives
 * whether login succeeded and an error value. On success it tracks a "benefits" click, posts
 * "didClickSearchGameGiftItem" to the page event center, and opens a link chosen by
 * detailJumpLinkType. Type 1 opens a reward detail scheme, type 2 opens a game detail through the
 * partnership service's opener, and other types open nothing. Both links get tracking JSON merged
 * from page common data and the link's own parameter, with opposite precedence. On failure it only
 * logs the error.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gift.SearchGameGiftCard;
import com.bytedance.android.livesdk.game.model.BriefBenefitInfo;
import com.bytedance.android.livesdk.game.model.BriefGiftInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class GiftCellClickHandler extends LambdaBase implements Function2 {
   public final SearchGameGiftCard.GiftCell cell;
   public final GiftItem2 item;
   public final View view;

   public GiftCellClickHandler(View view, SearchGameGiftCard.GiftCell cell, GiftItem2 item) {
      super(2);
      this.cell = cell;
      this.item = item;
      this.view = view;
   }

   @Override
   public final Object invoke(Object loggedIn, Object error) {
      try {
         if ((Boolean) loggedIn) {
            GiftItem2 giftItem = this.item;
            Context context = this.view.getContext();
            MixPage mixPage = giftItem.mixPage;
            BriefBenefitInfo info = giftItem.benefitInfo;
            int taskType = info.taskType;
            BriefGiftInfo briefGiftInfo = info.briefGiftInfo;
            // rawParams is the fallback JSON text in both branches. In the reward branch it is
            // still "" when used.
            String rawParams = "";
            String giftId;
            // An absent gift info or gift id tracks benefit_id as "".
            if (briefGiftInfo == null || (giftId = briefGiftInfo.idStr) == null) {
               giftId = "";
            }

            String activityIdStr = info.activityIdStr;
            String campaignTaskId = info.campaignTaskId;
            Pair[] pairs = new Pair[4];
            // The tracked benefits type is derived from the task type by GiftCardTracker.
            String benefitsType = GiftCardTracker.benefitsType(taskType);
            pairs[0] = new Pair<>("benefits_type", benefitsType);
            pairs[1] = new Pair<>("benefit_id", giftId);
            pairs[2] = new Pair<>("activity_id", activityIdStr);
            pairs[3] = new Pair<>("benefit_task_id", campaignTaskId);
            GiftCardTracker.trackClick(mixPage, "benefits", null, MapBuilders.mapOf(pairs));
            giftItem.mixPage.getEventCenter().post(null, "didClickSearchGameGiftItem");
            BriefBenefitInfo currentInfo = giftItem.benefitInfo;
            int detailJumpLinkType = currentInfo.detailJumpLinkType;
            // Type 1 goes to the reward branch further down. Type 2 opens the game detail. Any
            // other value does nothing after tracking.
            if (detailJumpLinkType != 1) {
               if (detailJumpLinkType == 2) {
                  if (currentInfo.detailJumpLink.length() == 0) {
                     Logger20.error("SearchGameGiftCard", "openGameDetail, detailJumpLink is empty");
                  } else {
                     GameDetailSchema schema = GameDetailSchemaParser.parse(giftItem.benefitInfo.detailJumpLink);
                     // A missing log_extra leaves rawParams "", which fails to parse below, so
                     // only common data is sent.
                     String logExtra = schema.getParam("log_extra");
                     if (logExtra != null) {
                        rawParams = logExtra;
                     }

                     // Common page data first, then the link's own log_extra values on top
                     JSONObject merged = new JSONObject();
                     // Common page data goes in first, so keys from log_extra overwrite it in the
                     // loop below.
                     for (Map.Entry<String, Object> entry : MixDataHelper.getCommonData(MixDataHelper.getHost(giftItem.mixPage)).entrySet()) {
                        merged.put(entry.getKey(), entry.getValue());
                     }

                     Object parsed;
                     try {
                        parsed = new JSONObject(rawParams);
                        ResultCompat.constructor_impl(parsed);
                     } catch (Throwable e) {
                        parsed = new ResultFailure(e);
                        ResultCompat.constructor_impl(parsed);
                     }

                     // Example: common data {"room_id":"1","biz_name":"score"} and log_extra
                     // {"biz_name":"guess"} merge to {"room_id":"1","biz_name":"guess"}.
                     if (ResultCompat.isSuccess_impl(parsed)) {
                        JSONObject linkParams = (JSONObject) parsed;
                        Iterator<String> keys = linkParams.keys();
                        while (keys.hasNext()) {
                           String key = keys.next();
                           merged.put(key, linkParams.get(key));
                        }
                     }

                     // The merged JSON replaces log_extra in the rebuilt game detail link.
                     schema.setParam("log_extra", ViewUtils2.toJsonString(merged));
                     GameDetailOpener opener = ServiceManager.getService(IGamePartnershipService.class).getGameDetailOpener();
                     // With no opener available, the click ends after tracking and the event post.
                     if (opener != null) {
                        opener.open(context, schema.build().toString(), MapBuilders.emptyMap());
                     }
                  }
               }
            } else if (currentInfo.detailJumpLink.length() == 0) {
               Logger20.error("SearchGameGiftCard", "openRewardDetail, detailJumpLink is empty");
            } else {
               RewardDetailSchema schema = RewardDetailSchemaParser.parse(giftItem.benefitInfo.detailJumpLink);
               String teaParams = schema.getParam("tea_params");
               // Without tea_params, parsing "" fails and params starts as an empty object.
               String teaJson = teaParams != null ? teaParams : rawParams;
               Object parsed;
               try {
                  parsed = new JSONObject(teaJson);
                  ResultCompat.constructor_impl(parsed);
               } catch (Throwable e) {
                  parsed = new ResultFailure(e);
                  ResultCompat.constructor_impl(parsed);
               }

               // The link's own tea_params win over common page data
               JSONObject params = (JSONObject) (ResultCompat.exceptionOrNull_impl(parsed) != null ? new JSONObject() : parsed);
               // Example: tea_params {"biz_name":"guess"} and common data
               // {"room_id":"1","biz_name":"score"} give {"biz_name":"guess","room_id":"1"}. Only
               // keys absent from tea_params are added.
               for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) MapCopies.toMutableMap(MixDataHelper.getCommonData(MixDataHelper.getHost(giftItem.mixPage))))
                     .entrySet()) {
                  if (!params.has((String) entry.getKey())) {
                     params.put((String) entry.getKey(), entry.getValue());
                  }
               }

               schema.setParam("tea_params", ViewUtils2.toJsonString(params));
               // The rewritten reward link is opened through SchemaNavigator with default options.
               SchemaNavigator.open(giftItem.mixPage, schema, new OpenOptions());
            }
         } else {
            // The login error is only logged; nothing is tracked or opened.
            Logger20.info("SearchGameGiftCard",
                  StringBuilderPool.release(StringBuilderPool.acquire().append("click check login failed, error: ").append(error)));
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Exceptions from JSON handling inside the branches leave invoke unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
