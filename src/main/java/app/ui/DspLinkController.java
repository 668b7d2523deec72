/*
 * Contract for a component that attaches to a fragment. It checks and updates a DspLinkState,
 * reports link changes to a Boolean callback, and is torn down by destroy.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.music.model.DspLinkState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DspLinkController {
    boolean checkLinkState(DspLinkState dspLinkState, boolean flag, boolean secondFlag);

    void attachTo(Fragment fragment, int i, String tag, boolean addToBackStack);

    void destroy();

    void observeLinkState(Function1<? super Boolean, Unit> function1);

    void updateLinkState(DspLinkState dspLinkState, boolean flag);
}
