/*
 * Lifecycle contract for a countdown sticker's content: attach to a container, bind an observable
 * sticker model under a LifecycleOwner, then destroy.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public interface CountDownPresenter {
   void attach(ViewGroup container);

   void bindState(ObservableState3<LiveCountDownStickerModel> state, ViewGroup container, LifecycleOwner owner);

   void destroy();
}
