/*
 * Drives the IAA mock-debug bottom sheet. A debug flag decides whether mocking applies, showSheet
 * opens the sheet with the debug fragment, showErrorSheet swaps in the error fragment, and
 * dismissSheet closes it. Callbacks built here share this controller's inherited sheet reference
 * and resultCallback.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugErrorFragment;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugFragment;

import java.lang.ref.WeakReference;

public final class IaaMockDebugController extends MockPaySheet {
    /**
     * Optional listener told of confirm, dismiss or submit by the callbacks; when null, outcomes
     * are dropped.
     */
    public MockDebugErrorListener resultCallback;

    @Override
    public boolean isMockDebugEnv() {
        StringBuilder sb = StringBuilderCache.obtain().append("isMockDebugEnvEnabled, canIAAMock:");
        sb.append(MinisDebugFlags.isIaaMockEnabled());
        StringBuilderCache.release(sb);
        return MinisDebugFlags.isIaaMockEnabled();
    }

    @Override
    public void showSheet(Activity activity) {
        // The static weak reference lets the fragment reach this controller without keeping it
        // alive.
        MinisIAADebugFragment.controller = new WeakReference<>(this);
        MinisIAADebugFragment minisIAADebugFragment = new MinisIAADebugFragment();
        minisIAADebugFragment.sheetCallback = new IaaSheetCallback(this, minisIAADebugFragment);
        HostActivity hostActivity = ContextUtils.findHostActivity(activity);
        FragmentManager supportFragmentManager;
        TuxSheet tuxSheet;
        // Without a host activity or fragment manager, nothing is shown and sheet becomes null,
        // which later makes showErrorSheet a no-op.
        if (hostActivity != null && (supportFragmentManager = hostActivity.getSupportFragmentManager()) != null) {
            TuxSheetBuilder builder = new TuxSheetBuilder(false, 0);
            builder.setMode(1);
            tuxSheet = builder.sheet;
            tuxSheet.contentFragment = minisIAADebugFragment;
            tuxSheet.dismissListener = new SheetDismissListener(this, 0);
            tuxSheet.show(supportFragmentManager, "minis-MinisIAAOnlineMockDebug");
        } else {
            tuxSheet = null;
        }
        sheet = tuxSheet;
    }

    @Override
    public TuxSheet showErrorSheet() {
        MinisIAADebugErrorFragment minisIAADebugErrorFragment = new MinisIAADebugErrorFragment();
        minisIAADebugErrorFragment.errorCallback = new IaaErrorSelectCallback(this, minisIAADebugErrorFragment);
        // This needs showSheet to have produced a sheet. Otherwise the error fragment is built but
        // never shown, and null is returned.
        TuxSheet tuxSheet = sheet;
        if (tuxSheet != null) {
            tuxSheet.showContentFragment(minisIAADebugErrorFragment, true, SheetTransition.SLIDE);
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
