/*
 * Holds what a profile sheet needs for one viewing: context, lifecycle owner, the relation between
 * viewer and target, room, viewed user, anchor id, opening event and listener. Its two methods
 * derive role flags: addSceneFlag sets bit 0x10 for profiles opened from ranking scenes.
 * getUserFlags uses it to build the map from user id to flag and stores the anchor's flag in
 * resolvedFlags.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Pair;

public class ProfileSession {
   public final Context context;
   public final LifecycleOwner lifecycleOwner;
   public final UserRelation relation;
   public final ProfileSheetCallbacks callbacks;
   public final boolean isAnchorView;
   public final Room room;
   public final User user;
   public final long anchorId;
   public final UserProfileEvent event;
   public final ProfileListener listener;
   /**
    * The anchor flag last computed by getUserFlags; it stays 0 until that method runs.
    */
   public int resolvedFlags;

   public ProfileSession(Context context, LiveProfileSheet lifecycleOwner, UserRelation relation, LiveProfileSheet callbacks, boolean isAnchorView,
                         Room room, User user, long anchorId, UserProfileEvent event, ProfileListener listener) {
      this.context = context;
      this.lifecycleOwner = lifecycleOwner;
      this.relation = relation;
      this.callbacks = callbacks;
      this.isAnchorView = isAnchorView;
      this.room = room;
      this.user = user;
      this.anchorId = anchorId;
      this.event = event;
      this.listener = listener;
   }

   // adds flag 0x10 when the profile was opened from a creator ranking
   public final int addSceneFlag(int currentValue) {
      // A null event or scene leaves the value unchanged.
      UserProfileEvent profileEvent = this.event;
      Integer scene;
      if(profileEvent != null) {
         scene = profileEvent.mScene;
      } else {
         scene = null;
      }

      // Both ranking scenes qualify, the creator ranking and the living creator ranking; for
      // example, 4 passed in from a living creator ranking becomes 20, which is 0x14.
      int creatorRanking = ProfileScene.OPEN_PROFILE_FROM_SCENE_CREATOR_RANKING.ordinal();
      if(scene == null || scene.intValue() != creatorRanking) {
         int livingCreatorRanking = ProfileScene.OPEN_LIVING_CREATOR_PROFILE_FROM_SCENE_RANKING.ordinal();
         if(scene == null || scene.intValue() != livingCreatorRanking) {
            return currentValue;
         }
      }

      return currentValue | 0x10;
   }

   public final Map<Long, Integer> getUserFlags() {
      int userFlag = this.relation.getRoleFlag();
      int otherFlag;
      // The checks are tried in order: room anchor gives 4; otherwise a non-self viewer with
      // enigma enabled gives 32; otherwise, with no other anchor, no co-host and no living creator
      // ranking scene, the flag is 1; anything else gives 8.
      if(this.relation.isRoomAnchor) {
         otherFlag = 4;
      } else if(!this.relation.isSelf && this.relation.isEnigmaEnabled) {
         otherFlag = 32;
      } else if(!this.relation.isOtherAnchor && !this.event.coHostEnable && this.event.mScene != ProfileScene.OPEN_LIVING_CREATOR_PROFILE_FROM_SCENE_RANKING.ordinal()) {
         otherFlag = 1;
      } else {
         otherFlag = 8;
      }

      // The viewed user's own flag gets the scene bit only when the relation is self.
      if(this.relation.isSelf) {
         userFlag = this.addSceneFlag(userFlag);
      }

      // The anchor flag is computed and stored even for self, where the map leaves it out; for
      // example, a room anchor opened from a creator ranking stores 4 with 0x10, which is 20.
      int resolved = this.resolvedFlags = this.addSceneFlag(otherFlag);
      Map<Long, Integer> flags;
      // A self view yields a one-entry map; otherwise the map holds the viewed user and the
      // anchor, and one entry wins if the two ids are equal.
      if(this.relation.isSelf) {
         flags = MapUtils4.mapOf(new Pair<>(this.user.getId(), userFlag));
      } else {
         Pair[] pairs = new Pair[2];
         pairs[0] = new Pair<>(this.user.getId(), userFlag);
         pairs[1] = new Pair<>(this.anchorId, resolved);
         flags = MapUtils5.mapOfPairs(pairs);
      }

      return flags;
   }
}
