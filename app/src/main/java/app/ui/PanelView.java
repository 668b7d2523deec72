/*
 * Contract for a panel that builds its own view, takes a title, a delay and a dismiss callback,
 * and can be shown, hidden or refreshed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PanelView {

    View createView(LayoutInflater inflater, ViewGroup container);

    void setTitle(String title);

    void show();

    void setDelay(long delay);

    void setOnDismiss(Function0<Unit> onDismiss);
    
    void hide();

    void refresh();
}
