/*
 * Handles clicks from several unrelated screens with one View.OnClickListener, choosing the
 * behaviour by the integer kind given at construction. The three untyped fields target, data and
 * extraObj are cast to different types in each branch, so a caller must pair kind with matching
 * objects or a cast throws ClassCastException. The six branches handle a bulletin list item click,
 * passing an authorized partner to a callback, removing an auth scope through a network call,
 * opening a settings route, starting a download, and copying text with a toast. Any other kind
 * does nothing.
 */
package Y

import android.view.View
import androidx.lifecycle.viewModelScope
import X.ApiCall2
import X.ApiConfig2
import X.AuthRemoveScopeCallback
import X.AutoShareType
import X.BulletinDownloadCoroutine
import X.BulletinEventReporter3
import X.BulletinFunctionSettingsParentItem
import X.BulletinTextItem
import X.BulletinViewHolder2
import X.ClipboardHelper2
import X.CellView
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.EmptyResult10
import X.ExceptionUtils
import X.IoScheduler2
import X.ItemListAdapter5
import X.MainScheduler
import X.ToastBuilder6
import X.ItemOpenCallback
import X.ValueBox
import X.isContextAlive
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingParentCell
import com.ss.android.ugc.aweme.setting.api.AuthListApi
import com.ss.android.ugc.aweme.setting.model.AuthScopeInfo
import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct
import com.ss.android.ugc.aweme.setting.model.RemoveAuthInfoScopeRequest
import com.ss.android.ugc.aweme.setting.model.SecondPartyPartnerAuth
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoListFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ExecutionException

/**
 * The fields are set once and read only in onClick. What each one holds depends entirely on kind.
 */
