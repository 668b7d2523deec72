/*
 * Returns the PlaybookAnchorServiceV2 for a DataChannel, and builds one only when
 * AnchorServiceLocator finds none for that channel. create does the lookup and the construction,
 * holding the fragment and host activity through weak references. createFromTop derives a channel
 * from the host's topmost fragment, or else from the top activity. It stores the matching
 * FragmentManager under DialogHostFragment in that channel and then takes the same
 * lookup-or-create path.
 */
package app.ui;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

public final class AnchorServiceFactory {
    /**
     * A null channel yields null. When a service is already found for the channel it is returned
     * as is, so repeated calls with one channel give back that service and build no second one.
     */
    public static PlaybookAnchorServiceV2 create(DataChannel dataChannel, Fragment fragment, HostActivity hostActivity, LifecycleOwner lifecycleOwner, boolean z) {
        if (dataChannel == null) {
            return null;
        }
        WeakReference weakReference = null;
        if (AnchorServiceLocator.findService(dataChannel) != null) {
            return AnchorServiceLocator.findService(dataChannel);
        }
        if (dataChannel == null) {
            return null;
        }
        PlaybookAnchorServiceV2 playbookAnchorServiceV2 = new PlaybookAnchorServiceV2(dataChannel, fragment != null ? new WeakReference(fragment) : null, hostActivity != null ? new WeakReference(hostActivity) : weakReference, z);
        // The AnchorLifecycleObserver is posted through a handler on the main looper, so it binds
        // the service to lifecycleOwner on the main thread whichever thread calls create.
        ViewHelper.postRunnable(new BPEAHandler(Looper.getMainLooper()), new AnchorLifecycleObserver(lifecycleOwner, playbookAnchorServiceV2));
        return playbookAnchorServiceV2;
    }

    public static PlaybookAnchorServiceV2 createFromTop() {
        // z is true when the broadcast page or the preview is on top, and it is passed unchanged
        // to the service constructor.
        boolean z = ViewUtils.isBroadcastPage() || ViewUtils.isPreviewOnTop();
        IHostAction iHostAction = ServiceLocator.getService(IHostAction.class);
        if (iHostAction != null) {
            FragmentManager topFragmentManager = iHostAction.getTopFragmentManager();
            // The top-activity fallback sits inside this check, so a null top fragment manager
            // returns null without trying the activity.
            if (topFragmentManager != null) {
                Fragment findFragment = AnchorServiceLocator.findFragment(topFragmentManager);
                if (findFragment != null) {
                    DataChannel create = DataChannelProvider.create(ViewModelProviders.of(findFragment), findFragment);
                    create.put(DialogHostFragment.class, topFragmentManager);
                    if (AnchorServiceLocator.findService(create) == null) {
                        return create(create, findFragment, null, findFragment, z);
                    }
                    return AnchorServiceLocator.findService(create);
                }
                // No matching fragment: fall back to the top activity
                iHostAction = ServiceLocator.getService(IHostAction.class);
                if (iHostAction != null) {
                    HostActivity topFragmentActivity = iHostAction.getTopFragmentActivity();
                    if (topFragmentActivity != null) {
                        DataChannel create2 = DataChannelProvider.create(ViewModelProviders.of(topFragmentActivity), topFragmentActivity);
                        create2.put(DialogHostFragment.class, topFragmentActivity.getSupportFragmentManager());
                        if (AnchorServiceLocator.findService(create2) == null) {
                            return create(create2, null, topFragmentActivity, topFragmentActivity, z);
                        }
                        return AnchorServiceLocator.findService(create2);
                    }
                }
            }
        }
        return null;
    }
}
