/*
 * Callback contract with one method that receives a flag, a payload, two activities and a message.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface FragmentEventHandler {
    void handleEvent(boolean handled, Object payload, FragmentActivity host, FragmentActivity extraHost, String message);
}