class ACListenerS100S0300000_28(
    val target: Any?,
    val data: Any?,
    val extraObj: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as BulletinViewHolder2
                val adapter = data as ItemListAdapter5
                val pos = holder.adapterPosition
                // adapterPosition is -1 when the holder is not bound to a position, for example
                // after its item was removed. The click is dropped so the list is never indexed
                // with -1.
                if (pos == -1) return
                val bulletinItemState = ListProtector.get(adapter.items, pos)
                val onItemListener = bulletinItemState.itemListener
                // A non-interactive item only reports a plain click. It skips the view binding and
                // the action below.
                if (!bulletinItemState.interactive) {
                    onItemListener?.onItemClick(bulletinItemState)
                    return
                }
                bulletinItemState.viewListener?.onBind(holder.imageView)
                if (onItemListener != null) {
                    // extraObj is passed on as the clicked view. After the listener acts, a
                    // pending image is set once and the flag is cleared, so a later click does not
                    // set it again.
                    onItemListener.onItemAction(extraObj as View?, bulletinItemState)
                    if (bulletinItemState.imagePending) {
                        holder.imageView.setImageResource(bulletinItemState.imageRes)
                        bulletinItemState.imagePending = false
                    }
                }
            }
            // Passes the struct and the partner auth to the fragment's callback. Both values may
            // be null, and nothing happens if no callback is set.
            1 -> {
                val fragment = target as AuthAppInfoListFragment
                val authorizedStruct = data as AuthorizedStruct?
                val secondPartyPartnerAuth = extraObj as SecondPartyPartnerAuth?
                fragment.partnerCallback?.onAuthorized(authorizedStruct, secondPartyPartnerAuth)
            }
            2 -> {
                val authScopeInfo = target as AuthScopeInfo
                // Without a scope name there is nothing to remove, so the click is ignored. A
                // missing partnerId is sent as an empty string.
                val scopeName = authScopeInfo.name ?: return
                val fragment2 = data as AuthAppInfoFragment
                val authorizedStruct2 = extraObj as AuthorizedStruct?
                val partnerId = AuthAppInfoFragment.partnerId ?: ""
                val authListViewModel = fragment2.getAuthListViewModel()
                val request = RemoveAuthInfoScopeRequest(
                    partnerId, listOf(scopeName)
                )
                val repository = authListViewModel.repository
                // The API is created on first use; without it an empty result is used
                val observable = try {
                    // The API is stored on the repository, so later clicks reuse it instead of
                    // building the service again.
                    if (repository.api == null) {
                        repository.api = pluggableSpi(IRetrofitFactory::class.java)
                            ?.create(ApiConfig2.baseUrl)
                            ?.create(AuthListApi::class.java)
                    }
                    repository.api?.removeAuthInfoScope(request)
                } catch (e: ExecutionException) {
                    // An ExecutionException while building or calling the API is converted and
                    // then dropped. The value becomes null, so the empty-result fallback applies
                    // and subscribe still runs.
                    ExceptionUtils.getCompatibleException(e)
                    null
                } ?: EmptyResult10.instance
                // The request runs on the IO scheduler, and its result is delivered on the main
                // scheduler to AuthRemoveScopeCallback, which holds the fragment.
                ApiCall2.of(observable)
                    .subscribeOn(IoScheduler2.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(AuthRemoveScopeCallback(authScopeInfo, authorizedStruct2, fragment2))
            }
            3 -> {
                val function = (target as BulletinFunctionSettingsParentItem).urlProvider
                val urlFuture = function?.invoke()
                // The provider may be absent or may return null. In both cases no route is opened
                // and nothing is reported.
                if (urlFuture == null) return
                val bulletinSettingParentCell = data as BulletinSettingParentCell
                val cellView = extraObj as CellView
                val settingItem = bulletinSettingParentCell.settingItem
                val functionType = settingItem?.functionType
                // The entry is reported only for the live-tools parent type and only when a user
                // id is known. The route below opens either way.
                if (functionType != null && functionType == AutoShareType.LIVE_TOOLS_PARENT.getType()) {
                    val id = bulletinSettingParentCell.getViewModel().userId
                    if (id != null) {
                        BulletinEventReporter3.reportBulletinEntry(
                            id.toString(),
                            "auto_share",
                            bulletinSettingParentCell.getViewModel().getIdentityType()
                        )
                    }
                }
                // The route opens with request code 10001, and its result goes to an
                // ItemOpenCallback bound to this cell.
                SmartRouter.buildRoute(cellView.context, urlFuture)
                    .open(10001, ItemOpenCallback(bulletinSettingParentCell, 2))
            }
            4 -> {
                val assem = target as BulletinPageInteractionAssem
                val bulletinBaseItem = data as BulletinBaseItem
                // When the profile view model is active but not enabled, only a tracking event is
                // sent and no download starts. A null id is tracked as an empty string.
                if (!assem.getProfileViewModel().isEnabled() && assem.getProfileViewModel().isActive()) {
                    val bulletinBaseItem2 = bulletinBaseItem
                    val id2 = bulletinBaseItem2.id
                    assem.trackEvent((id2 ?: "").toString(), "click_longpress_download", null)
                    return
                }
                // Photo items are reported as "photo", and every other item type as "video".
                BulletinEventReporter3.reportDownloadClick(
                    "button_click_after_longpress_message",
                    (assem.getProfileViewModel().userId ?: "").toString(),
                    (bulletinBaseItem.id ?: "").toString(),
                    if (bulletinBaseItem is BulletinPhotoItem) "photo" else "video"
                )
                assem.dismissInteraction()
                val profileViewModel = assem.getProfileViewModel()
                val isPhoto = bulletinBaseItem is BulletinPhotoItem
                // extraObj is a ValueBox. Its element is read as a nullable String and passed to
                // the download coroutine.
                val id3 = (extraObj as ValueBox).element as String?
                val id4 = profileViewModel.userId
                // The download runs in the view model's scope on the default dispatcher. Without a
                // user id nothing is launched, although the interaction was already dismissed.
                if (id4 != null) {
                    val dispatcher = CoroutineDispatchers.defaultDispatcher
                    CoroutineLauncher6.launch(profileViewModel.viewModelScope, dispatcher, block = BulletinDownloadCoroutine(profileViewModel, id4, isPhoto, id3, null))
                }
            }
            5 -> {
                val assem2 = target as BulletinPageInteractionAssem
                // The interaction is dismissed first, so it closes even when the item is not text
                // or the text or context is missing.
                assem2.dismissInteraction()
                val bulletinBaseItem3 = data as BulletinBaseItem?
                if (bulletinBaseItem3 !is BulletinTextItem) return
                val text = bulletinBaseItem3.text ?: return
                val view = extraObj as View?
                val context = assem2.getHostContext() ?: return
                val cert = findCert("bpea-inbox_bulletin_copy_text", 1476399130)
                // A failed copy is ignored; the toast is shown either way
                try {
                    if (isContextAlive(context)) {
                        ClipboardHelper2.copy("copy_im_label", text, context, cert)
                    }
                } catch (e: Throwable) {
                }
                // The toast is built on the passed view, which may be null. It shows whether or
                // not the copy ran.
                val builder = ToastBuilder6(view)
                builder.setTextRes(R.string.ed3)
                builder.show()
            }
        }
    }
}
