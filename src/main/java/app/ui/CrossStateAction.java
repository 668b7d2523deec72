package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posted by MultiLinkerWrapper.inviteUser and runs the permit call later on the main thread.
 */
public final class CrossStateAction extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linkerImpl;
   public final LinkMicPermitParam param;
   public final LinkMicCallback3 callback;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linkerImpl.linker;
      LinkMicPermitParam permitParam = this.param;
      LinkMicCallback3 resultCallback = this.callback;
      multiLinker.permit(permitParam, resultCallback);
      return Unit.INSTANCE;
   }

   public CrossStateAction(MultiLinkerWrapper linkerImpl, LinkMicPermitParam param, RequestResultListener callback) {
      super(0);
      this.linkerImpl = linkerImpl;
      this.param = param;
      // The listener is stored as a LinkMicCallback3, so RequestResultListener must be assignable
      // to it.
      this.callback = callback;
   }
}
