/*
 * Collects channel-to-consumer bindings for one view through chained observe calls, linking each
 * returned builder back to the one it came from so CardObserverBinder can later walk the whole
 * chain through parent.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.NextLiveData;

public final class CardObserverBuilder<V extends View>
{
  /**
   * Null on the first builder, which is what ends the binder's walk.
   */
  public CardObserverBuilder<V> parent;
  public LifecycleOwner lifecycleOwner;
  public ViewInitializer<V> initializer;
  public ChannelBinding pendingBinding;
  public final DataChannel channel;
  public final V view;
  public final ObserverViewManager observerViewManager;

  public CardObserverBuilder(DataChannel paramDataChannel, V paramV, ObserverViewManager paramObserverViewManager)
  {
    channel = paramDataChannel;
    view = paramV;
    observerViewManager = paramObserverViewManager;
  }

  // stores the binding on this builder and returns a new builder chained to it
  public final <T> CardObserverBuilder<V> observe(Class<? extends NextLiveData> paramClass, ChannelConsumer<V, T> paramChannelConsumer)
  {
    // The binding stays on the receiver, not on the returned builder, so the newest builder holds
    // none; for example b.observe(A, x).observe(B, y) leaves A on b, B on the middle builder and
    // nothing on the last, and a binder walking from the last visits B, then A.
    pendingBinding = new ChannelBinding<>(paramClass, paramChannelConsumer);
    CardObserverBuilder<V> builder = new CardObserverBuilder<>(channel, view, observerViewManager);
    builder.lifecycleOwner = lifecycleOwner;
    builder.parent = this;
    builder.initializer = initializer;
    return builder;
  }
}
