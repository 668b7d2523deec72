/*
 * Shows shop policies in a sheet and suspends the calling coroutine until the waiter stored for
 * the policies fragment completes.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPolicy;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.PoliciesFragment;

import java.util.List;

import kotlin.Unit;

public final class PoliciesSheetLauncher {
    public static Object showPolicies(FragmentManager fragmentManager, List list, String str, SuspendContinuation continuation) {
        // Without a fragment manager nothing is shown and the caller resumes at once with Unit.
        if (fragmentManager == null) {
            return Unit.INSTANCE;
        }
        CancellableWaiter cancellableWaiter = new CancellableWaiter<>(ContinuationHelper.wrap(continuation));
        // The waiter is stored in a static field, so only one is held at a time; a second call
        // replaces the first caller's waiter.
        PoliciesFragment.cancellable = cancellableWaiter;
        // Every list element must be a ShopPolicy, or the copy into the array throws.
        ShopPolicy[] array = (ShopPolicy[]) list.toArray(new ShopPolicy[0]);
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        sheetConfig7.setState(1);
        int sheetHeight = (int) ScreenUtils6.getSheetHeight();
        sheetConfig7.sheet.fixedHeightPx = sheetHeight;
        Fragment policiesFragment = new PoliciesFragment();
        Bundle bundle = new Bundle();
        ViewUtils5.putArray(bundle, "data", array);
        ViewUtils5.putString("id", str, bundle);
        policiesFragment.setArguments(bundle);
        TuxSheet sheet = sheetConfig7.sheet;
        sheet.contentFragment = policiesFragment;
        sheet.useAltSheetLayout = false;
        sheet.show(fragmentManager, "CommercePoliciesFragment");
        Object result = cancellableWaiter.getResult();
        // If the waiter is not yet complete, the suspended marker is returned so the coroutine
        // waits. Otherwise the call finishes with Unit.
        if (result == SuspendMarkers.getCoroutineSuspended()) {
            ContinuationUtils.probeSuspended(continuation);
        }
        return result == SuspendMarkers.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
