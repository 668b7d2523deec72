/*
 * Error callback for a BottomActionAssem that shows the throwable as an error in the assem's
 * context and then closes the hosting sheet. It returns Unit so it can serve as a Function1
 * consumer.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCloseHandler extends FunctionLambda implements Function1 { public final BottomActionAssem assem;
    @Override
    public final Object invoke(Object o) {
        Throwable e = (Throwable) o;
        BottomActionAssem bottomActionAssem = this.assem;
        ErrorToaster.showErrorSafe(bottomActionAssem.getContext_2(), e);
        Fragment parentFragment = FragmentUtils2.getFragment(bottomActionAssem);
        // If the parent fragment is missing or of any other type, the message still shows but
        // nothing closes.
        if (parentFragment instanceof LiveSheetFragment) {
            LiveSheetFragment liveSheetFragment = (LiveSheetFragment) parentFragment;
            if (liveSheetFragment != null) {
                liveSheetFragment.close();
            }
        }
        return Unit.INSTANCE;
    }

    public ErrorCloseHandler(BottomActionAssem bottomActionAssem) {
        // Arity 1 matches Function1.
        super(1);
        this.assem = bottomActionAssem;
    }
}
