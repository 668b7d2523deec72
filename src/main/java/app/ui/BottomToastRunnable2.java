/*
 * Shows one bottom toast on the activity, then a copy inside every live BaseSheet of the
 * activity's fragment manager and every AppCompatDialogFragment child of its last fragment. All
 * copies share the message, duration, style choice, type and position. Each new host is added to
 * the caller's hosts list, wrapped in a WeakReference. run brackets the work with TraceLogger
 * markers and rethrows only throwables that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import Y.ACListenerS123S0200000_24;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;
import com.ss.android.ugc.aweme.ToastHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomToastRunnable2 implements Runnable {
    public final Activity activity;
    public final List<WeakReference<ToastHost>> hosts;
    public final String message;
    public final long duration;
    public final boolean customTheme;
    public final int type;
    public final IntHolder positionHolder;
    public final ToastHelper helper;
    public final Function0<Unit> callback;

    public BottomToastRunnable2(Activity activity2, List<WeakReference<ToastHost>> list, String str, long j, boolean z, int i, IntHolder intHolder, ToastHelper toastHelper, Function0<Unit> function0) {
        this.activity = activity2;
        this.hosts = list;
        this.message = str;
        this.duration = j;
        this.customTheme = z;
        this.type = i;
        this.positionHolder = intHolder;
        this.helper = toastHelper;
        this.callback = function0;
    }

    public final void showBottomToast() {
        // Nothing is shown, and no host is recorded, unless the activity is neither finishing nor
        // destroyed and its decor view is attached. The next check also requires a non-zero width,
        // meaning the view has been laid out.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && this.activity.getWindow().getDecorView().isAttachedToWindow()) {
            if (this.activity.getWindow().getDecorView().getWidth() > 0) {
                BottomToastBuilder builder = new BottomToastBuilder(this.activity);
                BottomToastHost host = builder.host = new BottomToastHost(0);
                // Only a weak reference is kept, so the shared list does not by itself keep a host
                // reachable.
                CollectionUtils.addElement(new WeakReference<>(host), this.hosts);
                builder.setMessage(this.message);
                builder.setDuration(this.duration);
                // The default style is applied only when the caller did not ask for a custom
                // theme; the same rule is repeated for each dialog copy.
                if (!this.customTheme) {
                    builder.setStyle(R.style.x2);
                }
                // The activity toast gets a listener built with argument 10, and dialog copies get
                // one built with 11, both over the same helper and callback.
                ACListenerS123S0200000_24 listener = new ACListenerS123S0200000_24(this.helper, this.callback, 10);
                BottomToastHost builderHost = builder.host;
                builderHost.listener = listener;
                builderHost.type = this.type;
                // The position is read from the holder when the runnable runs, not when it was
                // built. A change to element made before run therefore takes effect.
                builder.setPosition(this.positionHolder.element);
                builder.show();
                // Also show the toast inside open sheets and dialogs so it stays visible above them.
                List<Fragment> fragments = new ArrayList<>();
                Activity activity2 = this.activity;
                // Both searches need a HostActivity; any other activity gets only the toast above.
                if (activity2 instanceof HostActivity) {
                    FragmentManager supportFragmentManager = ((HostActivity) activity2).getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        List<Fragment> list = supportFragmentManager.getFragments();
                        if (list != null) {
                            for (Fragment fragment : list) {
                                if (fragment instanceof BaseSheet) {
                                    fragments.add(fragment);
                                }
                            }
                        }
                    }
                }
                Activity activity3 = this.activity;
                if (activity3 instanceof HostActivity) {
                    FragmentManager supportFragmentManager = ((HostActivity) activity3).getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        List<Fragment> list = supportFragmentManager.getFragments();
                        if (list != null) {
                            // Only the last top-level fragment is searched for child dialogs; when
                            // this yields null the step is skipped.
                            Fragment fragment = ListUtils.lastOrNull(list);
                            if (fragment != null) {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                if (childFragmentManager != null) {
                                    List<Fragment> children = childFragmentManager.getFragments();
                                    if (children != null) {
                                        for (Fragment child : children) {
                                            if (child instanceof AppCompatDialogFragment) {
                                                fragments.add(child);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                for (Fragment fragment2 : fragments) {
                    // The cast requires each collected fragment to be a DialogFragment. For the
                    // BaseSheet entries, this depends on BaseSheet's own type.
                    DialogFragment dialogFragment = (DialogFragment) fragment2;
                    // Fragments that are no longer alive are skipped, with no toast and no host
                    // entry.
                    if (FragmentUtils.isFragmentAlive(dialogFragment)) {
                        BottomToastBuilder fragmentBuilder = new BottomToastBuilder(dialogFragment);
                        BottomToastHost fragmentHost = fragmentBuilder.host = new BottomToastHost(0);
                        CollectionUtils.addElement(new WeakReference<>(fragmentHost), this.hosts);
                        fragmentBuilder.setMessage(this.message);
                        fragmentBuilder.setDuration(this.duration);
                        if (!this.customTheme) {
                            fragmentBuilder.setStyle(R.style.x2);
                        }
                        Dialog dialog = dialogFragment.getDialog();
                        Window window;
                        View decorView;
                        // The dialog window's decor view becomes the anchor view of the copy; with
                        // no dialog or no window the anchor is null.
                        if (dialog != null && (window = dialog.getWindow()) != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        BottomToastHost anchoredHost = fragmentBuilder.host;
                        anchoredHost.anchorView = decorView;
                        anchoredHost.listener = new ACListenerS123S0200000_24(this.helper, this.callback, 11);
                        anchoredHost.type = this.type;
                        fragmentBuilder.setPosition(this.positionHolder.element);
                        fragmentBuilder.show();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ToastHelper@5030.showBottomToast$3$1");
        try {
            showBottomToast();
        } catch (Throwable th) {
            // Throwables the filter marks ignorable are swallowed, so the posted task ends
            // quietly. Any other throwable is rethrown, and the end marker below is then not
            // reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ToastHelper@5030.showBottomToast$3$1");
    }
}
