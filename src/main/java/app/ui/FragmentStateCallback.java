/*
 * Three-argument callback that ignores its first argument, unboxes the second and third as back
 * and close flags, and passes them to the fragment's DialogStateUpdater when one is attached,
 * returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkFragment;

import kotlin.Unit;

public final class FragmentStateCallback extends LambdaBase implements SuspendFunction3 {
    public final PcsThirdPartyLinkFragment fragment;

    public FragmentStateCallback(PcsThirdPartyLinkFragment pcsThirdPartyLinkFragment) {
        super(3);
        this.fragment = pcsThirdPartyLinkFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException during unboxing.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        DialogStateUpdater dialogStateUpdater = fragment.stateUpdater;
        // Without an attached updater the call changes nothing.
        if (dialogStateUpdater != null) {
            dialogStateUpdater.invoke(Boolean.valueOf(booleanValue), Boolean.valueOf(booleanValue2));
        }
        return Unit.INSTANCE;
    }
}
