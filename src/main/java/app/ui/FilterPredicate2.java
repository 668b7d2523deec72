/*
 * A predicate whose kind picks one of seven filters, each using the captured target. Kind 0 checks
 * that a game-audio model file exists in a resource channel. Kinds 1, 2 and 5 compare follow
 * events with a user held by a follow controller. Kinds 3 and 4 test equality with the target, and
 * kind 6 tests identity with a comment event. Unknown kinds reject every value.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent;
import com.bytedance.android.livesdk.config.GameAudioInferModel;
import com.bytedance.android.livesdkapi.host.IHostResource;

import java.io.File;

public class FilterPredicate2 implements Predicate2 {
   public final int kind;
   public Object target;

   public FilterPredicate2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final boolean matchesInferFile(FilterPredicate2 predicate, Object value) {
      String modeFile = ((GameAudioInferModel) predicate.target).getModeFile();
      // A null mode file becomes an empty string, so the resource lookup always gets a non-null
      // name.
      if (modeFile == null) {
         modeFile = "";
      }

      File file = GeckoResourceLoader.getResourceFile("tiktok_live_game_demand_2", modeFile);
      // Missing locally: sync the resource channel and look again
      if (file == null) {
         // Only one sync-and-retry is made, and if the second lookup also returns null the
         // predicate fails.
         ServiceLocator26.get(IHostResource.class).syncResource("tiktok_live_game_demand_2");
         file = GeckoResourceLoader.getResourceFile("tiktok_live_game_demand_2", modeFile);
      }

      Logger20.debug("Sonava#GameKeyTimeInferAudio",
            StringBuilderCache.build(StringBuilderCache.obtain().append("filter file = ").append(file != null ? file.getPath() : null)));
      // A File object is not enough, because the path must also exist on disk.
      return file != null && file.exists();
   }

   public static final boolean matchesOwnerEvent(FilterPredicate2 predicate, Object value) {
      FollowPairEvent event = (FollowPairEvent) value;
      User user = ((FollowInfoController) predicate.target).getInfo().user;
      // A null user rejects the event; otherwise the event passes only when its pair's user id
      // equals the user's id.
      return user != null && event.pair.userId == user.getId();
   }

   public static final boolean notMatchesFollowState(FilterPredicate2 predicate, Object value) {
      FollowPairEvent event = (FollowPairEvent) value;
      User user = ((FollowInfoController) predicate.target).getInfo().user;
      // The result is true when the follow states differ, and also when no user is known, because
      // the negated conjunction holds for a null user.
      return !(user != null && user.isFollowing() == event.pair.isFollowing());
   }

   public static final boolean equalsTarget(FilterPredicate2 predicate, Object value) {
      // equals is called on the incoming value, so a null value throws instead of returning false.
      return value.equals(predicate.target);
   }

   public static final boolean equalsTargetAlt(FilterPredicate2 predicate, Object value) {
      return value.equals(predicate.target);
   }

   public static final boolean matchesAnchorEvent(FilterPredicate2 predicate, Object value) {
      FollowPairEvent event = (FollowPairEvent) value;
      User user = ((FollowController) predicate.target).getUser();
      return user != null && event.pair.userId == user.getId();
   }

   public static final boolean matchesSendComment(FilterPredicate2 predicate, Object value) {
      // This is reference equality, so only the same event instance matches, not an equal copy.
      return ((SendCommentResult) value).event == (ISendCommentEvent) predicate.target;
   }

   @Override
   public final boolean test(Object value) {
      switch (this.kind) {
         case 0:
            return matchesInferFile(this, value);
         case 1:
            return matchesOwnerEvent(this, value);
         case 2:
            return notMatchesFollowState(this, value);
         case 3:
            return equalsTarget(this, value);
         case 4:
            return equalsTargetAlt(this, value);
         case 5:
            return matchesAnchorEvent(this, value);
         case 6:
            return matchesSendComment(this, value);
         default:
            return false;
      }
   }
}
