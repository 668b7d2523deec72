package Y

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import X.AppContextHolder5
import X.AudioBase64Encoder
import X.AutoCutSettings
import X.BrandedContentLauncher
import X.ChannelAdapter
import X.ChannelItem
import X.ChannelItemState
import X.ChooseImageAdapter
import X.DraftItem3
import X.DraftListAdapter2
import X.EventParams7
import X.EventTracker43
import X.FloatingNoticeBuilder
import X.ImageItem5
import X.ItemParamsProvider
import X.MixMallItemViewHolder
import X.PhotoModeMobLogger
import X.PovTagViewHolder
import X.PublishChecks
import X.PublishEditHelper3
import X.QuickReplyState2
import X.SelectionViewHolder
import X.SettingsHolder15
import X.ShakeSheetPopup
import X.ToastBuilder2
import X.UriUtils6
import X.UserKevaStore
import X.ViewUtils5
import X.formatMegabytesTrimmed
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMBoxAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import kotlin.jvm.internal.AFwS266S0000000_29

/* Click listener shared by several views; `$t` selects which handler runs. */
class ACListenerS101S0300000_29(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField val `$t`: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (`$t`) {
            0 -> {
                val position = ((l0 as PovTagViewHolder).getBindingAdapterPosition())
                if (position != -1) {
                    (l1 as DraftListAdapter2).onItemClick.invoke(
                        l2 as DraftItem3,
                        position,
                    )
                }
            }

            1 -> {
                val store: UserKevaStore = SettingsHolder15.userStore
                store.keva().storeInt(UserKevaStore.scopedKey("pb_uid_no_click_count", "global"), 0)
                store.keva().storeLong(UserKevaStore.scopedKey("pb_uid_exit_until", "global"), 0L)
                val info = l0 as PhotoModeBoostedFeedbackResponse?
                val params = EventParams7()
                PhotoModeMobLogger.appendBannerParams(
                    params,
                    "personal_video_cover_page",
                    info?.itemId,
                    info?.hotRequestCount,
                    info?.photoQueueHotRequestCnt,
                    "click",
                    "click_more",
                )
                EventTracker43.trackEventAll("info_photo_boosted_banner", params.map)
                val activity = l1 as FragmentActivity?
                val response = l0 as PhotoModeBoostedFeedbackResponse
                val link = response.link
                if (link != null) {
                    val builder = StringBuilder(link)
                    // Append to an existing query string if the link already has one
                    builder.append(if (link.contains("?")) "&" else "?")
                    builder.append("enter_from=personal_video_cover_page")
                    val itemId = response.itemId
                    if (itemId != null && itemId.length != 0) {
                        builder.append("&item_id=")
                        builder.append(itemId)
                    }
                    val route: SmartRoute = SmartRouter.buildRoute(activity, builder.toString())
                    route.withParam("use_spark", 1)
                    route.withParam("loading_bgcolor", "000000")
                    route.withParam("container_bg_color", "000000")
                    route.withParam("status_bar_color", "000000")
                    route.withParam("nav_bar_color", "000000")
                    route.withParam("navigation_bar_bg_color", "000000")
                    route.withParam("status_font_dark", 0)
                    route.withParam("hide_nav_bar", 1)
                    route.withParam("disable_bounces", 1)
                    route.withParam("disable_swipe", 1)
                    route.open()
                }
                (l2 as FloatingNoticeBuilder).show()
            }

            2 -> {
                (l0 as ChannelAdapter).channelListener.onChannelSelected(
                    (l1 as ChannelItem).channel,
                    (l2 as MixMallItemViewHolder).itemState.value as ChannelItemState,
                )
            }

            3 -> {
                val activity = (l0 as Fragment).activity
                val isDisclosureEnabled = PublishChecks.isDisclosureEnabled(l1 as VideoPublishEditModel?)
                val tcmModel = l2 as CommerceToolsTcmModel?
                val isBrandedContentAllowed = PublishChecks.isBrandedContentAllowed(l1 as VideoPublishEditModel?)
                val stringValue = "edit"
                val editModel = l1 as VideoPublishEditModel?
                val intResult = if (editModel != null) PublishEditHelper3.getEditEntranceCode(editModel) else -1
                BrandedContentLauncher.openBrandedContentPage(activity, isDisclosureEnabled, tcmModel, isBrandedContentAllowed, stringValue, intResult)
                EventTracker43.onEventV3("ttcm_edit_page_click_disclosure")
            }

            4 -> {
                val choose = l0 as ChooseImageAdapter
                if (choose.isBusy) return
                val pos = l1 as SelectionViewHolder
                val adapterPos = pos.getAdapterPosition()
                val inputLiteral2 = l2 as MediaModel
                if (adapterPos < 0) return
                val selectedSet = choose.selectedPositions ?: return

                // Maps an adapter position to its index in the selection, or -1
                val positionsIndex = choose.positionIndex
                if (positionsIndex == null || adapterPos >= positionsIndex.size) return

                val indexOf = selectedSet.indexOf(adapterPos)
                if (indexOf >= 0) {
                    // Already selected, so we're deselecting them
                    ListProtector.set(choose.positionIndex, adapterPos, -1)
                    pos.countText?.text = ""
                    pos.countText?.setBackgroundResource(R.drawable.cij)
                    pos.maskView?.let { mask ->
                        mask.animate().alpha(0.0f).setDuration(300L)
                            .withEndAction(ARunnableS18S0201000_12(adapterPos, mask, choose, 8)).start()
                    }
                    pos.scaleTarget?.animate()?.scaleY(1.0f)?.scaleX(1.0f)?.setDuration(300L)?.start()
                    val images = choose.selectedImages
                    if (images != null) {
                        ListProtector.remove(images, indexOf)
                    }
                    selectedSet.remove(adapterPos)
                    val size = selectedSet.size
                    // Renumber the selections that followed the removed one
                    (indexOf until size).forEach { i ->
                        val positionValue = (ListProtector.get(choose.selectedPositions, i) as Number).toInt()
                        if (positionValue >= 0 && positionValue < positionsIndex.size) {
                            ListProtector.set(choose.positionIndex, positionValue, i)
                        }
                        if (size != choose.maxCount - 1) {
                            choose.notifyItemChanged(positionValue)
                        }
                    }
                    if (size == choose.maxCount - 1) {
                        choose.notifyDataSetChanged()
                    }
                    choose.onSelectionChanged?.invoke(choose.selectedImages)
                    return
                } else {
                    val maxCount = choose.maxCount
                    if (selectedSet.size >= maxCount) {
                        val TakePictureWithFront = choose.context.getString(R.string.et9, maxCount)
                        val EyeOffSquare = ToastBuilder2(choose.context)
                        EyeOffSquare.setMessage(TakePictureWithFront)
                        EyeOffSquare.show()

                        return
                    } else {
                        val maxSize = choose.maxSize

                        if (UriUtils6.fileSizeOf(inputLiteral2.filePath) > maxSize) {
                            val formattedMaxSize = formatMegabytesTrimmed(maxSize)
                            val PoisonFlask = choose.context.getString(R.string.a9t, formattedMaxSize)
                            val spirit = ToastBuilder2(AppContextHolder5.appContext)
                            spirit.setMessage(PoisonFlask)
                            spirit.show()

                            return
                        } else {
                            if (choose.selectedImages == null) {
                                choose.selectedImages = ArrayList<ImageItem5>()
                            }
                            var encoded = ""
                            try {
                                if (choose.needEncode) {
                                    val reference = AutoCutSettings.toPayload(UriUtils6.toUri(pos.sourceUri).toString())
                                    encoded = AudioBase64Encoder.encodeBase64(reference)
                                }
                            } catch (e2: IOException) {
                                ViewUtils5.logError(e2)
                            }
                            choose.selectedImages?.add(ImageItem5(UriUtils6.toUri(pos.sourceUri).toString(), encoded))

                            selectedSet.add(adapterPos)
                            val projectionValues = selectedSet.size - 1

                            val editText = pos.countText
                            if (editText != null) {
                                val inputLiteral1 = projectionValues + 1
                                editText.setText(inputLiteral1.toString(),)
                            }

                            pos.countText?.setBackgroundResource(R.drawable.cik)

                            val ScanEye = selectedSet.size

                            ListProtector.set(choose.positionIndex, adapterPos, ScanEye - 1)

                            pos.scaleTarget?.animate()?.scaleY(1.1f)?.scaleX(1.1f)?.setDuration(300L)?.withEndAction(ARunnableS11S0102000_29(ScanEye, choose, adapterPos, 1))?.start()

                            pos.maskView?.apply {
                                ViewUtils5.setAlphaNow(this, 0.0f)
                                ViewUtils5.setVisibilityCompat(0, this)
                                animate().alpha(1.0f).setDuration(300L).start()
                            }
                        }
                    }
                }
            }

            5 -> {
                val popup = l0 as ShakeSheetPopup
                popup.bindContent(l1 as FragmentActivity?)
                popup.dismissType = popup.getPanelType()
                (l2 as TuxSheet).dismiss()
            }

            6 -> {
                (l0 as QuickDMBoxAssem).getQuickDMViewModel4().bookmarkPost(
                    l1 as QuickReplyState2,
                    ItemParamsProvider.getItemParams(l0 as QuickDMBoxAssem) as VideoItemParams,
                    l2 as Context,
                )
                val model = (l0 as QuickDMBoxAssem).getQuickDMViewModel4()
                model.setState(AFwS266S0000000_29.`get$arr$`(184))
            }

            7 -> {
                (l0 as QuickDMBoxAssem).getQuickDMViewModel4().bookmarkPost(
                    l1 as QuickReplyState2,
                    ItemParamsProvider.getItemParams(l0 as QuickDMBoxAssem) as VideoItemParams,
                    l2 as Context,
                )
                val model = (l0 as QuickDMBoxAssem).getQuickDMViewModel4()
                model.setState(AFwS266S0000000_29.`get$arr$`(184))
            }
        }
    }
}
