/*
 * Contract for a toolbar that hosts the live icon. It is set up with a Context, binds views and
 * tabs, shows or hides the icon, and ends with stop and onDestroy. It exposes the
 * LiveIconController that drives the icon.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface LiveIconToolbar {
    void update(String key, boolean enabled);

    boolean isEnabled();

    void bindView(View view);

    boolean isShowing();

    void reset();

    void refresh();

    void showIcon();

    void attachView(View view);

    void detachView(View view);

    boolean isReady();

    void bindTab(int position, View view, boolean selected);

    void onMessage(String message);

    void hideIcon();

    void setVisible(boolean visible);

    void init(Context context);

    LiveIconController getController();

    void stop();

    void onDestroy();
}
