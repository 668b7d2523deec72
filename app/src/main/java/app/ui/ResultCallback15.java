/*
 * Serializable callback that is handed the hosting FragmentActivity.
 */
package app.ui;

import java.io.Serializable;
import androidx.fragment.app.FragmentActivity;

public interface ResultCallback15 extends Serializable {
    void callback(FragmentActivity hostActivity);
}
