/*
 * Reads and writes per-fragment string lists under a key, and forwards named events.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface FragmentDataBridge {
    List<String> getFragmentItems(Fragment fragment, String key);

    void setFragmentItems(Fragment fragment, String key, List items);

    void notifyEvent(String eventName);
}
