/*
 * Mapper that ignores its input and always returns the ChannelHost2 given at construction.
 */
package app.ui;

public final class ConstantProvider2 implements Mapper {
   public final ChannelHost2 channelHost$0;

   public ConstantProvider2(ChannelHost2 host) {
      this.channelHost$0 = host;
   }

   @Override
   public final Object apply(final Object input) {
      return this.channelHost$0;
   }
}
