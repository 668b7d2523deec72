/*
 * Immutable pair of a channel class and the consumer that receives its values, created by
 * CardObserverBuilder and read by CardObserverBinder and BindingCallback.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.NextLiveData;

public final class ChannelBinding<V extends View, T>
{
  public final Class<? extends NextLiveData> channelClass;
  public final ChannelConsumer<V, T> consumer;

  public ChannelBinding(Class<? extends NextLiveData> paramClass, ChannelConsumer<V, T> paramChannelConsumer)
  {
    channelClass = paramClass;
    consumer = paramChannelConsumer;
  }
}
