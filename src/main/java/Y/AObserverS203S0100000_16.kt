/*
 * Turns LiveData changes into UI and state updates for many unrelated screens, from one Observer
 * class whose constant `$t` picks the branch that runs. Each branch casts `captured` to the single
 * owner type it expects and casts `value` to the payload type that branch reads, so a mismatched
 * pairing fails with ClassCastException on the first change. Several branches only post work to
 * the owner's view or adapter, and drop the update when the view is null. Any `$t` outside 0
 * through 39 makes every change a no-op.
 */
package Y

import X.AdLandingPageController
import X.AdSceneEnum
import X.AdUtils
import X.AnchorLandingPage
import X.AnchorStatusHolder
import X.AwemeFeedState
import X.BlockAdCountdown
import X.BlockAdLocked
import X.BlockAdState
import X.BlockAdUnlocked
import X.BusinessCustomized
import X.CelebrationSettingError
import X.CelebrationSettingLoading
import X.CelebrationSettingState
import X.CelebrationSettingSuccess
import X.CheckCell
import X.CouponView
import X.ErrorLevel
import X.EventTracker
import X.FollowStatusTracker
import X.ItemParamsProvider
import X.NavMode
import X.ParamsBuilder
import X.ServiceLocator
import X.ShakeModelFinder
import X.StatusModel
import X.StringParser
import X.StringResolver
import X.SwitchCell
import X.TaskContinuation
import X.TaskExecutor
import X.ViewHolderState
import X.ViewUtils

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard
import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg
import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEggSetting
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView
import com.ss.android.ugc.aweme.commercialize.model.ShakeModel
import com.ss.android.ugc.aweme.compliance.business.agegate.view.AgeGateCelebrationSettingFragment
import com.ss.android.ugc.aweme.compliance.business.agegate.view.DatePickerBottomSheetFragment
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.minidrama.common.component.ad.MiniDramaBlockAdAssem
import com.ss.android.ugc.aweme.pns.agegate.data.PNSErrorModel
import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.PoiSlashPostsTriggerLine
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.setting.page.security.SecurityVerificationCell
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsFragment
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.profile.business.common.ProfilePageFragment
import com.ss.android.ugc.tiktok.lite.R

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

open class AObserverS203S0100000_16(obj: Any?, i: Int) : Observer<Any?> {
    /**
     * Fixed at construction and read on every change to pick the branch; the same instance never
     * switches behaviour.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * The owner object every branch casts and updates; it is mutable, so reassigning it redirects
     * later changes to a different owner of the same type.
     */
    @JvmField
    var captured: Any? = obj

