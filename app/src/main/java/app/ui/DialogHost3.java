/*
 * Supplies a lifecycle owner and fragment manager, and can be dismissed.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public interface DialogHost3 {
    LifecycleOwner getLifecycleOwner();
    
    FragmentManager getFragmentMgr();
    
    void dismiss();
}
