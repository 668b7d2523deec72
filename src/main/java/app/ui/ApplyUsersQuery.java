package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Invoked by MultiLinkerWrapper.getHostUsers on the main thread while not disposed. Returns the
 * linker's list unchanged.
 */
public final class ApplyUsersQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      return multiLinker.getHostUsers();
   }

   public ApplyUsersQuery(MultiLinkerWrapper linker) {
      super(0);
      this.linker = linker;
   }
}
