/*
 * Abstract base for Pitaya modules with empty fragment attach and destroy hooks, leaving handle
 * and getName to subclasses.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BaseTriggerModule implements PitayaModule {
    /**
     * No-op by default; subclasses override it to receive the fragment and its data channel.
     */
    public void onFragmentAttached(Fragment fragment, DataChannel dataChannel) {
    }

    public void onFragmentDestroy() {
    }
}
