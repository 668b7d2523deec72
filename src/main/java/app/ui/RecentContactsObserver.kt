/*
 * Reacts to each new contact list by pushing a snapshot to the chat controller and building a
 * reordered copy for the dialog's contact adapter. In that copy, users named in the share params'
 * extras are moved to the front: first those in select_uid_list, and otherwise the one in
 * selected_uid. For a non-empty list it may also schedule a scroll to a hint row, sends the
 * dialog's share package, and acts on the no-result view when search is hidden.
 */
package app.ui

import app.runnable.DialogActionRunnable
import app.runnable.ScrollToIndexRunnable
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel
import java.util.ConcurrentModificationException

class RecentContactsObserver<T>(
    val dialog: MoreSharePanel,
    val viewModel: ShareDialogViewModel,
) : Observer<T> {
    override fun onChanged(value: T) {
        // A null value yields a null snapshot and an empty sorted list; a value that is not a
        // collection throws ClassCastException here.
        val list = value as Collection<*>?

        val snapshot: List<Any?>? = try {
            // Copying can throw ConcurrentModificationException if the source changes during the
            // copy; the diff event then gets an empty list instead of the call failing.
            list?.toList()
        } catch (e: ConcurrentModificationException) {
            emptyList()
        }

        dialog.chatController?.updateItems(ShareContactsDiffEvent(snapshot, null))

        val sorted = ArrayList<Any?>(list ?: emptyList<Any?>())

        // Pre-select contacts from extras (selected_uid or select_uid_list)
        val params = viewModel.params
        var preSelected = false

        val selectedUidList = params.extras.getString("select_uid_list")
        val selectedUids = if (selectedUidList != null) selectedUidList.split(",") else null

        // Each match is moved to index 0 in turn, so later uids end up ahead of earlier ones: with
        // "a,b" the order becomes b, a, then the rest. Any match removes selected_uid, so the
        // single-uid path is skipped now and on later updates.
        if (selectedUids != null) {
            for (uid in selectedUids) {
                var matched: IMUser? = null
                for (item in sorted) {
                    if (item is IMUser && item.getUid() == uid) {
                        matched = item
                        break
                    }
                }
                if (matched != null) {
                    sorted.remove(matched)
                    ListProtector.add(sorted, 0, matched)
                    viewModel.markSelected(listOf(matched))
                    params.extras.remove("selected_uid")
                    preSelected = true
                }
            }
        }

        if (!preSelected) {
            val singleUid = params.extras.getString("selected_uid")
            if (ConversationIdUtils.isValidId(singleUid) && singleUid != null) {
                var matched: IMUser? = null
                for (item in sorted) {
                    if (item is IMUser && item.getUid() == singleUid) {
                        matched = item
                        break
                    }
                }
                if (matched != null) {
                    val user = matched
                    // For type 3 or 0, a clone with type -1 goes to the front while the original
                    // stays in place, so that user appears twice; other types are simply moved.
                    // markSelected still receives the original.
                    if (user.getType() == 3 || user.getType() == 0) {
                        val proxy = user.clone()
                        proxy.type = -1
                        ListProtector.add(sorted, 0, proxy)
                    } else {
                        sorted.remove(matched)
                        ListProtector.add(sorted, 0, matched)
                    }
                    viewModel.markSelected(listOf(matched))
                    params.extras.remove("selected_uid")
                }

                // Runs whenever selected_uid is valid, whether or not it matched: an unset or
                // empty contacts LiveData together with the from_open_platform extra sets
                // openPlatformFlag.
                val contactsNow = viewModel.contactsLiveData.value
                val isEmpty = contactsNow == null || contactsNow.isEmpty()
                if (isEmpty && params.extras.getBoolean("from_open_platform")) {
                    viewModel.openPlatformFlag.value = true
                }
            }
        }

        dialog.contactListAdapter().applySnapshot()

        if (sorted.isEmpty()) {
            // The !! throws if the layout has no tm8 view; the old and new visibility are reported
            // to ViewVisibilityTracker.
            val noResultView = dialog.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.tm8)!!
            val oldVisibility = noResultView.visibility
            noResultView.visibility = View.GONE
            ViewVisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, noResultView)
        } else {
            dialog.contactListAdapter().initializeStateMachine(sorted)
            val highlightIndex = IntHolder()
            highlightIndex.element = -1

            if (dialog.showShareHint) {
                val size = sorted.size
                var idx = 0
                while (idx < size) {
                    // Every item is cast to IMContact, so a non-contact entry throws. The stored
                    // value is one past the index of the first type-17 contact; for example, a
                    // match at index 2 stores 3.
                    val oc = ListProtector.get(sorted, idx) as IMContact
                    if (oc.type == 17) {
                        highlightIndex.element = idx + 1
                        break
                    }
                    idx++
                }
            }

            if (highlightIndex.element != -1) {
                // The runnable is stored in dialog.scrollRunnable and posted on the efn view with
                // a 100 ms delay.
                val runnable = ScrollToIndexRunnable(dialog, highlightIndex, 83)
                dialog.scrollRunnable = runnable
                val recyclerView = dialog.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.efn)
                HandlerHook.viewPostDelay(recyclerView, runnable, 100L)
            }

            // Runs on every non-empty update, sending the dialog's share package together with the
            // current uid.
            val sender = InternalShareApiProvider.get().sender
            val packageToSend = dialog.sharePackage
            sender.sendShare(packageToSend, ServiceLocator.instance.currentUid)

            if (dialog.hideSearch) {
                val noResult = dialog.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.tm8)
                noResult?.stateController(DialogActionRunnable(dialog, 64))
            }
        }
    }
}
