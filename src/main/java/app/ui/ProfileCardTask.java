/*
 * Describes a combined profile card request sent as a JSON POST to the room profile card path.
 * accepts checks that the input room carries an aggregated audience user, and buildRequest turns
 * that input into the request body. The response is parsed as a base response wrapping card data
 * plus extra, and it passes only when its status code is 0. The body matches the one
 * ProfileCardQuery builds, except that the role type comes from the audience user's enigma mask
 * and admin attribute.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdkapi.depend.model.live.AggregationData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

import webcast.api.room.BusinessDataFilter;
import webcast.api.room.GetRoomProfileCardRequest;
import webcast.api.room.GetRoomProfileCardResponse;

public final class ProfileCardTask extends CombineRequestSpec {

   /**
    * Accepts only when room, aggregation data and audience user are all non-null, the same chain
    * buildRequest walks.
    */
   @Override
   public final boolean accepts(app.ui.ProfileCardInput input) {
      Room room = input.room;
      return room != null && room.aggregationData != null && room.aggregationData.audience != null;
   }

   @Override
   public final Object buildRequest(Object input) {
      app.ui.ProfileCardInput profileInput = (app.ui.ProfileCardInput) input;

      Room room = profileInput.room;
      // Each missing link in the chain from room to audience user yields null instead of a
      // request.
      if (room == null) return null;

      AggregationData aggregationData = room.aggregationData;
      if (aggregationData == null) return null;

      User user = aggregationData.audience;
      if (user == null) return null;

      User.EnigmaInfo enigmaInfo = user.enigmaInfo;
      // A null enigma info counts as no mask.
      boolean isEnigma = enigmaInfo != null && enigmaInfo.isEnigmaMaskOn;

      int roleType;
      // The mask takes precedence over admin status: enigma gives 32, admin gives 2 and anyone
      // else gives 1; for example, an admin without a mask gives 2, so the map pairs the user id
      // with 2 and the owner id with 4.
      if (isEnigma) {
         roleType = 32;
      } else {
         UserAttr attr = user.getUserAttr();
         roleType = (attr != null && attr.isAdmin) ? 2 : 1;
      }

      GetRoomProfileCardRequest request = new GetRoomProfileCardRequest();
      request.roomId = room.getId();
      request.anchorId = room.getOwnerUserId();
      request.targetUserId = room.getOwnerUserId();

      Gson gson = GsonHolder10.gson;
      // The room owner, who is also the target, always gets role 4 in the JSON map.
      int targetViewerRole = 4;
      String userRole = GsonProtectorUtils.toJson(
              gson,
              MapUtils5.mapOfPairs(
                      new Pair<>(user.getId(), roleType),
                      new Pair<>(request.targetUserId, targetViewerRole)
              )
      );
      request.userRole = userRole;

      IInteractService service = ServiceLocator12.getService(IInteractService.class);
      User roleQuery = new User();
      roleQuery.setId(user.getId());
      int galleryEntranceScene;
      // Current anchor maps to 1, guest audience to 3, normal audience to 2, and any other role to
      // 0.
      switch (service.getInteractRole(roleQuery)) {
         case CURRENT_ANCHOR:
            galleryEntranceScene = 1;
            break;
         case GUEST_AUDIENCE:
            galleryEntranceScene = 3;
            break;
         case NORMAL_AUDIENCE:
            galleryEntranceScene = 2;
            break;
         default:
            galleryEntranceScene = 0;
      }
      request.galleryEntranceScene = galleryEntranceScene;

      BusinessDataFilter filter = new BusinessDataFilter();
      filter.needUser = true;
      filter.needGiftGalleryEntrance = profileInput.needGiftEntrance;
      request.businessDataFilter = filter;

      // True only on the enigma path, since only that path gives 32.
      request.canRecognizeEnigmaRole = roleType == 32;

      return request;
   }

   /**
    * Needs no setup before building.
    */
   @Override
   public final void prepare() {
   }

   @Override
   public final String getMethod() {
      return "POST";
   }

   @Override
   public final String getKey() {
      return "/webcast/room/profile_card/";
   }

   @Override
   public final String getContentType() {
      return "application/json; charset=utf-8";
   }

   /**
    * Sends no query parameters; everything goes in the JSON body.
    */
   @Override
   public final Map getQueryParams(Object input) {
      return null;
   }

   @Override
   public final Type getResponseType() {
      return new ProfileCardTypeToken().getType();
   }

   /**
    * Returns the raw BaseResponse class cast to the parameterised type, so the type arguments come
    * only from getResponseType.
    */
   @Override
   public final Class<BaseResponse<GetRoomProfileCardResponse.ResponseData, Extra>> getResponseClass() {
      new BaseResponse<>();
      return (Class<BaseResponse<GetRoomProfileCardResponse.ResponseData, Extra>>) (Class<?>) BaseResponse.class;
   }

   /**
    * The response is cast to BaseResponse, so any other object type fails here with a class cast
    * error.
    */
   @Override
   public final boolean checkResponse(Object response) {
      return ((BaseResponse) response).statusCode == 0;
   }
}
