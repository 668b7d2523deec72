/*
 * Wraps another FragmentManager and passes nearly every call on to it, leaving arguments and
 * results untouched, so the wrapper can stand wherever a FragmentManager is expected. Only LJLJLJ
 * adds behavior. There, an Exception from the delegate is caught and described with the current
 * activity's class name, both arguments and the stack trace. The description is sent through
 * EventLogger as a fragment_crash_log event and echoed to standard error, and the call then
 * returns normally. The only field this wrapper adds is the reference to the delegate.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * 代理 FragmentManager；LJLJLJ 出现异常时不抛出，改为上报日志
 */
public class LoggingFragmentManager extends FragmentManager {
    /**
     * Set at construction with no null check, so a null delegate shows up as a
     * NullPointerException on the first forwarded call. In LJLJLJ that exception is caught and
     * logged like any other.
     */
    public final FragmentManager delegate;

    public LoggingFragmentManager(FragmentManager delegate) {
        this.delegate = delegate;
    }

    /**
     * Errors such as OutOfMemoryError are not Exceptions and still propagate. Every Exception from
     * the delegate stops here, and the caller carries on as though the call had returned normally.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJLJLJ(int newState, boolean always) {
        try {
            this.delegate.LJLJLJ(newState, always);
        } catch (Exception e) {
            // 吞掉异常，只上报现场信息
            try {
                // Reporting sits in its own try, so a failure while gathering or sending the
                // report is swallowed as well, and no Exception leaves this method. The name stays
                // empty when ActivityTracker reports no current activity, so the report still
                // carries the currentActivity key.
                String activityName = "";
                Activity currentActivity = ActivityTracker.getCurrentActivity();
                if (currentActivity != null) {
                    activityName = currentActivity.getClass().getName();
                }
                // First payload: both arguments boxed, the activity class name, and the full stack
                // trace from Log.getStackTraceString. For newState 5 and always false, it records
                // false, 5, the class name and the trace text.
                EventParams params = new EventParams();
                params.data.put("always", Boolean.valueOf(always));
                params.data.put("newState", Integer.valueOf(newState));
                params.data.put("currentActivity", activityName);
                params.data.put("errorMsg", Log.getStackTraceString(e));
                // Turned into text so the whole description can travel as one errorDesc string
                // inside the second payload.
                String errorDesc = params.toJson().toString();

                // The event payload repeats always at the top level beside the serialized
                // description, so that flag can be read without parsing errorDesc. newState
                // appears only inside errorDesc.
                EventParams descParams = new EventParams();
                descParams.data.put("errorDesc", errorDesc);
                descParams.data.put("always", Boolean.valueOf(always));
                EventLogger.logEvent("fragment_crash_log", "", descParams.toJson());
                // The standard-error echo runs after logEvent, so if logging throws, these lines
                // are skipped too.
                System.err.println("always ---> " + always);
                System.err.println("fragment_crash_log ---> " + errorDesc);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * From here on, each override hands its arguments to the delegate unchanged and returns its
     * result as is. Exceptions are not caught, so unlike in LJLJLJ they reach the caller.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJIJI(boolean flag, Configuration configuration) {
        this.delegate.LJIJI(flag, configuration);
    }

    /**
     * The boolean comes entirely from the delegate; the wrapper makes no decision of its own about
     * the menu item.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJIJJ(MenuItem menuItem) {
        return this.delegate.LJIJJ(menuItem);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJIJJLI() {
        this.delegate.LJIJJLI();
    }

    /**
     * The same Menu and MenuInflater objects reach the delegate, so any change it makes to them is
     * visible to the caller.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJIL(Menu menu, MenuInflater menuInflater) {
        return this.delegate.LJIL(menu, menuInflater);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJ() {
        this.delegate.LJJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJI() {
        this.delegate.LJJI();
    }

    /**
     * Flags are forwarded exactly as received; nothing here sets defaults or flips them.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIFFI(boolean flag) {
        this.delegate.LJJIFFI(flag);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJII(boolean first, boolean second) {
        this.delegate.LJJII(first, second);
    }

    /**
     * The fragment is not checked for null or ownership here; any such check is up to the
     * delegate.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIII(Fragment fragment) {
        this.delegate.LJJIII(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJJIIJZLJL(MenuItem menuItem) {
        return this.delegate.LJJIIJZLJL(menuItem);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIIZ(Menu menu) {
        this.delegate.LJJIIZ(menu);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIJ() {
        this.delegate.LJJIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIJIIJI(boolean first, boolean second) {
        this.delegate.LJJIJIIJI(first, second);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJJIJIIJIL(Menu menu) {
        return this.delegate.LJJIJIIJIL(menu);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIJIL() {
        this.delegate.LJJIJIL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIJL() {
        this.delegate.LJJIJL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIJLIJ() {
        this.delegate.LJJIJLIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJIZ() {
        this.delegate.LJJIZ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJJ() {
        this.delegate.LJJJ();
    }

    /**
     * Anything dumped is written by the delegate to the given writer. The wrapper adds no lines of
     * its own, so dump output does not show the wrapping.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJJJI(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        this.delegate.LJJJI(str, fileDescriptor, printWriter, strArr);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJJJ(FragmentRecord fragmentRecord, boolean flag) {
        this.delegate.LJJJJ(fragmentRecord, flag);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJJJJIZL(boolean flag) {
        return this.delegate.LJJJJIZL(flag);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJJJJ(FragmentRecord fragmentRecord, boolean flag) {
        this.delegate.LJJJJJ(fragmentRecord, flag);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJJJJL() {
        return this.delegate.LJJJJL();
    }

    /**
     * The Fragment returned is the delegate's own answer, neither checked nor replaced. The same
     * holds for the lookups that follow.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJJJLI(String str) {
        return this.delegate.LJJJJLI(str);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJJJZ(int id) {
        return this.delegate.LJJJJZ(id);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJJJZI(String str) {
        return this.delegate.LJJJJZI(str);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJJLIIL(String str) {
        return this.delegate.LJJJLIIL(str);
    }

    /**
     * The index is not range-checked here; whether an out-of-range value fails is up to the
     * delegate.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final BackStackItem LJJLI(int index) {
        return this.delegate.LJJLI(index);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final int LJJLIIIIJ() {
        return this.delegate.LJJLIIIIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final ViewFinder LJJLIIIJ() {
        return this.delegate.LJJLIIIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJLIIIJILLIZJL(Bundle bundle, String str) {
        return this.delegate.LJJLIIIJILLIZJL(bundle, str);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final FragmentCreator LJJLIIIJJIZ() {
        return this.delegate.LJJLIIIJJIZ();
    }

    /**
     * The wildcard host is returned just as the delegate returns it, so callers see the delegate's
     * host and not one tied to this wrapper.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final FragmentHostBridge<?> LJJLIIIJLJLI() {
        return this.delegate.LJJLIIIJLJLI();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final LayoutInflater.Factory2 LJJLIIIJLLLLLLLZ() {
        return this.delegate.LJJLIIIJLLLLLLLZ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final FragmentStateList LJJLIIJ() {
        return this.delegate.LJJLIIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJLIL() {
        return this.delegate.LJJLIL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment LJJLJ() {
        return this.delegate.LJJLJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final FragmentPolicy LJJLJLI() {
        return this.delegate.LJJLJLI();
    }

    /**
     * Whatever store the delegate returns for this fragment is handed back, so this wrapper keeps
     * no stores of its own.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final ViewModelStore LJJLL(Fragment fragment) {
        return this.delegate.LJJLL(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJZ() {
        this.delegate.LJJZ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJZZI(Fragment fragment) {
        this.delegate.LJJZZI(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJJZZIII(Fragment fragment) {
        this.delegate.LJJZZIII(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJL() {
        return this.delegate.LJL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLIL(Fragment fragment) {
        return this.delegate.LJLIL(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLILLLLZI(Fragment fragment) {
        return this.delegate.LJLILLLLZI(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLJI() {
        return this.delegate.LJLJI();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLJJI() {
        return this.delegate.LJLJJI();
    }

    /**
     * Delegating toString makes the wrapper describe itself as the delegate, so log output cannot
     * tell the two apart.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LIZJ(a record) {
        this.delegate.LIZJ(record);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final FragmentStateRecord LIZLLL(Fragment fragment) {
        return this.delegate.LIZLLL(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJ(FragmentCommand fragmentCommand) {
        this.delegate.LJ(fragmentCommand);
    }

    /**
     * The listener is handed straight to the delegate. With no listener field of its own, the
     * wrapper relies on the delegate for whatever is done with it.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJFF(BackStackListener backStackListener) {
        this.delegate.LJFF(backStackListener);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJI(Fragment fragment) {
        this.delegate.LJI(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final int LJII() {
        return this.delegate.LJII();
    }

    /**
     * The host, view finder and fragment go only to the delegate, and the wrapper stores none of
     * them. Later queries such as LJJLIIIJLJLI therefore also answer from the delegate.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJIIIIZZ(FragmentHostBridge<?> fragmentHost, ViewFinder viewFinder, Fragment fragment) {
        this.delegate.LJIIIIZZ(fragmentHost, viewFinder, fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJIIIZ(Fragment fragment) {
        this.delegate.LJIIIZ(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final PendingTransaction LJIIJ() {
        return this.delegate.LJIIJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJIIJJI() {
        return this.delegate.LJIIJJI();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final FragmentStateRecord LJIILL(Fragment fragment) {
        return this.delegate.LJIILL(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJIILLIIL(Fragment fragment) {
        this.delegate.LJIILLIIL(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJIIZILJ() {
        this.delegate.LJIIZILJ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJIJ() {
        this.delegate.LJIJ();
    }

    /**
     * The string array and request code pass through as given; the wrapper neither copies the
     * array nor checks the code.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJLJJL(Fragment fragment, String[] strArr, int requestCode) {
        this.delegate.LJLJJL(fragment, strArr, requestCode);
    }

    /**
     * The Intent and Bundle are passed by reference, not copied, so the delegate sees the caller's
     * own objects.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJLJJLL(Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        this.delegate.LJLJJLL(fragment, intent, requestCode, bundle);
    }

    /**
     * The throws clause is needed because the call goes to the same FragmentManager method on the
     * delegate. Its checked SendIntentException must be declared or caught here, and it is passed
     * on untouched.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJLJL(Fragment fragment, IntentSender intentSender, int requestCode, Intent intent, int mask, int values, int extra, Bundle bundle) throws IntentSender.SendIntentException {
        this.delegate.LJLJL(fragment, intentSender, requestCode, intent, mask, values, extra, bundle);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJLJLLL() {
        this.delegate.LJLJLLL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJLLI(FragmentStateRecord fragmentStateRecord) {
        this.delegate.LJLLI(fragmentStateRecord);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJLLILLLL() {
        this.delegate.LJLLILLLL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LJLLJ(int id, String str) {
        this.delegate.LJLLJ(id, str);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLLL() {
        return this.delegate.LJLLL();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLLLL(int id) {
        return this.delegate.LJLLLL(id);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJLZ(int id, String str) {
        return this.delegate.LJLZ(id, str);
    }

    /**
     * Both lists are passed by reference, so any change the delegate makes to records or flags is
     * visible to the caller after the call returns.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final boolean LJZ(ArrayList<a> records, ArrayList<Boolean> flags, String str, int id, int mode) {
        return this.delegate.LJZ(records, flags, str, id, mode);
    }

    /**
     * The Bundle is the caller's own object, so anything the delegate writes into it stays there
     * for the caller.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LJZI(Bundle bundle, Fragment fragment, String str) {
        this.delegate.LJZI(bundle, fragment, str);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LL(Fragment fragment) {
        this.delegate.LL(fragment);
    }

    /**
     * As with the other BackStackListener call, the listener object passes through to the delegate
     * untouched.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LLD(BackStackListener backStackListener) {
        this.delegate.LLD(backStackListener);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LLFF(Fragment fragment) {
        this.delegate.LLFF(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LLFFF(Parcelable parcelable) {
        throw null;
    }

    /**
     * The Parcelable is returned exactly as the delegate produced it; the wrapper adds nothing.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final Parcelable LLFZ() {
        return this.delegate.LLFZ();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final Fragment.SavedState LLIFFJFJJ(Fragment fragment) {
        return this.delegate.LLIFFJFJJ(fragment);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LLII() {
        this.delegate.LLII();
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LLIIII(Fragment fragment, boolean flag) {
        this.delegate.LLIIII(fragment, flag);
    }

    /**
     * The Lifecycle.State is passed through unchanged; the wrapper sets no limit of its own on
     * which state may be applied.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LLIIIL(Fragment fragment, Lifecycle.State state) {
        this.delegate.LLIIIL(fragment, state);
    }

    @Override // androidx.fragment.app.FragmentManager
    public final void LLIIIZ(Fragment fragment) {
        this.delegate.LLIIIZ(fragment);
    }

    /**
     * Like every forwarder here, this adds no state and no handling, so it behaves just like
     * calling the delegate directly.
     */
    @Override // androidx.fragment.app.FragmentManager
    public final void LLIIJLIL(Fragment fragment) {
        this.delegate.LLIIJLIL(fragment);
    }
}
