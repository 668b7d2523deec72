/*
 * Turns a chain of CardObserverBuilder bindings into live subscriptions: the constructor runs the
 * optional initializer on the view, then walks from the given builder through its parents,
 * recording each binding's consumer in a map keyed by channel class and passing the channel class,
 * this binder and a BindingCallback to the data channel's YF2.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.NextLiveData;

import java.util.HashMap;
import java.util.Map;

public final class CardObserverBinder<V extends View>
{
  /**
   * Keyed by channel class; when two builders in the chain bind the same class, the one reached
   * later in the walk, which is the earlier observe call, replaces the other here.
   */
  public final Map<Class<? extends NextLiveData>, ChannelConsumer> consumers;
  public final DataChannel channel;
  public final V view;

  public CardObserverBinder(DataChannel dataChannel, View paramView, CardObserverBuilder builder)
  {
    consumers = new HashMap<>();
    channel = dataChannel;
    view = (V) paramView;
    ViewInitializer initializer = builder.initializer;
    if (initializer != null)
      initializer.onInit(paramView);
    // walk the builder chain and register every pending binding
    do
    {
      ChannelBinding localChannelBinding = builder.pendingBinding;
      if (localChannelBinding != null)
      {
        consumers.put(localChannelBinding.channelClass, localChannelBinding.consumer);
        channel.YF2(localChannelBinding.channelClass, this, new BindingCallback(this, localChannelBinding));
      }
      builder = builder.parent;
    }
    while (builder != null);
  }

  public CardObserverBinder()
  {
    throw null;
  }
}
