/*
 * Passes each accepted value to one of four handlers, chosen by the kind given at construction,
 * and gives payload, target, extra and label a different type in each branch. Kinds 0 to 3 cover
 * collection rename, personal-link resolution, opening a bulletin link and delete-status handling;
 * any other kind does nothing. Each handler casts the fields it reads, so the constructor
 * arguments must match the types its kind expects or a ClassCastException is thrown. Every handler
 * opens and closes a TraceSection with the same name.
 */
package Y

import app.ui.AlertDialogBuilder
import app.ui.CancellableContinuation4
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import app.ui.CollectionManageRequestWrapper
import app.ui.Consumer2
import com.ss.android.ugc.aweme.share.business.tcm.CheckTCMOrderDeleteStatusResp
import app.ui.DeleteFlowHelper
import app.ui.DeleteShareAction
import app.ui.DialogHelper2
import app.ui.DialogShower3
import app.ui.DialogUtils
import app.ui.EventBus3
import app.ui.HostActivity
import app.ui.LoadingDialog2
import app.ui.PreRequestCallback
import app.ui.ShareChannel3
import app.ui.ShareDeletePolicy
import app.ui.ShareInfoWithType
import app.ui.ToastBuilder3
import app.ui.TraceSection
import app.ui.VideoCollectionDetailChangeEvent
import app.ui.AwemeIdUtils
import app.ui.BulletinSubscriptionRepo
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.widget.TextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS51S1300000_12
import kotlin.jvm.internal.AwS574S0100000_12

/** Consumer whose behaviour is chosen by [kind]; each branch runs inside a trace section. */
class ActionConsumer7(
    private val payload: Any?,
    private var target: Any?,
    private var extra: Any?,
    private var label: String?,
    private val kind: Int
) : Consumer2 {

    /**
     * Uses label as the new name: stores it in the fragment's collection detail if there is one,
     * posts a change event, then posts the payload request wrapped with a null second argument. It
     * then shows a toast on extra and refreshes row 0 of the list and the title TextView, silently
     * skipping any step whose view, child or adapter is missing.
     */
    private fun renameCollection(value: Any?) {
        TraceSection.begin("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$1")
        val fragment = target as CollectionContentFragment
        val detail = fragment.getCollectionDetail()
        if (detail != null) {
            detail.name = label
        }
        // Reads the detail from the fragment again, so the event carries what the fragment holds
        // now, which may be null.
        val changeEvent = VideoCollectionDetailChangeEvent((target as CollectionContentFragment).getCollectionDetail())
        EventBus3.post(changeEvent)
        val wrapper = CollectionManageRequestWrapper(payload as CollectionManageRequest, null)
        EventBus3.post(wrapper)

        val toastActivity = extra as HostActivity?
        val toastBuilder = ToastBuilder3(toastActivity)
        toastBuilder.setTextRes(R.string.iv8)
        toastBuilder.show()

        val contentView = (target as CollectionContentFragment).view
        if (contentView != null) {
            val recycler = contentView.findViewById<RecyclerView>(R.id.dup)
            if (recycler != null) {
                val adapter = recycler.adapter
                // Only position 0 is refreshed; other rows keep their bound data.
                adapter?.notifyItemChanged(0)
            }
        }

        val titleView = (target as CollectionContentFragment).view
        if (titleView != null) {
            val titleText = titleView.findViewById<TextView>(R.id.oes)
            if (titleText != null) {
                titleText.text = label
            }
        }
        TraceSection.end("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$1")
    }

    /**
     * Resumes the caller suspended on target with the link passed in as value. For the "email"
     * channel, the result holds the share title of the User in extra (null without share info) and
     * label third; for any other channel, label goes second and the fixed 4 third. The
     * continuation is resumed only with success here.
     */
    private fun resolvePersonalLink(value: Any?) {
        TraceSection.begin("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$1")
        val link = value as String
        val continuation = target as CancellableContinuation4
        val channel = payload as ShareChannel3
        val result = if (channel.key() == "email") {
            val user = extra as User
            val shareInfo = user.shareInfo
            ShareInfoWithType(link, shareInfo?.shareTitle, label)
        } else {
            ShareInfoWithType(link, label, 4)
        }
        continuation.resumeWith(Result.success(result))
        TraceSection.end("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$1")
    }

    /**
     * A null dialog skips only the dismissal; label is still opened as a web URL, with payload as
     * Context and extra as the string map.
     */
    private fun openLinkInBulletin(value: Any?) {
        TraceSection.begin("BulletinBoardUtils@33ce.openLinkInBulletin\$3")
        val dialog = target as LoadingDialog2?
        if (dialog != null) {
            dialog.dismiss()
            DialogHelper2.dismiss(dialog)
        }
        BulletinSubscriptionRepo.openWebUrl(payload as Context, label, extra as Map<String, String>)
        TraceSection.end("BulletinBoardUtils@33ce.openLinkInBulletin\$3")
    }

    /**
     * Handles the status in value, with target as the Aweme and payload as the Context. Statuses
     * 2, 3 and 4 each show an alert with their own message and callback; any other status only
     * closes the trace.
     */
    private fun handleTcmDeleteStatus(value: Any?) {
        TraceSection.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1")
        val status = value as CheckTCMOrderDeleteStatusResp
        when (status.deleteStatus) {
            // If both checks pass, deletion waits for the compliance check, whose callback gets
            // the context, the Aweme, the action in extra, label and tag 6. Otherwise, for example
            // when hasPlayableContent is false, showDeleteFlow runs at once.
            1 -> {
                if (ShareDeletePolicy.hasPlayableContent(target as Aweme)) {
                    if (AwemeIdUtils.isOrderEligible(target as Aweme)) {
                        val service = ComplianceServiceProvider.getComplianceBusinessService()
                        service.checkAwemeCompliance(
                            target as Aweme,
                            AwS51S1300000_12(
                                payload as Context,
                                target as Aweme,
                                extra as DeleteShareAction,
                                label,
                                6
                            )
                        )
                        // This early return skips the end call at the bottom, so the section is
                        // closed here.
                        TraceSection.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1")
                        return
                    }
                }
                DeleteFlowHelper.showDeleteFlow(target as Aweme)
            }
            2 -> {
                val builder = AlertDialogBuilder(payload as Context)
                builder.setMessageRes(R.string.g6x)
                DialogUtils.show(
                    builder,
                    PreRequestCallback(
                        payload as Context,
                        target as Aweme,
                        extra as DeleteShareAction,
                        22
                    )
                )
                DialogShower3(builder).show()
            }
            3 -> {
                val builder = AlertDialogBuilder(payload as Context)
                builder.setMessageRes(R.string.g6q)
                // Statuses 3 and 4 use the same callback type and differ only in tag (800 or 802)
                // and message.
                DialogUtils.show(builder, AwS574S0100000_12(status, 800))
                DialogShower3(builder).show()
            }
            4 -> {
                val builder = AlertDialogBuilder(payload as Context)
                builder.setMessageRes(R.string.g6w)
                DialogUtils.show(builder, AwS574S0100000_12(status, 802))
                DialogShower3(builder).show()
            }
        }
        TraceSection.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1")
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> renameCollection(value)
            1 -> resolvePersonalLink(value)
            2 -> openLinkInBulletin(value)
            3 -> handleTcmDeleteStatus(value)
        }
    }
}
