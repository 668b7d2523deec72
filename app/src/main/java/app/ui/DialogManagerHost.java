/*
 * Declares what a dialog host must offer: registering dialogs, reporting whether one is showing,
 * setting a display mode, enabling or disabling its panel, and queueing a typed show request whose
 * outcome is delivered as an Integer to an observer tied to a lifecycle owner.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface DialogManagerHost {

    void addDialogToManager(Dialog dialog);

    boolean isDialogShowing();

    void setDisplayMode(int mode);

    void setPanelEnabled(boolean enabled);

    void addToShow(int type, LifecycleOwner owner, Observer<Integer> observer);
}
