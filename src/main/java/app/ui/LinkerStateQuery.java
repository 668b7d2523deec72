package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Looks up a user's state on the multi linker and converts it to the int code that
 * MultiLinkerWrapper.indexOfUser returns.
 */
public final class LinkerStateQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;
   public final String userId;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      String id = this.userId;
      LinkMicUserState state = multiLinker.getUserState(id);
      return PosIdentityConverter.toUserStateCode(state);
   }

   public LinkerStateQuery(MultiLinkerWrapper linker, String userId) {
      super(0);
      this.linker = linker;
      this.userId = userId;
   }
}
