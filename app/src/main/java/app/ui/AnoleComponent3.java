/*
 * Contract for a named component that an IAnoleManager can unmount.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAnoleManager;

public interface AnoleComponent3 {
    void unmount(IAnoleManager iAnoleManager);

    String getName();
}
