package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Invoked by MultiLinkerWrapper.getLinkList on the main thread while not disposed. Returns the
 * linker's link list unchanged.
 */
public final class GuestCountQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      return multiLinker.getLinkList();
   }

   public GuestCountQuery(MultiLinkerWrapper linker) {
      super(0);
      this.linker = linker;
   }
}
