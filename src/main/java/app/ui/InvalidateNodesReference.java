/*
 * Zero-argument function object bound to a target; when invoked, it calls invalidateNodes on that
 * target and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidateNodesReference extends FunctionReferenceBase implements Function0 {
   public InvalidateNodesReference(Object target) {
      // Arity 0, the name and the descriptor tie this reference to NodeHost.invalidateNodes, which
      // takes no arguments and returns void.
      super(0, target, NodeHost.class, "invalidateNodes", "invalidateNodes()V", 0);
   }

   @Override
   public final Object invoke() {
      // The receiver is cast to NodeHost here, so a target of another type fails with
      // ClassCastException when invoked, not when constructed.
      NodeHost.callInvalidateNodes((NodeHost) this.receiver);
      return Unit.INSTANCE;
   }
}
