/*
 * Shows the remove-off bottom sheet and submits the user's comment and content-reuse permissions.
 * showReuseNotificationIfNeeded decides whether the popup is due and launches it.
 * showRemoveOffPopup seeds an activity-scoped RemoveOffViewModel with defaults, then builds either
 * an interactive sheet whose option groups write into that view model or a fixed two-row
 * informational sheet. The primary button goes through confirmSubmit and a dismissal through
 * RemoveOffDismissListener; both end in submitPermissions, which sends only the values whose
 * sections were shown. Popup display and each user action are reported through tracking events.
 */
package app.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.pns.privacy.setting.prompt.removeoff.RemoveOffViewModel
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps
import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseAccountExtra
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseItemExtra
import org.json.JSONObject

object RemoveOffPopup {

    @JvmStatic
    fun submitPermissions(comment: Int?, reuse: Int?, source: String) {
        // Keys are added only for non-null values, and values are stored as strings. Comment 0
        // with reuse null gives {"comment":"0"}, and two nulls still send an empty object.
        val jSONObject = JSONObject()
        if (comment != null) {
            jSONObject.put("comment", comment.toString())
        }
        if (reuse != null) {
            jSONObject.put("content_reuse_permission", reuse.toString())
        }
        val extra = mapOf(
            Pair(
                "extra",
                ViewUtils5.toJsonString(jSONObject),
            ),
        )
        PrivacySettingsApiProvider.getApi()
        // On success the doOnSuccess task runs before the first subscriber; errors reach the
        // second subscriber.
        PrivacySettingsApi.updateSettings(1, source, extra)
            .doOnSuccess(
                AccountLevelOffCacheClearTask.INSTANCE,
            ).subscribe(
                RemoveOffPopupConsumer.INSTANCE,
                RemoveOffConfirmCallback4.INSTANCE,
            )
    }

    @JvmStatic
    fun showRemoveOffPopup(
        activity: FragmentActivity,
        props: RemoveOffProps,
        source: String,
    ) {
        // -1 marks a restriction item with no default, so the fallback stays. A defaultValue of 2
        // yields 2, while -1 or no item yields 0 for comment and 1 for reuse.
        var defaultComment = 0
        val item = PrivacySettingsRepository.getRestrictionItem(0, "comment")
        if (item != null && (item.defaultValue != -1)) {
            defaultComment = item.defaultValue
        }

        var defaultReuse = 1
        val item2 = PrivacySettingsRepository.getRestrictionItem(0, "content_reuse_permission")
        if (item2 != null && (item2.defaultValue != -1)) {
            defaultReuse = item2.defaultValue
        }

        // A ViewModelProvider on the activity returns the same instance that RemoveOffOptionItem
        // and the dismiss listener use, so these posted defaults become the preselected options.
        val viewModel = ViewModelProvider(activity).get(RemoveOffViewModel::class.java)
        viewModel.commentPermission.postValue(defaultComment)
        viewModel.reusePermission.postValue(defaultReuse)

        val sheetBuilder = IntroSheetBuilder()
        sheetBuilder.sheetHeight = R.style.a_x
        sheetBuilder.title = activity.getString(props.title)
        sheetBuilder.dismissible = props.dismissible

        if (props.canChoose) {
            val recyclerView = RecyclerView(activity)
            val showComment = props.showComment
            val showReuse = props.showReuse

            TpscRenderInit.ensureInitialized()
            val themedContext = ContextThemeWrapper(activity, R.style.a_x)
            // The activity serves as lifecycle owner when no dependency service is registered or
            // it returns no owner.
            val service = pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?
            val owner: LifecycleOwner = service?.getLifecycleOwner() ?: activity
            val intent = activity.intent
            // Any exception while reading the extras, or null extras, yields a fresh Bundle.
            val extras = try {
                intent.extras
            } catch (e: Exception) {
                null
            } ?: Bundle()
            // enter_from carries the source to RemoveOffOptionItem, which reads it back for click
            // tracking.
            ViewUtils5.putString("enter_from", source, extras)
            // LocationSheetArgs items are rendered through RemoveOffOptionFactory, which receives
            // the two show flags.
            val buildContext = BuildContext2(
                themedContext,
                activity,
                owner,
                "account_remove_off_popup",
                extras,
                mapOf(Pair(LocationSheetArgs::class.java, RemoveOffOptionFactory(showComment, showReuse))),
                null,
                192,
            )

            val items = ArrayList<Any>()
            // The 16dp spacer goes in only when a comment group comes before the reuse group. Both
            // flags give [comment, spacer, reuse], reuse alone gives [reuse], and neither gives an
            // empty list.
            if (showComment) {
                items.add(AccountRemoveOptions.commentOptions)
            }
            if (showReuse) {
                if (items.isNotEmpty()) {
                    items.add(
                        SpacerModel(
                            DimensionUtils2.toIntPx(DpConverter2.toPx(16)),
                        ),
                    )
                }
                items.add(AccountRemoveOptions.reuseOptions)
            }

            recyclerView.adapter = TPSCRenderManager.createAdapter(buildContext, items)
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(activity, 1, false)
            // If the view is already attached, its parent gets 16dp padding on three sides right
            // away; otherwise an attach-state listener is registered instead.
            if (recyclerView.isAttachedToWindow) {
                val parent = recyclerView.parent
                if (parent is ViewGroup) {
                    ViewExtensions.updatePadding(
                        parent,
                        DimensionUtils2.toIntPx(DpConverter2.toPx(16)),
                        DimensionUtils2.toIntPx(DpConverter2.toPx(16)),
                        DimensionUtils2.toIntPx(DpConverter2.toPx(16)),
                        null,
                        false,
                        24,
                    )
                }
            } else {
                recyclerView.addOnAttachStateChangeListener(ViewAttachListener(recyclerView, recyclerView, 2))
            }

            sheetBuilder.subtitle = activity.getString(props.subtitle)
            sheetBuilder.headerView = recyclerView
            sheetBuilder.draggable = true
            // The interactive variant confirms through confirmSubmit with the current view-model
            // values.
            sheetBuilder.setPrimaryButton(
                activity.getString(R.string.c02),
                { action -> confirmSubmit(action, props, viewModel, source) },
            )
        } else {
            // Without choices the sheet lists two fixed icon rows and uses a different button
            // label, but confirm still submits the seeded defaults for the sections that props
            // mark as shown.
            val items2 = ArrayList<ChoiceItem2>()
            items2.add(ChoiceItem2(R.raw.icon_trash_bin, null, activity.getString(props.optionOne), null, 10))
            items2.add(ChoiceItem2(R.raw.icon_playlist_2, null, activity.getString(props.optionTwo), null, 10))

            sheetBuilder.setItems(items2)
            sheetBuilder.setPrimaryButton(
                activity.getString(R.string.c03),
                { action -> confirmSubmit(action, props, viewModel, source) },
            )
        }

        val tuxSheet = sheetBuilder.createSheet()
        // The dismissible prop controls swipe-hide, outside taps and back press together.
        val dismissOnBack = props.dismissible
        val tuxSheetConfig = tuxSheet.sheet
        tuxSheetConfig.hideable = dismissOnBack
        tuxSheetConfig.dismissOnOutside = dismissOnBack
        tuxSheetConfig.dismissOnBackPress = dismissOnBack
        // The listener is set before show, so the first dismissal already reaches it.
        tuxSheetConfig.onDismissListener = RemoveOffDismissListener(props, viewModel, source)
        tuxSheetConfig.show(activity.supportFragmentManager, "remove_off_popup")

        // The permission statuses are read from the current user settings when the popup is shown,
        // not from the seeded defaults.
        PaasEventTrackProxy.INSTANCE.onEventV3(
            "pns_popup_shown",
            mapOf(
                Pair(
                    "enter_from",
                    source,
                ),
                Pair("business", "privacy"),
                Pair(
                    "reuse_permission_status",
                    PrivacyPopupTracker.reuseStatusOf(
                        PrivacySettingsRepository.getUserSettings()
                            ?.getSetting("content_reuse_permission"),
                    ),
                ),
                Pair(
                    "comment_permission_status",
                    PrivacyPopupTracker.commentStatusOf(
                        PrivacySettingsRepository.getUserSettings()
                            ?.getSetting("comment"),
                    ),
                ),
                Pair(
                    "style",
                    if (props.canChoose) "can_choose" else "cannot_choose",
                ),
                Pair(
                    "popup_key",
                    if (props.showComment) {
                        // Both flags give "comment_reuse", comment only gives "comment", reuse
                        // only gives "reuse", and neither gives an empty string.
                        if (props.showReuse) "comment_reuse" else "comment"
                    } else {
                        if (props.showReuse) "reuse" else ""
                    },
                ),
            ),
        )
    }

