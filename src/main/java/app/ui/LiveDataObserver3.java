/*
 * Observes height values for a MusicChooseScene. When a height arrives and the captured isTop flag
 * is false, it posts a runnable carrying that height to the scene's handler and installs touch
 * listeners on the title and docker views. Otherwise it dismisses the scene's host popup.
 */
package app.ui;

import X._04Ab;

import Y.ARunnableS25S0101000_15;
import Y.ATListenerS437S0100000_15;

import android.view.View;

public final class LiveDataObserver3<T> implements _04Ab {
    public final boolean val$isTop;
    public final MusicChooseScene this$0;

    public LiveDataObserver3(boolean z, MusicChooseScene musicChooseScene) {
        this.val$isTop = z;
        this.this$0 = musicChooseScene;
    }

    @Override
    public final void onChanged(Object data) {
        Integer heightPx = (Integer) data;
        // A null height or an isTop of true both lead to the dismiss branch.
        if (heightPx != null && !this.val$isTop) {
            MusicChooseScene musicChooseScene = this.this$0;
            int height = heightPx;
            musicChooseScene.getPostHandler().post(new ARunnableS25S0101000_15(height, musicChooseScene, 1));
            View titleView = musicChooseScene.titleTextView;
            // The title and docker views may be null, so each listener is set only when its view
            // exists. The two listeners are built with different integer arguments, 8 and 9.
            if (titleView != null) {
                titleView.setOnTouchListener(new ATListenerS437S0100000_15(musicChooseScene, 8));
            }
            View dockerView = musicChooseScene.chooseMusicDocker;
            if (dockerView != null) {
                dockerView.setOnTouchListener(new ATListenerS437S0100000_15(musicChooseScene, 9));
            }
        } else {
            DismissiblePopup popup = this.this$0.hostView;
            // With no popup present, the update has no effect.
            if (popup != null) {
                popup.dismiss();
                return;
            }
        }
    }
}
