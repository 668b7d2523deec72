/*
 * Four converters chosen by kind. Kind 0 passes a follow feed list's items through
 * FollowFeedModel.extractAwemes, kind 1 delegates a ParamBuilder to a MainActivity helper, kind 2
 * returns a feed list's raw items, and kind 3 logs an avatar load duration. Kinds 0 to 2 return
 * their converted value, kind 3 returns Unit, and unknown kinds return null.
 */
package app.callbacks;

import app.ui.AvatarLoadResult;
import app.ui.FollowFeedModel;
import app.ui.LogConfig;
import app.ui.ParamBuilder;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;
import com.ss.android.ugc.aweme.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedItemMappers implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public FeedItemMappers(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         FollowFeedList followList = (FollowFeedList)arg;
         return FollowFeedModel.extractAwemes(followList.getItems());
      case 1:
         ParamBuilder builder = (ParamBuilder)arg;
         return MainActivity._lambda$beforeSuperOnCreate$5(builder);
      case 2:
         FeedItemList feedList = (FeedItemList)arg;
         return feedList.getItems();
      case 3:
         AvatarLoadResult result = (AvatarLoadResult)arg;
         int level = LogConfig.level;
         // The message ends with the duration as appended by StringBuilder, so a durationMs of 120
         // logs "LoadImageCallbackData, duration = 120".
         StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("LoadImageCallbackData, duration = ").append(result.durationMs));
         return Unit.INSTANCE;
      default:
         return null;
      }
   }
}