    @JvmStatic
    fun confirmSubmit(
        action: SheetAction,
        props: RemoveOffProps,
        viewModel: RemoveOffViewModel,
        source: String,
    ) {
        // The action is marked handled first. The confirm event logs the raw view-model values,
        // while the submission below drops sections that were not shown.
        action.handled = true
        PrivacyPopupTracker.trackAction(
            source,
            "confirm",
            viewModel.commentPermission.value,
            viewModel.reusePermission.value,
            props.canChoose,
            props.showComment,
            props.showReuse,
        )

        val records = props.confirmActionRecords

        val comment = viewModel.commentPermission.value
        val filteredComment = if (comment != null && props.showComment) comment else null

        val reuse = viewModel.reusePermission.value
        val filteredReuse = if (reuse != null && props.showReuse) reuse else null

        submitPermissions(filteredComment, filteredReuse, records)
    }

    @JvmStatic
    fun showReuseNotificationIfNeeded(fragment: Fragment) {
        // A fragment no longer attached to an activity gets no popup.
        val activity = fragment.activity ?: return

        val item = PrivacySettingsRepository.getAgreementRecord("account_content_reuse")

        val item2 = PrivacySettingsRepository.getAgreementRecord("item_content_reuse")

        val popupExtra = item?.popupExtra
        // The popup is skipped if either content-reuse agreement record has status 1 with its
        // matching extra type, or if a unified toggle popup record exists.
        val alreadyShown = (item != null &&
            item.status == 1 &&
            popupExtra is ContentReuseAccountExtra) ||
            (item2 != null &&
                item2.status == 1 &&
                item2.popupExtra is ContentReuseItemExtra) ||
            PrivacySettingsRepository.hasPopupRecord("unified_toggle_popup")

        if (alreadyShown) {
            return
        }

        // Only an account_level_off record with status 1 makes the popup due.
        val isOff = (
            PrivacySettingsRepository.getRecordValue(
                "account_level_off",
                "status",
            ) == 1
        )

        if (isOff) {
            // The launch runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed first; the popup source is "privacy_settings".
            CoroutineLauncher6.launch(
                fragment.lifecycleScope,
                null,
                null,
                RemoveOffPopupLambda(activity, "privacy_settings", null),
                3,
            )
        }
    }
}
