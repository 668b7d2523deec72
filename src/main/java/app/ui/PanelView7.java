/*
 * Contract for a panel with its own view: inflate it under a parent, hide it, set a load error
 * type and register a visibility listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public interface PanelView7 {
    View createView(LayoutInflater inflater, ViewGroup parent);
    void hide();
    void setLoadErrorType(LoadErrorType errorType);
    void setOnVisibilityChangedListener(Function1 listener);
}
