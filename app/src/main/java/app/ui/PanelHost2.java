/*
 * Contract: build a view from an inflater and parent, then take show, hide and title calls.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PanelHost2 {
    View createView(LayoutInflater inflater, ViewGroup parent);
    void onHide();
    void onShow();
    void setTitle(String title);
}
