/*
 * Kotlin function reference that, when invoked, calls nativeSetHeightAuto on its receiver's
 * StarlightNode with that node's LIZ handle, then returns Unit.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeightAutoSetter extends FunctionReferenceBase implements Function0 {
   public HeightAutoSetter(Object receiver) {
      super(0, receiver, JsonUtils.class, "setHeightAuto", "setHeightAuto(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;)V", 1);
   }

   @Override
   public final Object invoke() {
      // The receiver passed at construction must be an ActionContext2, otherwise this cast throws
      // ClassCastException.
      ActionContext2 viewManager = (ActionContext2)this.receiver;
      Context context = JsonUtils.appContext;
      StarlightNode node = viewManager.getNodeWrapper().node;
      node.nativeSetHeightAuto(node.LIZ);
      return Unit.INSTANCE;
   }
}
