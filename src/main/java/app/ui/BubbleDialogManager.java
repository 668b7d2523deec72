/*
 * Tracks open dialogs and dialog fragments in four sets, splitting each kind into plain entries
 * and sheet-like entries, and reports visibility to listeners and through channelNotifier.
 * addDialog and addFragment classify and store an entry, and removeDialog and removeFragment
 * remove it. Each of them pushes either the sheet state or the dialog state, then gives every
 * listener the combined count for that kind. dismissAll closes everything behind a cached setting
 * and reports zero counts. The visibility checks combine the dialogCount and sheetCount counters
 * with whether any stored Dialog is showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.design.resource.theme.LiveThemeAwareDialogFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveQuizDialogCloseDegradeSetting;
import com.bytedance.android.livesdk.notify.BusinessAvoidConflictNotifyService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BubbleDialogManager {
    /**
     * Dialogs that did not qualify as tracked; these feed hasVisibleDialog and notifyDialogState.
     */
    public final Set<DialogInterface> dialogs = new HashSet();
    /**
     * Fragments that are not sheets; these also feed hasVisibleDialog.
     */
    public final Set<DialogFragment> fragments = new HashSet();
    /**
     * Holds any TuxSheet, and any LiveThemeAwareDialogFragment whose isSheet() was true when it
     * was added; these drive the sheet notifications.
     */
    public final Set<DialogFragment> sheets = new HashSet();
    /**
     * Dialogs that, when added, were a TrackedDialog3 with isReady() true or a TrackedDialog2 with
     * shouldTrack() true; they are handled with the sheets.
     */
    public final Set<DialogInterface> trackedDialogs = new HashSet();
    public final Map<String, DialogInterface> dialogsByTag = new HashMap();

    /**
     * dialogCount and sheetCount are only read in this class; a positive value forces the matching
     * state to visible whatever the sets hold.
     */
    public int dialogCount = 0;
    public int sheetCount = 0;
    /**
     * Changes only while quiz intercept is enabled; see setGuideEnabled.
     */
    public boolean guideEnabled;
    /**
     * Null entries are allowed, and every notification loop here skips them.
     */
    public final List<DialogCountListener> listeners = new LinkedList();

    /**
     * When this is null, both notify methods return early, but the sets and listeners are still
     * updated.
     */
    public ChannelNotifier channelNotifier;

    /**
     * A fragment whose getDialog() is null counts as showing, so one whose dialog is not created
     * yet keeps the result true; a null or empty set gives false.
     */
    public static boolean isAnyFragmentShowing(Set<DialogFragment> set) {
        if (set != null && !set.isEmpty()) {
            for (DialogFragment dialogFragment : set) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog == null || dialog.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only entries that are android.app.Dialog can count, so other DialogInterface implementations
     * never make this true.
     */
    public static boolean isAnyDialogShowing(Set<DialogInterface> set) {
        if (set != null && !set.isEmpty()) {
            for (DialogInterface dialogInterface : set) {
                if (dialogInterface instanceof Dialog) {
                    if (((Dialog) dialogInterface).isShowing()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The dialog is classified once, when it is added; removeDialog later finds it by checking
     * which set contains it.
     */
    public final void addDialog(DialogInterface dialog) {
        if (dialog == null) {
            return;
        }
        // Example: a TrackedDialog3 whose isReady() is false falls through to the plain dialogs
        // set and notifies the dialog state, not the sheet state.
        if ((dialog instanceof TrackedDialog3 && ((TrackedDialog3) dialog).isReady()) ||
            (dialog instanceof TrackedDialog2 && ((TrackedDialog2) dialog).shouldTrack())) {
            this.trackedDialogs.add(dialog);
            this.notifySheetState();
        } else {
            this.dialogs.add(dialog);
            this.notifyDialogState();
        }
        // Listeners get the total of both dialog sets, e.g. two plain dialogs plus one tracked
        // dialog give 3. A HashSet ignores duplicates, so adding the same dialog twice leaves the
        // count unchanged.
        for (DialogCountListener listener : listeners) {
            if (listener != null) {
                listener.onDialogCountChanged(this.dialogs.size() + this.trackedDialogs.size());
            }
        }
    }

    public final void addFragment(DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        // Any other fragment, including a LiveThemeAwareDialogFragment whose isSheet() is false,
        // goes to fragments and notifies the dialog state.
        if (dialogFragment instanceof TuxSheet || (dialogFragment instanceof LiveThemeAwareDialogFragment
                && ((LiveThemeAwareDialogFragment) dialogFragment).isSheet())) {
            this.sheets.add(dialogFragment);
            this.notifySheetState();
        } else {
            this.fragments.add(dialogFragment);
            this.notifyDialogState();
        }
        // This count is fragments plus sheets only; the dialog sets are reported separately.
        for (DialogCountListener listener : this.listeners) {
            if (listener != null) {
                listener.onFragmentCountChanged(this.fragments.size() + this.sheets.size());
            }
        }
    }

    /**
     * Closes every tracked dialog and fragment, but only while the cached designFlag is true. Any
     * throwable is swallowed, so a failure partway through can leave later sets uncleared and the
     * listeners unnotified.
     */
    public final void dismissAll() {
        try {
            LiveDialogConfig instance = StaticInstanceHolder.instance;
            // The setting is read at most once; after primaryCached is set, designFlag keeps its
            // value. While hostEnvironment is null nothing is cached and designFlag keeps its
            // current value.
            if (!instance.primaryCached && instance.hostEnvironment != null) {
                instance.hostEnvironment.getClass();
                // designFlag is the inverse of the degrade setting, so a true setting makes
                // dismissAll return without closing anything.
                instance.designFlag = !(LiveQuizDialogCloseDegradeSetting.INSTANCE.getValue());
                instance.primaryCached = true;
            }
            if (!instance.designFlag) {
                return;
            }
            if (!this.dialogs.isEmpty()) {
                // Iterating over a copy means anything that removes from this set during cancel()
                // cannot break the loop.
                for (DialogInterface di : new HashSet<>(this.dialogs)) {
                    di.cancel();
                }
                // The set is cleared explicitly, so it ends empty whether or not cancel() led back
                // to removeDialog.
                this.dialogs.clear();
            }
            if (!this.trackedDialogs.isEmpty()) {
                for (DialogInterface di : new HashSet<>(this.trackedDialogs)) {
                    di.cancel();
                }
                this.trackedDialogs.clear();
            }

            // Zero is sent directly rather than recounted, because both dialog sets were just
            // cleared.
            for (DialogCountListener listener : this.listeners) {
                if (listener != null) {
                    listener.onDialogCountChanged(0);
                }
            }

            if (!this.fragments.isEmpty()) {
                for (DialogFragment fragment : new HashSet<>(this.fragments)) {
                    // Fragments and sheets are closed with dismiss() rather than cancel().
                    fragment.dismiss();
                }
                this.fragments.clear();
            }

            if (!this.sheets.isEmpty()) {
                for (DialogFragment fragment : new HashSet<>(this.sheets)) {
                    fragment.dismiss();
                }
                this.sheets.clear();
            }

            for (DialogCountListener listener : this.listeners) {
                if (listener != null) {
                    listener.onFragmentCountChanged(0);
                }
            }
            // Both states are pushed last, after all four sets are empty; unless dialogCount or
            // sheetCount is positive, both report not visible.
            this.notifySheetState();
            this.notifyDialogState();
        } catch (Throwable t) {
            // Failures are ignored.
        }
    }

    /**
     * The state is visible when dialogCount is positive or any plain fragment or plain dialog is
     * showing. One AvoidConflictCallback per key of service.LLILLIZIL is passed, with that key as
     * a DataChannel, to service.lX under CardSlot.dialogState.
     */
    public final void notifyDialogState() {
        ChannelNotifier notifier = this.channelNotifier;
        if (notifier == null) {
            return;
        }
        boolean visible = this.dialogCount > 0 || this.hasVisibleDialog();
        BusinessAvoidConflictNotifyService service = notifier.service;
        for (Map.Entry<?, ?> entry : service.LLILLIZIL.entrySet()) {
            service.lX((DataChannel) entry.getKey(), CardSlot.dialogState, new AvoidConflictCallback(visible, 2));
        }
    }

    /**
     * Two values go to each DataChannel key. sheetState counts every sheet and tracked dialog,
     * while liveNonInputBottomSheet uses hasVisibleSheet, which skips SuppressibleDialog entries.
     * Example: if the only showing sheet implements SuppressibleDialog, the first value is true
     * and the second is false.
     */
    public final void notifySheetState() {
        ChannelNotifier notifier = this.channelNotifier;
        if (notifier == null) {
            return;
        }
        boolean hasVisible = this.sheetCount > 0 || isAnyFragmentShowing(this.sheets) || isAnyDialogShowing(this.trackedDialogs);
        BusinessAvoidConflictNotifyService service = notifier.service;
        for (Map.Entry<?, ?> entry : service.LLILLIZIL.entrySet()) {
            service.lX((DataChannel) entry.getKey(), CardSlot.sheetState, new AvoidConflictCallback(hasVisible, 2));
        }

        notifier = this.channelNotifier;
        boolean hasVisibleSheet = this.sheetCount > 0 || this.hasVisibleSheet();
        service = notifier.service;
        for (Map.Entry<?, ?> entry : service.LLILLIZIL.entrySet()) {
            service.lX((DataChannel) entry.getKey(), CardSlot.liveNonInputBottomSheet, new AvoidConflictCallback(hasVisibleSheet, 2));
        }
    }

    /**
     * Uses the same showing rules as the static helpers, including a null getDialog() counting as
     * showing, but skips entries that implement SuppressibleDialog.
     */
    public final boolean hasVisibleSheet() {
        Set<DialogFragment> sheets = this.sheets;
        if (sheets != null && !sheets.isEmpty()) {
            for (DialogFragment fragment : sheets) {
                if (!(fragment instanceof SuppressibleDialog)) {
                    Dialog dialog = fragment.getDialog();
                    if (dialog == null || dialog.isShowing()) {
                        return true;
                    }
                }
            }
        }
        Set<DialogInterface> tracked = this.trackedDialogs;
        if (tracked != null && !tracked.isEmpty()) {
            for (DialogInterface di : tracked) {
                if (!(di instanceof SuppressibleDialog) && di instanceof Dialog) {
                    if (((Dialog) di).isShowing()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks only at the plain sets; sheets and tracked dialogs are covered by hasVisibleSheet and
     * hasAnyVisible.
     */
    public final boolean hasVisibleDialog() {
        return isAnyFragmentShowing(this.fragments) || isAnyDialogShowing(this.dialogs);
    }

    /**
     * Checks all four sets, but ignores dialogCount, sheetCount and the SuppressibleDialog marker.
     */
    public final boolean hasAnyVisible() {
        return this.hasVisibleDialog() || isAnyFragmentShowing(this.sheets) || isAnyDialogShowing(this.trackedDialogs);
    }

    /**
     * Turning quiz intercept off hides the guide even while guideEnabled stays true.
     */
    public final boolean isGuideShowing() {
        return StaticInstanceHolder.instance.isQuizInterceptEnabled() && this.guideEnabled;
    }

    /**
     * Set membership picks the branch: a dialog that is not in trackedDialogs is removed from
     * dialogs, and the dialog state is notified even if the dialog was in neither set.
     */
    public final void removeDialog(DialogInterface dialog) {
        if (dialog == null) {
            return;
        }
        if (this.trackedDialogs.contains(dialog)) {
            this.trackedDialogs.remove(dialog);
            this.notifySheetState();
        } else {
            this.dialogs.remove(dialog);
            this.notifyDialogState();
        }
        for (DialogCountListener listener : this.listeners) {
            if (listener != null) {
                listener.onDialogCountChanged(this.dialogs.size() + this.trackedDialogs.size());
            }
        }
    }

    /**
     * Follows the same pattern as removeDialog, keyed on membership in sheets; listeners get
     * fragments plus sheets.
     */
    public final void removeFragment(DialogFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (this.sheets.contains(fragment)) {
            this.sheets.remove(fragment);
            this.notifySheetState();
        } else {
            this.fragments.remove(fragment);
            this.notifyDialogState();
        }
        for (DialogCountListener listener : this.listeners) {
            if (listener != null) {
                listener.onFragmentCountChanged(this.fragments.size() + this.sheets.size());
            }
        }
    }

    /**
     * Calls made while quiz intercept is disabled are dropped, so the previous value stays.
     */
    public final void setGuideEnabled(boolean enabled) {
        if (StaticInstanceHolder.instance.isQuizInterceptEnabled()) {
            this.guideEnabled = enabled;
        }
    }
}
