/*
 * Function reference to iterateOnProxyUnBound on a ValueHolder20 that takes one reused assem,
 * calls onProxyUnBound on it when it implements ProxyUnboundListener, and returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProxyIterateAdapter extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object item) {
      // The cast throws ClassCastException if an item that is not a ReusedAssem is passed.
      ReusedAssem assem = (ReusedAssem)item;
      // Only assems that react to proxy unbinding are notified.
      if (assem instanceof ProxyUnboundListener) {
         ((ProxyUnboundListener)assem).onProxyUnBound();
      }
      return Unit.INSTANCE;
   }

   public ProxyIterateAdapter(ValueHolder20 holder) {
      super(1, holder, ValueHolder20.class, "iterateOnProxyUnBound", "iterateOnProxyUnBound(Lcom/bytedance/assem/arch/reused/ReusedAssem;)V", 0);
   }
}
