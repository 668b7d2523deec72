/*
 * Tracks page hosts as FragmentAttachListener records, held in a list of stacks plus an index
 * keyed by the host's hashCode. pushPageRecord appends records, while removePageRecord and
 * onPageDestroyed take them out and drop any stack left empty. findTopRecord scans newest to
 * oldest for a usable record. bindFragmentRecord attaches per-fragment entries and, under flags,
 * subscribes once to activity creation so StackClearingConsumer can wipe both collections.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PageStackRegistry {
    /**
     * Outer list holds stacks in push order, and each inner list holds records in push order, so
     * the last element is the newest. Copy-on-write iteration sees a snapshot, which lets the
     * loops below remove items while iterating.
     */
    public static final CopyOnWriteArrayList<CopyOnWriteArrayList<FragmentAttachListener>> pageStacks;
    /**
     * Index from page host hashCode to its record. getOrCreateRecord can add entries here that sit
     * in no stack.
     */
    public static final ConcurrentHashMap<Integer, FragmentAttachListener> recordsById;
    /**
     * Set at most once per cycle by bindFragmentRecord; StackClearingConsumer disposes it and sets
     * it back to null.
     */
    public static Disposable8 subscription;

    /**
     * A record counts as hidden only when its owner is a Fragment that FragmentVisibility reports
     * hidden. Non-fragment owners and cleared references count as visible and are returned at
     * once. With VisibilityFlag on, an active record is returned even when hidden. The result is
     * null when nothing qualifies or when an IndexOutOfBoundsException escapes the scan.
     */
    public static FragmentAttachListener findTopRecord() {
        try {
            CopyOnWriteArrayList<CopyOnWriteArrayList<FragmentAttachListener>> stack = pageStacks;
            // Starting the iterator at size makes previous() walk from the newest stack back to
            // the oldest.
            ListIterator<CopyOnWriteArrayList<FragmentAttachListener>> stackIter = stack.listIterator(stack.size());

            while (stackIter.hasPrevious()) {
                CopyOnWriteArrayList<FragmentAttachListener> pageStack = stackIter.previous();
                ListIterator<FragmentAttachListener> pageStackIter = pageStack.listIterator(pageStack.size());
                while (pageStackIter.hasPrevious()) {
                    boolean isHidden = false;
                    FragmentAttachListener item = pageStackIter.previous();

                    Object fragmentHost = item.ownerRef.get();
                    if (fragmentHost instanceof Fragment) {
                        Fragment fragmentRef = (Fragment) fragmentHost;
                        if (fragmentRef != null) {
                            isHidden = FragmentVisibility.isHidden(fragmentRef);
                        } else
                            isHidden = false;
                    }
                    if (VisibilityFlag.isEnabled()) {
                        if (item.isActive())
                            return item;
                        if (!isHidden)
                            return item;
                    } else {
                        if (!isHidden)
                            return item;
                    }
                }

            }
        } catch (IndexOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Reuses the indexed record for this host's hashCode when one exists; otherwise it creates one
     * that holds the host weakly.
     */
    public static void pushPageRecord(ecPageHost pageHost) {
        int pageHash = pageHost.hashCode();

        FragmentAttachListener existingRecord = recordsById.get(pageHash);

        if (existingRecord == null) {
            existingRecord = new FragmentAttachListener(pageHash, new WeakReference<>(pageHost));
        }

        // Append to the last stack unless there is none or the page asks for its own stack
        BaseBundle args;
        // A new stack is opened when there are no stacks yet, or when the host is a Fragment whose
        // arguments set in_single_stack to true. Otherwise the record joins the last stack. For
        // example, such a fragment starts its own stack even when three stacks already exist.
        if (!pageStacks.isEmpty() && (!(pageHost instanceof Fragment)
                || (args = ((Fragment) pageHost).getArguments()) == null
                || !args.getBoolean("in_single_stack"))) {
            List stackList = (List) ListUtils17.lastOrNull(pageStacks);
            if (stackList == null) {
                stackList = new ArrayList();
            }

            stackList.add(existingRecord);
            recordsById.put(pageHash, existingRecord);
            return;
        }

        CopyOnWriteArrayList<FragmentAttachListener> newStack = new CopyOnWriteArrayList<>();
        newStack.add(existingRecord);
        pageStacks.add(newStack);
        recordsById.put(pageHash, existingRecord);
    }

    /**
     * Removes every record with this hash from every stack and from the index, then drops stacks
     * left empty. With no stacks it does nothing.
     */
    public static void removePageRecord(int pageHash) {
        if (pageStacks.isEmpty())
            return;

        for (CopyOnWriteArrayList<FragmentAttachListener> stack : pageStacks) {
            for (FragmentAttachListener pageListener : stack) {
                if (pageListener.pageHash == pageHash) {
                    stack.remove(pageListener);
                    recordsById.remove(Integer.valueOf(pageHash));
                }
            }
            if (stack.isEmpty())
                pageStacks.remove(stack);
        }
    }

    /**
     * Returns null when the page host has been collected. Fragment entries are keyed by the
     * fragment's hashCode string, so binding the same fragment again replaces its entry and resets
     * it to active.
     */
    public static FragmentAttachListener bindFragmentRecord(WeakReference fragmentRef, WeakReference pageRef) {
        FragmentAttachListener existingRecord;
        Object pageHost = pageRef.get();

        if (pageHost != null) {
            existingRecord = getOrCreateRecord(pageHost.hashCode(), pageRef);

            if (existingRecord != null) {
                Fragment fragment = (Fragment) fragmentRef.get();

                if (fragment != null) {
                    Fragment parentFrag = fragment.getParentFragment();

                    String parentKey = parentFrag != null
                            ? Integer.valueOf(parentFrag.hashCode()).toString()
                            : null;

                    String fragmentKey = String.valueOf(fragment.hashCode());
                    existingRecord.fragmentRecords.put(
                            fragmentKey,
                            new FragmentRecord(parentKey, new WeakReference<>(fragment)));
                }
            }
        } else
            existingRecord = null;

        // The null check keeps this to a single subscription, made only when VisibilityFlag is on
        // and LazyKeyPair is off.
        if (VisibilityFlag.isEnabled() && !(Boolean) LazyKeyPair.enabled.getValue() && subscription == null) {
            subscription = (Disposable8) ActivityStack2.getInstance().observeOnCreate()
                    .subscribe(StackClearingConsumer.INSTANCE);
        }

        return existingRecord;
    }

    /**
     * Marks the fragment's entry inactive rather than removing it. Nothing happens when the page
     * or fragment has no record.
     */
    public static void markFragmentDetached(Fragment fragment, ecPageHost pageHost) {
        int pageHash = pageHost.hashCode();
        FragmentAttachListener existingRecord = recordsById.get(pageHash);

        if (existingRecord != null) {
            FragmentRecord record = existingRecord.findFragmentRecord(fragment.hashCode());
            if (record != null) {
                record.active = false;
            }
        }
    }

    /**
     * With no existing record and a null pageRef, the result is null. A newly created record is
     * indexed but not pushed onto any stack.
     */
    public static FragmentAttachListener getOrCreateRecord(int pageHash, WeakReference pageRef) {
        FragmentAttachListener existingRecord = recordsById.get(pageHash);
        if (existingRecord == null && pageRef != null) {
            existingRecord = new FragmentAttachListener(pageHash, pageRef);
            recordsById.put(pageHash, existingRecord);
        }
        return existingRecord;
    }

    /**
     * Always sets the matching records' state to ON_DESTORY. When VisibilityFlag is on and
     * ignoreVisibility is false, those records stay in their stacks and the index. Otherwise they
     * are removed as in removePageRecord.
     */
    public static void onPageDestroyed(ecPageHost pageHost, boolean ignoreVisibility) {
        if (pageStacks.isEmpty())
            return;

        int pageHash = pageHost.hashCode();

        for (CopyOnWriteArrayList<FragmentAttachListener> stack : pageStacks) {
            for (FragmentAttachListener pageListener : stack) {
                if (pageListener.pageHash == pageHash) {
                    pageListener.lifecycleState = PageLifecycleState.ON_DESTORY;
                    if (VisibilityFlag.isEnabled() && !ignoreVisibility)
                        continue;
                    stack.remove(pageListener);
                    recordsById.remove(Integer.valueOf(pageHash));
                }
            }
            if (stack.isEmpty())
                pageStacks.remove(stack);
        }
    }

    /**
     * Looks up the record by fragmentInstance's hash and stores a ContextKey built from the view's
     * hash and the hash of the fragment found from the view. It does nothing if any of these is
     * null or no record exists.
     */
    public static void bindViewToFragment(View viewInstance, Fragment fragmentInstance) {
        int pageHash;
        int viewHash;

        Fragment fragment = ViewTagHelper.findFragment(viewInstance);
        if (fragment != null && viewInstance != null && fragmentInstance != null) {
            int fragHash = fragmentInstance.hashCode();

            FragmentAttachListener pageListener = recordsById.get(fragHash);
            if (pageListener != null) {
                viewHash = viewInstance.hashCode();
                pageHash = fragment.hashCode();

                pageListener.viewKey = new ContextKey(viewHash, pageHash);
            }
        }
    }

    static {
        pageStacks = new CopyOnWriteArrayList<>();
        recordsById = new ConcurrentHashMap<>();
    }
}
