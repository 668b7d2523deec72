/*
 * Callback for a feed action icon: a click that carries the item, the icon view and a string, plus
 * start and stop hooks.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract interface FeedActionCallback
{
  public abstract void onIconClick(Aweme paramAweme, TuxIconView paramTuxIconView, String paramString);
  
  public abstract void onStart();
  
  public abstract void onStop();
}
