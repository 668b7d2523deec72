/*
 * Builds and sends a room profile card request when invoked as a zero-argument function. It fills
 * in the room and owner ids and encodes a JSON map from user id to role. It picks a gallery
 * entrance scene from the viewed user's interaction role, then returns whatever the profile API's
 * query call returns. The role type passed in also decides whether the request may recognise an
 * enigma role.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.profile.api.ProfileApi;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import webcast.api.room.BusinessDataFilter;
import webcast.api.room.GetRoomProfileCardRequest;

public final class ProfileCardQuery extends LambdaBase implements Function0 {
   public final Room room;
   public final User user;
   public final int roleType;
   public final boolean needGiftEntrance;

   public ProfileCardQuery(Room room, User user, int roleType, boolean needGiftEntrance) {
      super(0);
      this.room = room;
      this.user = user;
      this.roleType = roleType;
      this.needGiftEntrance = needGiftEntrance;
   }

   @Override
   public final Object invoke() {
      ServiceLocator4.getInstance().getClass();
      ProfileApi api = (ProfileApi) ServiceLocator4.getService(ProfileApi.class);
      GetRoomProfileCardRequest request = new GetRoomProfileCardRequest();
      request.roomId = this.room.getId();
      request.anchorId = this.room.getOwnerUserId();
      // The target is the room owner, not the viewed user, so both target and anchor ids are the
      // owner's id.
      request.targetUserId = this.room.getOwnerUserId();
      Gson gson = GsonHolder10.gson;
      // the viewed user gets the given role, the room owner is always role 4
      request.userRole = GsonProtectorUtils.toJson(gson, MapUtils5.mapOfPairs(new Pair<>(this.user.getId(), this.roleType), new Pair<>(request.targetUserId, 4)));
      IInteractService service = ServiceLocator12.getService(IInteractService.class);
      // The role lookup gets a new User with only the viewed user's id set, rather than the passed
      // user object.
      User roleQuery = new User();
      roleQuery.setId(this.user.getId());
      InteractRole interactRole = service.getInteractRole(roleQuery);
      // A normal audience member keeps this default of 2; a current anchor becomes 1, a guest
      // audience member 3, and any other role 0.
      int galleryEntranceScene = 2;
      switch (interactRole) {
         case CURRENT_ANCHOR:
            galleryEntranceScene = 1;
            break;
         case GUEST_AUDIENCE:
            galleryEntranceScene = 3;
            break;
         case NORMAL_AUDIENCE:
            break;
         default:
            galleryEntranceScene = 0;
            break;
      }

      request.galleryEntranceScene = galleryEntranceScene;
      BusinessDataFilter filter = new BusinessDataFilter();
      filter.needUser = true;
      // User data is always requested, while gift gallery entrance data follows the caller's flag.
      filter.needGiftGalleryEntrance = this.needGiftEntrance;
      request.businessDataFilter = filter;
      // Only role 32 turns on enigma recognition; for example, a roleType of 2 sends false.
      request.canRecognizeEnigmaRole = this.roleType == 32;
      return api.queryProfileCardResponse(request);
   }
}
