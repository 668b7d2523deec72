/*
 * Drives the IAP mock-debug bottom sheet. A debug flag decides whether payment mocking applies,
 * showSheet opens the sheet with the debug fragment, showErrorSheet swaps in the error fragment,
 * and dismissSheet closes it. Callbacks built here share this controller's inherited sheet
 * reference and resultCallback.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAPDebugErrorFragment;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAPDebugFragment;

import java.lang.ref.WeakReference;

public final class IapMockDebugController extends MockPaySheet {
    /**
     * Optional callback told of confirm, dismiss or submit by the sheet callbacks; when null,
     * outcomes are dropped.
     */
    public MockDebugErrorCallback resultCallback;

    @Override
    public boolean isMockDebugEnv() {
        StringBuilder sb = StringBuilderCache.obtain().append("isMockDebugEnvEnabled, canIAPPaymentMock:");
        sb.append(MinisDebugFlags.isIapMockEnabled());
        StringBuilderCache.release(sb);
        return MinisDebugFlags.isIapMockEnabled();
    }

    @Override
    public void showSheet(Activity activity) {
        // The static weak reference lets the fragment reach this controller without keeping it
        // alive.
        MinisIAPDebugFragment.controller = new WeakReference<>(this);
        MinisIAPDebugFragment minisIAPDebugFragment = new MinisIAPDebugFragment();
        minisIAPDebugFragment.sheetCallback = new IapSheetCallback(this, minisIAPDebugFragment);
        HostActivity hostActivity = TuxDialogHelper.resolveActivity(activity);
        FragmentManager supportFragmentManager;
        TuxSheet tuxSheet;
        // Without a host activity or fragment manager, nothing is shown and sheet becomes null,
        // which later makes showErrorSheet a no-op.
        if (hostActivity != null && (supportFragmentManager = hostActivity.getSupportFragmentManager()) != null) {
            TuxSheetBuilder builder = new TuxSheetBuilder(false, 0);
            builder.setMode(1);
            tuxSheet = builder.sheet;
            tuxSheet.contentFragment = minisIAPDebugFragment;
            tuxSheet.dismissListener = new SheetDismissListener(this, 1);
            tuxSheet.show(supportFragmentManager, "minis-MinisIAPOnlineMockDebug");
        } else {
            tuxSheet = null;
        }
        sheet = tuxSheet;
    }

    @Override
    public TuxSheet showErrorSheet() {
        MinisIAPDebugErrorFragment minisIAPDebugErrorFragment = new MinisIAPDebugErrorFragment();
        minisIAPDebugErrorFragment.errorCallback = new IapErrorSelectCallback(this, minisIAPDebugErrorFragment);
        // This needs showSheet to have produced a sheet. Otherwise the error fragment is built but
        // never shown, and null is returned.
        TuxSheet tuxSheet = sheet;
        if (tuxSheet != null) {
            tuxSheet.showContentFragment(minisIAPDebugErrorFragment, true, SheetTransition.SLIDE);
        }
        return sheet;
    }

    public final void dismissSheet(Fragment fragment) {
        if (fragment != null) {
            MinisSheetHelper.dismissFragment(fragment, new DismissOptions());
        }
        sheet = null;
    }
}
