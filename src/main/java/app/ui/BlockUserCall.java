/*
 * Runs one blocking block-user request through the Callable interface. call() sends the stored
 * user id, sec user id, source and action to BlockApi, waits for the response and returns its body
 * as a BlockStruct. If the request throws, it logs the exception and returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.api.BlockApi;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;

import java.util.concurrent.Callable;

public final class BlockUserCall implements Callable {
   public final int $action;
   public final int $source;
   public final String $userId;
   public final String $secUserId;

   public BlockUserCall(String userId, String secUserId, int source, int action) {
      this.$userId = userId;
      this.$secUserId = secUserId;
      this.$source = source;
      this.$action = action;
   }

   @Override
   public final Object call() {
      String userId = this.$userId;
      String secUserId = this.$secUserId;
      int source = this.$source;
      int action = this.$action;
      IronMan.begin("BlockApi@a9bc.blockUser$1L");

      BlockStruct struct;
      try {
         struct = (BlockStruct)BlockApi.INSTANCE.block(userId, secUserId, source, action).execute().body;
      } catch (Exception e) {
         // No exception escapes call(), so callers must read a null result as a failed request.
         // The end marker is emitted here because the return skips the one below.
         ViewUtils5.logException(e);
         IronMan.end("BlockApi@a9bc.blockUser$1L");
         return null;
      }

      IronMan.end("BlockApi@a9bc.blockUser$1L");
      return struct;
   }
}