    /**
     * Dispatches on `$t` with no shared state between branches, so each case can be changed on its
     * own as long as its cast types still match what the owner registers.
     */
    final override fun onChanged(value: Any?) {
        when (`$t`) {
            0 -> {
                // Toggles the play icon, and also sends a "play_voice" event with the fragment's
                // tone list only when playback turns on.
                val fragment = captured as TTSVoiceDetailsFragment
                val iconRes: Int
                if (value as Boolean) {
                    val paramsBuilder = ParamsBuilder()
                    paramsBuilder.putSanitized("enter_from", "tts_page")
                    paramsBuilder.putSanitized("tone_list", fragment.toneList)
                    EventTracker.trackEventAll("play_voice", paramsBuilder.params)
                    iconRes = R.raw.icon_color_pause
                } else {
                    iconRes = R.raw.icon_play_fill
                }
                // Throws if playIcon is still null, so this observer must not fire before the
                // fragment has set that icon.
                fragment.playIcon!!.setIconRes(iconRes)
            }
            1 -> {
                (((captured as PreviewRangeSelectorFragment).startTimeView.value) as TextView).setText(value as String?)
            }
            2 -> {
                (((captured as PreviewRangeSelectorFragment).endTimeView.value) as TextView).setText(value as String?)
            }
            3 -> {
                // Forwards follow changes to the Lynx card only when the card holds an ad whose
                // author uid equals the changed user's id.
                val followStatus = value as FollowStatus
                val feedAdLynxCard = captured as FeedAdLynxCard
                val aweme = feedAdLynxCard.aweme
                if (aweme != null && AdUtils.isAd(aweme)) {
                    val aweme2 = feedAdLynxCard.aweme
                    if (TextUtils.equals(if (aweme2 != null) AdUtils.getAuthorUid(aweme2) else null, followStatus.userId)) {
                        // Status 0 sends isFollowed false, any other status except 2149 sends
                        // true, and 2149 sends no event at all.
                        if (followStatus.followStatus == 0) {
                            val jSONObject = JSONObject()
                            jSONObject.put("isFollowed", false)
                            feedAdLynxCard.sendEvent("followStatusChanged", jSONObject)
                        } else if (followStatus.followStatus != 0 && 2149 != followStatus.followStatus) {
                            val jSONObject2 = JSONObject()
                            jSONObject2.put("isFollowed", true)
                            feedAdLynxCard.sendEvent("followStatusChanged", jSONObject2)
                        }
                    }
                }
            }
            4 -> {
                val shakeEgg = captured as ShakeEgg
                // Each change first hides an egg that is showing, then counts toward the destroy
                // threshold whether or not it was shown.
                if (shakeEgg.viewModel!!.isShown) {
                    shakeEgg.dismiss()
                }
                // The count is incremented before the comparison, so with destroyCount 3 the third
                // change releases the egg and resets the count to 0.
                if (++shakeEgg.changeCount >= ShakeEggSetting.getConfig().destroyCount) {
                    shakeEgg.release(true)
                    shakeEgg.changeCount = 0
                }
            }
            5 -> {
                // Cases 5 to 10 only post work to the fragment's root view, so a change that
                // arrives while the view is null is dropped rather than queued.
                val date = value as Date?
                val datePickerBottomSheetFragment = captured as DatePickerBottomSheetFragment
                val view = datePickerBottomSheetFragment.view
                if (view != null) {
                    HandlerHook.viewPost(view, ARunnableS82S0200000_16(date, datePickerBottomSheetFragment, 40))
                }
            }
            6 -> {
                val date2 = value as Date?
                val datePickerBottomSheetFragment2 = captured as DatePickerBottomSheetFragment
                // Cases 6 and 7 wrap the Date in a Calendar before posting, and they differ only
                // in the code they pass to the runnable.
                val instance = Calendar.getInstance()
                instance.setTime(date2)
                val view2 = datePickerBottomSheetFragment2.view
                if (view2 != null) {
                    HandlerHook.viewPost(view2, ARunnableS82S0200000_16(instance, datePickerBottomSheetFragment2, 42))
                }
            }
            7 -> {
                val date3 = value as Date?
                val datePickerBottomSheetFragment3 = captured as DatePickerBottomSheetFragment
                val instance2 = Calendar.getInstance()
                instance2.setTime(date3)
                val view3 = datePickerBottomSheetFragment3.view
                if (view3 != null) {
                    HandlerHook.viewPost(view3, ARunnableS82S0200000_16(instance2, datePickerBottomSheetFragment3, 41))
                }
            }
            8 -> {
                val bool = value as Boolean
                val datePickerBottomSheetFragment4 = captured as DatePickerBottomSheetFragment
                val view4 = datePickerBottomSheetFragment4.view
                if (view4 != null) {
                    HandlerHook.viewPost(view4, ARunnableS29S0110000_16(datePickerBottomSheetFragment4, bool, 1))
                }
            }
            9 -> {
                val bool2 = value as Boolean
                val datePickerBottomSheetFragment5 = captured as DatePickerBottomSheetFragment
                val view5 = datePickerBottomSheetFragment5.view
                if (view5 != null) {
                    HandlerHook.viewPost(view5, ARunnableS29S0110000_16(datePickerBottomSheetFragment5, bool2, 2))
                }
            }
            10 -> {
                val str = value as String?
                val datePickerBottomSheetFragment6 = captured as DatePickerBottomSheetFragment
                val view6 = datePickerBottomSheetFragment6.view
                if (view6 != null) {
                    HandlerHook.viewPost(view6, ARunnableS19S1100000_16(datePickerBottomSheetFragment6, str, 11))
                }
            }
            11 -> {
                // Error views are resolved from the root view the first time they are needed and
                // cached on the fragment, so later calls skip findViewById.
                val text = value as String?
                val datePickerBottomSheetFragment7 = captured as DatePickerBottomSheetFragment
                // Error views are looked up lazily and cached on the fragment.
                if (text == null || text.isBlank()) {
                    var linearLayout = datePickerBottomSheetFragment7.errorLayout
                    if (linearLayout == null) {
                        linearLayout = datePickerBottomSheetFragment7.view?.findViewById<LinearLayout>(R.id.ugc)
                        datePickerBottomSheetFragment7.errorLayout = linearLayout
                    }
                    ViewUtils.setLayoutVisibility(8, linearLayout)
                    return
                }
                var tuxIconView2 = datePickerBottomSheetFragment7.errorIcon
                if (tuxIconView2 == null) {
                    tuxIconView2 = datePickerBottomSheetFragment7.view?.findViewById<TuxIconView>(R.id.ugb)
                    datePickerBottomSheetFragment7.errorIcon = tuxIconView2
                }
                // Tints the error icon with a fixed colour; the `!!` throws if the icon id is not
                // found in the current view.
                tuxIconView2!!.setColorFilter(-65536, PorterDuff.Mode.SRC_IN)
                var linearLayout2 = datePickerBottomSheetFragment7.errorLayout
                if (linearLayout2 == null) {
                    linearLayout2 = datePickerBottomSheetFragment7.view?.findViewById<LinearLayout>(R.id.ugc)
                    datePickerBottomSheetFragment7.errorLayout = linearLayout2
                }
                // The layout is shown before its text is filled in, and the `!!` on the text view
                // throws if that view cannot be found.
                ViewUtils.setLayoutVisibility(0, linearLayout2)
                var tuxTextView = datePickerBottomSheetFragment7.errorText
                if (tuxTextView == null) {
                    tuxTextView = datePickerBottomSheetFragment7.view?.findViewById<TuxTextView>(R.id.ug6)
                    datePickerBottomSheetFragment7.errorText = tuxTextView
                }
                tuxTextView!!.setText(text)
            }
            12 -> {
                val state = value as CelebrationSettingState?
                if (state is CelebrationSettingSuccess) {
                    val settingCell = (captured as AgeGateCelebrationSettingFragment).getSettingCell()
                    if (settingCell != null) {
                        settingCell.setLoading(false)
                        val accessory = settingCell.accessory
                        // Only a SwitchCell accessory is synced; any other accessory type leaves
                        // the checked state alone.
                        if (accessory is SwitchCell) {
                            val checkCell = accessory as CheckCell?
                            if (checkCell != null) {
                                val checked = checkCell.isChecked()
                                val enabled = state.enabled
                                if (checked != enabled) {
                                    checkCell.setChecked(enabled)
                                }
                            }
                        }
                    }
                } else if (state is CelebrationSettingError) {
                    val settingCell2 = (captured as AgeGateCelebrationSettingFragment).getSettingCell()
                    if (settingCell2 != null) {
                        settingCell2.setLoading(false)
                    }
                    if (StringParser.isNotEmpty(state.message)) {
                        val fragment = captured as AgeGateCelebrationSettingFragment
                        val type = ErrorLevel.MINOR.type
                        val message = StringResolver.getString(R.string.ipj, captured as AgeGateCelebrationSettingFragment)
                        fragment.showError(PNSErrorModel(type, message, null, null))
                        return
                    }
                } else {
                    // Any state that is not Success, Error or Loading throws here, and so does a
                    // null state, because null is not CelebrationSettingLoading.
                    if (state !is CelebrationSettingLoading) {
                        throw NoWhenBranchMatchedException()
                    }
                    val settingCell3 = (captured as AgeGateCelebrationSettingFragment).getSettingCell()
                    if (settingCell3 != null) {
                        settingCell3.setLoading(true)
                    }
                }
            }
            13 -> {
                // Runs the "save" action only when the feed's current item is this assem's item
                // and the pending action is 1.
                val liveNoticeCTAButtonAssem = captured as LiveNoticeCTAButtonAssem
                val aweme3 = AwemeFeedState.currentAweme
                // If there is no current item, the left side is null, so it can only match an item
                // whose aid is also null.
                if (aweme3?.aid == (ItemParamsProvider.getItemParams(liveNoticeCTAButtonAssem) as VideoItemParams).aweme.aid
                    && AwemeFeedState.pendingAction == 1) {
                    liveNoticeCTAButtonAssem.performAction("save")
                }
            }
            14 -> {
                // Only 1 and 0 are handled, and both only in the scroll-view-pager scene; any
                // other number is ignored.
                val intValue2 = (value as Number).toInt()
                if (intValue2 == 1) {
                    val controller = captured as AdLandingPageController
                    if (controller.pageParams?.scene == AdSceneEnum.FROM_SCROLL_VIEW_PAGER) {
                        // In fullscreen immersion the title is cleared and the nav background set
                        // to 0 before the page is entered; `navBar!!` throws if the bar is
                        // missing.
                        if (controller.navMode == NavMode.FULLSCREEN_IMMERSION) {
                            val navBarConfig = controller.navBarConfig
                            if (navBarConfig != null) {
                                navBarConfig.title = ""
                            }
                            controller.navBar!!.setNavBackground(0)
                        }
                        (captured as AdLandingPageController).onEnterLandingPage()
                        val iAdLandingPagePopUpService = (captured as AdLandingPageController).popUpService.value as IAdLandingPagePopUpService?
                        if (iAdLandingPagePopUpService != null) {
                            // Entering the page allows the pop-up service to be dismissed, and the
                            // 0 branch takes that permission away again.
                            iAdLandingPagePopUpService.setDismissEnabled(true)
                        }
                    }
                } else if (intValue2 == 0) {
                    val controller2 = captured as AdLandingPageController
                    if (controller2.pageParams?.scene == AdSceneEnum.FROM_SCROLL_VIEW_PAGER) {
                        val scrollController = controller2.scrollController
                        if (scrollController != null) {
                            // Leaving scrolls the page back to position 0 before dismissal is
                            // disabled.
                            scrollController.scrollTo(0, true, false)
                        }
                        val iAdLandingPagePopUpService2 = (captured as AdLandingPageController).popUpService.value as IAdLandingPagePopUpService?
                        if (iAdLandingPagePopUpService2 != null) {
                            iAdLandingPagePopUpService2.setDismissEnabled(false)
                        }
                    }
                }
            }
            15 -> {
                val blockState = value as BlockAdState?
                val miniDramaBlockAdAssem = captured as MiniDramaBlockAdAssem
                val blockConfig = miniDramaBlockAdAssem.blockConfig
                // Without a block config no text or icon is chosen, but the listener check further
                // down still runs.
                if (blockConfig != null) {
                    // The countdown shows remainingSeconds plus 1, so a state with 4 seconds left
                    // puts "5" in place of "{num}". The locked state shows the total count
                    // instead.
                    val pair = if (blockState is BlockAdCountdown) {
                        Pair(blockConfig.lockTextTemplate.replace("{num}", (blockState.remainingSeconds + 1).toString(), false), R.raw.icon_lock_small)
                    } else if (blockState is BlockAdUnlocked) {
                        Pair(blockConfig.unlockedText, R.raw.icon_chevron_down_double)
                    } else {
                        // With a config present, a null or unknown state throws here.
                        if (blockState !is BlockAdLocked) {
                            throw NoWhenBranchMatchedException()
                        }
                        Pair(blockConfig.lockTextTemplate.replace("{num}", blockConfig.totalCount.toString(), false), R.raw.icon_lock_small)
                    }
                    val first = pair.first as String?
                    val intValue3 = (pair.second as Number).toInt()
                    val titleView = miniDramaBlockAdAssem.titleView
                    // Views are updated only while the title view is attached to a parent, so
                    // detached assems keep their old text and icon.
                    if (titleView != null && titleView.parent != null) {
                        val tuxTextView3 = miniDramaBlockAdAssem.titleView
                        if (tuxTextView3 != null) {
                            tuxTextView3.setText(first)
                        }
                        val tuxIconView3 = miniDramaBlockAdAssem.iconView
                        if (tuxIconView3 != null) {
                            tuxIconView3.setIconRes(intValue3)
                        }
                        val tuxIconView4 = miniDramaBlockAdAssem.iconView
                        if (tuxIconView4 != null) {
                            tuxIconView4.setTintColorRes(R.attr.a0r)
                        }
                        val tuxIconView5 = miniDramaBlockAdAssem.iconView
                        if (tuxIconView5 != null) {
                            // The double-chevron icon used for the unlocked state is mirrored with
                            // scaleY -1; every other icon is reset to scale 1.
                            ViewUtils.setScaleYOf(tuxIconView5, if (intValue3 == R.raw.icon_chevron_down_double) -1.0f else 1.0f)
                        }
                    }
                }
                // The listener is told false only for the unlocked singleton; countdown, locked
                // and null states do not notify it.
                if (blockState !is BlockAdCountdown && blockState == BlockAdUnlocked.instance) {
                    val listener = (captured as MiniDramaBlockAdAssem).listener
                    if (listener != null) {
                        listener.onBlockStateChanged(false)
                    }
                }
            }
            16 -> {
                // Only a true value triggers work; false is ignored.
                if (value as Boolean) {
                    val cell = captured as SecurityVerificationCell
                    // init() runs before instance is read, and the network result is handed to the
                    // cell's continuation on the main thread.
                    ServiceLocator.init()
                    ServiceLocator.instance.getSecurityApi().getTwoStepVerificationStatusFromNetwork()
                        .continueWith(TaskContinuation(cell, 1), TaskExecutor.mainThread, null)
                }
            }
            17 -> {
                (captured as RecordStickerLogicComponent).state.active = false
            }
            18 -> {
                val f2 = value as Float?
                if (f2 != 0.0f) {
                    val view11 = (captured as PoiSlashPostsTriggerLine).topLine
                    val layoutParams = if (view11 != null) view11.layoutParams else null
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        requireNotNull(f2)
                        val triggerLine = captured as PoiSlashPostsTriggerLine
                        // The float is truncated before the base margin is added, so 12.7 with a
                        // base of 30 gives a top margin of 42.
                        layoutParams.topMargin = f2.toInt() + triggerLine.baseTopMargin
                        val view12 = triggerLine.topLine
                        if (view12 != null) {
                            ViewUtils.applyLayoutParams(view12, layoutParams)
                        }
                    }
                }
            }
            19 -> {
                val f3 = value as Float?
                if (f3 != 0.0f) {
                    val view13 = (captured as PoiSlashPostsTriggerLine).bottomLine
                    val layoutParams2 = if (view13 != null) view13.layoutParams else null
                    if (layoutParams2 is ViewGroup.MarginLayoutParams) {
                        requireNotNull(f3)
                        val triggerLine2 = captured as PoiSlashPostsTriggerLine
                        // The bottom line uses the same base margin as the top line, so both
                        // offsets are measured from one shared base.
                        layoutParams2.topMargin = f3.toInt() + triggerLine2.baseTopMargin
                        val view14 = triggerLine2.bottomLine
                        if (view14 != null) {
                            ViewUtils.applyLayoutParams(view14, layoutParams2)
                        }
                    }
                }
            }
            20 -> {
                val triggerLine3 = captured as PoiSlashPostsTriggerLine
                // True paints both lines with one fixed colour and false with another; the bottom
                // line is painted before the top, and a null line is skipped.
                if (value as Boolean) {
                    val view15 = triggerLine3.bottomLine
                    if (view15 != null) {
                        view15.setBackgroundColor(-7829368)
                    }
                    val view16 = triggerLine3.topLine
                    if (view16 != null) {
                        view16.setBackgroundColor(-7829368)
                    }
                } else {
                    val view17 = triggerLine3.bottomLine
                    if (view17 != null) {
                        view17.setBackgroundColor(-65536)
                    }
                    val view18 = triggerLine3.topLine
                    if (view18 != null) {
                        view18.setBackgroundColor(-65536)
                    }
                }
            }
            21 -> {
                val selectIcon = (captured as ChooseMusicSelectView).selectIcon
                if (value as Boolean) {
                    // The icon's visibility is set to 0 when selected and 8 otherwise, and the
                    // background in the next case follows the same rule.
                    ViewUtils.setImageVisibility(0, selectIcon)
                } else {
                    ViewUtils.setImageVisibility(8, selectIcon)
                }
            }
            22 -> {
                val view19 = (captured as ChooseMusicSelectView).selectedBackground
                if (value as Boolean) {
                    ViewUtils.setViewVisibility(0, view19)
                } else {
                    ViewUtils.setViewVisibility(8, view19)
                }
            }
            23 -> {
                (captured as FullFeedFragmentPanel).currentIndex = value as Int?
            }
            24 -> {
                (captured as ProfilePageFragment).currentTabName = value as String?
            }
            25 -> {
                (captured as CouponView).onStateChanged(value as Boolean?)
            }
            26 -> {
                (captured as ShakeEgg).dismiss()
            }
            27 -> {
                val shakeEgg2 = captured as ShakeEgg
                @Suppress("UNCHECKED_CAST")
                val arrayList = shakeEgg2.blockReasons as ArrayList<Any?>
                if (!arrayList.contains(value)) {
                    arrayList.add(value)
                    shakeEgg2.pause()
                }
            }
            28 -> {
                val shakeEgg3 = captured as ShakeEgg
                @Suppress("UNCHECKED_CAST")
                val arrayList2 = shakeEgg3.blockReasons as ArrayList<Any?>
                // Resume happens only when removing this reason leaves the set empty, so the egg
                // stays paused while any other reason remains.
                if (arrayList2.contains(value)) {
                    arrayList2.remove(value)
                    if (arrayList2.isEmpty()) {
                        // When the last reason removed is "ad_mask_block", resume goes ahead only
                        // if a shake model is found for the current item and its showTime is 0.
                        if (value == "ad_mask_block") {
                            val shakeModel: ShakeModel? = ShakeModelFinder.instance.findShakeModel(shakeEgg3.viewModel!!.currentAweme.value)
                            if (shakeModel == null || shakeModel.showTime != 0) {
                                return
                            }
                        }
                        shakeEgg3.resume()
                    }
                }
            }
            29 -> {
                (captured as ShakeEgg).resume()
            }
            30 -> {
                val shakeEggVM = (captured as ShakeEgg).viewModel
                // Records the current item's aid as triggered only when the egg is triggered and
                // the item and its aid are both non-null.
                if (shakeEggVM!!.isTriggered) {
                    val aweme = shakeEggVM.currentAweme.value
                    if (aweme != null) {
                        val aid = aweme.aid
                        if (aid != null) {
                            shakeEggVM.triggeredAid.setValue(aid)
                        }
                    }
                }
            }
            31 -> {
                (captured as ViewHolderState).config.primaryEnabled = value as Boolean?
            }
            32 -> {
                (captured as ViewHolderState).config.secondaryEnabled = value as Boolean?
            }
            33 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as AdWebHistoryFragment).setData(value as List<Nothing>?, true)
            }
            34 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as AdWebHistoryFragment).setData(value as List<Nothing>?, false)
            }
            35 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                val adWebHistoryFragment = captured as AdWebHistoryFragment
                // An empty page sets the load-more state to -1 and posts a runnable to the list;
                // it needs both the list and the adapter, or nothing happens.
                if (list.isEmpty()) {
                    val recyclerView = adWebHistoryFragment.recyclerView
                    if (recyclerView != null) {
                        val adapter = adWebHistoryFragment.adapter
                        if (adapter != null) {
                            adapter.mmLoadMoreState.state = -1
                            HandlerHook.viewPost(recyclerView, ARunnableS82S0200000_16(recyclerView, adapter, 68))
                        }
                    }
                } else {
                    // A non-empty page resets the load-more state before appending, so the append
                    // starts from a cleared state.
                    val adapter2 = adWebHistoryFragment.adapter
                    if (adapter2 != null) {
                        adapter2.resetLoadMoreState()
                    }
                    val adapter3 = adWebHistoryFragment.adapter
                    if (adapter3 != null) {
                        adapter3.setDataAfterLoadMore(list)
                    }
                }
            }
            36 -> {
                // Comparing with true lets a null value be ignored like false.
                if (value == true) {
                    val adapter = (captured as AdWebHistoryFragment).adapter
                    // The empty status is shown only when there is no adapter or the adapter holds
                    // no items, so an existing list is never covered by the empty view.
                    if (adapter == null || adapter.itemCount == 0) {
                        val fragment = captured as AdWebHistoryFragment
                        fragment.hideLoading()
                        val statusView = fragment.statusView
                        if (statusView != null) {
                            ViewUtils.setVisibilityOf(statusView, 0)
                        }
                        val statusView2 = fragment.statusView
                        if (statusView2 != null) {
                            statusView2.setStatus(fragment.emptyStatus.value as StatusModel)
                        }
                        // Logs with code 2 and a duration of 0 whenever the empty status is shown.
                        fragment.logStat(2, 0L)
                    }
                }
            }
            37 -> {
                val anchorLandingPage = captured as AnchorLandingPage
                // The title is rebuilt after the status is stored, so a "loading" status still
                // appears in the title.
                anchorLandingPage.status = value as String?
                anchorLandingPage.setTitle(anchorLandingPage.buildTitle())
                // A "loading" status then clears the subtitle and is replaced by "safe" for later
                // reads; it does not rebuild the title again.
                if (anchorLandingPage.status == "loading") {
                    anchorLandingPage.setSubTitle("")
                    anchorLandingPage.status = "safe"
                }
            }
            38 -> {
                val str5 = value as String?
                if (AnchorStatusHolder.securityStatus == "not_secure" || AnchorStatusHolder.securityStatus == "protection") {
                    (captured as AnchorLandingPage).setSubTitle(str5)
                }
            }
            39 -> {
                val followStatus2 = value as FollowStatus
                val followStatusTracker = captured as FollowStatusTracker
                // Only users already present in the tracked map are updated; an empty map or an
                // unknown or empty user id is ignored.
                val map = followStatusTracker.followStatusMap
                var followed = 0
                if (map != null && !map.isEmpty()) {
                    val userId = followStatus2.userId
                    if (userId != null && userId.length != 0 && map.containsKey(userId)) {
                        val current = map.get(userId)
                        val newStatus = followStatus2.followStatus
                        // An event is posted only when the stored status actually changes, so a
                        // repeated status sends nothing.
                        if (current == null || current != newStatus) {
                            map.put(userId, newStatus)
                            // Statuses 1, 2 and 4 are reported as followed (1), and every other
                            // status as 0. For example, a user stored as 0 who changes to 2 is
                            // saved as 2 and reported with follow_status 1.
                            if (1 == newStatus || 2 == newStatus || 4 == newStatus) {
                                followed = 1
                            }
                            val anoleProvider = followStatusTracker.anoleProvider
                            // The map is updated even when no provider or manager is available to
                            // receive the event.
                            if (anoleProvider != null) {
                                val anoleManager = anoleProvider.getAnoleManager()
                                if (anoleManager != null) {
                                    val jSONObject3 = JSONObject()
                                    jSONObject3.put("follow_status", followed)
                                    jSONObject3.put("uid", userId)
                                    anoleManager.postEvent(BusinessCustomized(jSONObject3))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
