/*
 * A ViewInitializer that holds a match widget as its lifecycle owner; onInit only logs the
 * initialized view and that owner, changing nothing.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class LifecycleViewInitializer<V extends View>
  implements ViewInitializer
{
  public final LifecycleOwner lifecycleOwner;

  public LifecycleViewInitializer(MatchBaseWidget paramMatchBaseWidget)
  {
    lifecycleOwner = paramMatchBaseWidget;
  }

  @Override
  public final void onInit(View paramView)
  {
    Logger.i("BattleMvpListObserverView", "init, view = " + paramView + ", lifecycleOwner = " + lifecycleOwner);
  }
}
