/*
 * Links the feed to game live features. Several methods read game settings, and
 * fetchRelatedEntrance requests related entrance content for one video. The rest check a bottom
 * bar type, open the mixed flow page or open a game. Failures in request building, the disallow
 * check and page entry are logged under the tag GameLiveOuterService rather than thrown.
 */
package app.ui;

import Y.StickerLambda;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.android.livesdk.comp.api.game.service.IGameService;
import com.bytedance.android.livesdk.game.api.GameLiveWatchApi;
import com.bytedance.android.livesdk.livesetting.game.GameBottomBarMixDisallowListSetting;
import com.bytedance.android.livesdk.livesetting.game.GameBottomBarMixFeedSetting;
import com.bytedance.android.livesdk.livesetting.game.GameliveBottombarFlowSetting;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Map;

import org.json.JSONObject;

import webcast.api.game.GetRelatedEntranceRequest;

public final class GameLiveOuterServiceImpl implements GameLiveOuterService {
   public static final GameLiveOuterServiceImpl INSTANCE = new GameLiveOuterServiceImpl();

   @Override
   public boolean isFlowPageEnabled() {
      return GameliveBottombarFlowSetting.enableFlowPage;
   }

   @Override
   public int getMixFeedValue() {
      return GameBottomBarMixFeedSetting.INSTANCE.getValue();
   }

   @Override
   public Object getDefaultValue() {
      return LiveCardViewType.INSTANCE;
   }

   @Override
   public boolean isHeroLiveEnabled() {
      return GameliveBottombarFlowSetting.enableHeroLive;
   }

   @Override
   public ReactiveStream<String> fetchRelatedEntrance(JSONObject feedData) {
      ApiServiceLocator.getInstance().getClass();
      GameLiveWatchApi api = (GameLiveWatchApi) ApiServiceLocator.getService(GameLiveWatchApi.class);
      GetRelatedEntranceRequest request = new GetRelatedEntranceRequest();

      try {
         // One VideoBase is built from the feed JSON's video_id, author_id and related_live_tag.
         // An exception anywhere in this block leaves request.videos unset, and the request below
         // is still sent.
         GetRelatedEntranceRequest.VideoBase[] bases = new GetRelatedEntranceRequest.VideoBase[1];
         GetRelatedEntranceRequest.VideoBase base = new GetRelatedEntranceRequest.VideoBase();
         base.videoId = CastLongProtector.parseLong(JSONObjectProtectorUtils.getString(feedData, "video_id"));
         base.authorId = CastLongProtector.parseLong(JSONObjectProtectorUtils.getString(feedData, "author_id"));
         String relatedLiveTag = JSONObjectProtectorUtils.getString(feedData, "related_live_tag");
         // A missing tag is sent as an empty string rather than null.
         base.relatedLiveTag = relatedLiveTag == null ? "" : relatedLiveTag;
         bases[0] = base;
         request.videos = ArrayListUtils.toList(bases);
      } catch (Exception e) {
         Logger.logError("GameLiveOuterService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestRelatedEntranceContent ").append(e)));
      }

      // The call goes through IoMainSchedulerTransformer, and its result is mapped by a
      // StickerLambda that holds feedData.
      return api.getRelatedEntrance(request)
         .compose(new IoMainSchedulerTransformer<>())
         .map(new StickerLambda(feedData, 27));
   }

   @Override
   public boolean isMixBottomBarTypeAllowed(String bottomBarType) {
      try {
         // A type is allowed unless it appears in the disallow list setting; any error while
         // reading or checking that list counts as allowed.
         return !ArrayUtils.contains(bottomBarType, GameBottomBarMixDisallowListSetting.INSTANCE.getValue());
      } catch (Exception e) {
         Logger.logError("GameLiveOuterService", "isGameLiveMixBottomBarTypeAllow error");
         return true;
      }
   }

   @Override
   public void enterGameMixFlowPage(LifecycleRegistry activity, Context context, Map params) {
      // The config carries only the passed params, with null as its first value.
      GameMixPageEnterConfig config = new GameMixPageEnterConfig(null, params);

      try {
         GameFlowLauncher.enter(activity, context, config);
      } catch (Exception e) {
         Logger.logError("GameLiveOuterService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enterGameMixInnerFlowPage error: ").append(e)));
      }
   }

   @Override
   public void openGamePage(Context context, String gameId, Map params) {
      IGameService gameService = ServiceLocator.getService(IGameService.class);
      // Nothing happens when no game service is registered.
      if (gameService != null) {
         gameService.openGame(context, gameId, params);
      }
   }
}
