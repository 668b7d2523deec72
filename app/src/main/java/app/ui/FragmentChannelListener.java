/*
 * Callback contract that gives a fragment and its data channel on attach and signals destroy.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface FragmentChannelListener {
    void onFragmentAttached(Fragment fragment, DataChannel dataChannel);

    void onFragmentDestroy();
}
