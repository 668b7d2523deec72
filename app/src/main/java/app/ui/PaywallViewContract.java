package app.ui;

import android.view.View;

/**
 * Contract for paywall-related view updates.
 */
public interface PaywallViewContract {
    /**
     * No range is enforced on the int arguments of this contract.
     */
    View getView();

    void setCount(int selectedPosition);

    void setSelectedIndex(int i);
}
