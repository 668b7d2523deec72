/*
 * Function0 wrapper that yields the client of a network object.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.INetwork;

import kotlin.jvm.functions.Function0;

public final class NetworkProviderFunction extends LambdaBase implements Function0 {
   public final Function0<INetwork> networkFactory;

   public NetworkProviderFunction(Function0<? extends INetwork> factory) {
      super(0);
      this.networkFactory = (Function0<INetwork>)factory;
   }

   @Override
   public final Object invoke() {
      // Each call invokes the factory again before taking the client.
      return this.networkFactory.invoke().getClient();
   }
}
