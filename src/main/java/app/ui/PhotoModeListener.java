/*
 * Receives photo-mode events from a post: bind with position, view and Aweme, click, long press,
 * shown, hidden, scroll, recycle, refresh and detach; it also supplies its anole managers.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface PhotoModeListener {
    void onPhotoAction(SlidePositionEvent slidePositionEvent);

    void onPhotoBind(int i, View view, Aweme aweme);

    void onPhotoClick();

    void onPhotoDetach();

    void onPhotoHidden(int i);

    void onPhotoLongPress(int i);

    void onPhotoRecycle();

    void onPhotoRefresh();

    void onPhotoScroll(int i);

    void onPhotoShown(int i);

    List<IAnoleManager> getAnoleManagers();
}
