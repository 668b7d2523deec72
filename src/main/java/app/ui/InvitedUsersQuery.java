package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Invoked by MultiLinkerWrapper.getInvitedUsers on the main thread while not disposed. Returns the
 * linker's invited users unchanged.
 */
public final class InvitedUsersQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      return multiLinker.getInvitedUsers();
   }

   public InvitedUsersQuery(MultiLinkerWrapper linker) {
      super(0);
      this.linker = linker;
   }
}
