/*
 * One-argument function that, when invoked, opens a named channel on a host, stores the returned
 * handle in a shared holder and returns a DisposableAdapter built on that same holder. Results
 * arriving on the channel go through CallbackAdapter13 to whatever callback the callback holder
 * holds at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSetupFunction extends LambdaBase implements Function1 {
   public final ValueHolder31<Object> $resultHolder;
   public final ChannelHost2 $channelHost;
   public final String $channelName;
   public final TwoArgFunction<Object, Object> $converter;
   public final ValueHolder2<Function1<Object, Unit>> $callbackHolder;

   /**
    * The contract is kept as a TwoArgFunction, and the cast fails at construction if it is not
    * one.
    */
   public ChannelSetupFunction(ValueHolder31 holder, ChannelHost2 host, String name, ActivityResultContract contract, MutableValueHolder callback) {
      super(1);
      this.$resultHolder = holder;
      this.$channelHost = host;
      this.$channelName = name;
      this.$converter = (TwoArgFunction) contract;
      this.$callbackHolder = callback;
   }

   @Override
   public final Object invoke(final Object input) {
      ValueHolder31<Object> holder = this.$resultHolder;
      ChannelHost2 host = this.$channelHost;
      String name = this.$channelName;
      TwoArgFunction<Object, Object> contract = this.$converter;
      ValueHolder2<Function1<Object, Unit>> callback = this.$callbackHolder;
      // The input is ignored; the holder is filled here first and then handed, with 0, to the
      // DisposableAdapter below.
      holder.value = host.openChannel(name, contract, new CallbackAdapter13(callback));
      ValueHolder31<Object> holder1 = this.$resultHolder;
      return new DisposableAdapter(holder1, 0);
   }
}
