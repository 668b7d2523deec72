/*
 * Contract for a view that shows one feed item's video. It binds or switches an Aweme, sets mute,
 * looping and screen mode, attaches or detaches, and exposes its Surface, view and container.
 * Through OnUIPlayListener it also receives player UI callbacks.
 */
package app.ui;

import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public interface CellVideoView extends OnUIPlayListener {
   void reset();

   void bindAweme(Aweme aweme);

   void switchAweme(Aweme aweme);

   void setScreenMode(int screenMode);

   int getContentType();

    boolean isAttached();

   void setMute(boolean mute);

   void setLooping(boolean looping);

   boolean isRendering();

   void detach();

   void attach();

   Surface getSurface();

   View getVideoView();

   ViewGroup getContainer();
}
