/*
 * Declares what a public-screen view offers its presenter: binding messages and groups, scrolling
 * and animation, sizing, visibility and mode changes, and access to its Android content View and
 * Fragment. BasePublicScreenPresenter is typed on an implementation of this interface, and its
 * attachView hands the attached view to the layout callback when the visible-log setting is on.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface PublicScreenView extends ViewContextProvider, SimpleMarker {
    void bindGroup(DiffResult4 diffResult4, List list);

    void bindMessage(ChatMessage3 chatMessage, Object obj);

    void animateTo(int i, int i2, boolean animate);

    void clearMessages();

    void collapse();

    void dismiss();

    void expand();

    void hideAll();

    boolean isVisible(int i);

    boolean isShowing();

    void onTick();

    void onTouch(MotionEvent motionEvent);

    void refreshLayout();

    void reset();

    void scrollToBottom();

    void setAutoScroll(boolean autoScroll);

    void setHeight(int height);

    void setTopMargin(int margin);

    void setInputEnabled(boolean enabled);

    void setLoading(boolean load);

    void setMaxHeight(int maxHeight);

    void setMode(int mode);

    void setOffset(int width, int height);

    void setScrollable(boolean enable);

    void setVisibleCount(int count);

    void showEmpty();

    void showEnd();

    void showMessage(ChatMessage3 chatMessage);

    void showRoom(ChatItem room, boolean roomTag);

    FocusMode2 getFocusMode();

    ScreenStyle getStyle();

    void start(int duration);

    void updateItem(int position, Object payload);

    View getContentView();

    Fragment getFragment();
}
