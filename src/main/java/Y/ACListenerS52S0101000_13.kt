/*
 * Handles clicks from live-room lists and panels, where each listener carries the index it was
 * bound to plus one owner object, and kind picks one of eight handlers. Depending on the handler,
 * the index serves as a checked position, an adapter position, a battle guide value, a reported
 * position or an invite position. The handlers toggle checkable views, select a function or
 * layout, start a PK guide or battle guide, and report a guest profile. They also send a guest
 * invite, gated by a frequency count stored in app settings.
 */
package Y

import X.ActionFrequencyManager
import X.AigcFunctionAdapter
import X.AppSettings2
import X.BattleReporter
import X.ChannelAbilityKey
import X.CheckableView2
import X.InviteGuestViewHolder
import X.LayoutNumberAdapter
import X.LinkConnectionState
import X.Logger26
import X.MessageContext3
import X.MultiGuestAnchorViewHolder
import X.OutreachGsonHolder
import X.PkGuideType
import X.PlaybookUtils3
import X.ScopeLinker
import X.SearchTreeEntry
import X.ServiceLocator7
import X.StringBuilderUtils
import X.ToastUtils
import android.view.View
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LinkBattleGuideEvent
import com.bytedance.android.livesdk.dataChannel.OpenCoHostEvent
import com.bytedance.android.livesdk.utils.ActionFrequencyData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.InviteActionHandler

/**
 * Click listener holding an index and an owner object; [kind] selects the handler that runs.
 */
open class ACListenerS52S0101000_13(
  @JvmField var selectorIndex: Int,
  @JvmField var holder: Any?,
  @JvmField val kind: Int
) : View.OnClickListener {

  companion object {
    // Checks the view at the selected index and unchecks all others.
    @JvmStatic
    fun updateCheckedState(`$this`: ACListenerS52S0101000_13, it: View?) {
      // The holder must be a list. Null entries are skipped, while a non-null entry that is not a
      // CheckableView2 throws. With index 1 over three views only the second is checked, and an
      // index outside the list leaves every view unchecked.
      val list = `$this`.holder as List<*>
      val index = `$this`.selectorIndex
      list.forEachIndexed { i, it ->
          it.let {
            (it as CheckableView2?)?.setChecked(i == index)
        }
      }
    }

    /**
     * Runs the same code as kind 0.
     */
    @JvmStatic
    fun updateCheckedStateAlt(`$this`: ACListenerS52S0101000_13, it: View?) {
      val list = `$this`.holder as List<*>
      val index = `$this`.selectorIndex
      list.forEachIndexed { i, it ->
          it.let {
            (it as CheckableView2?)?.setChecked(i == index)
        }
      }
    }

    /**
     * Nothing happens when the adapter has no select listener.
     */
    @JvmStatic
    fun notifySelect(`$this`: ACListenerS52S0101000_13, it: View?) {
      (`$this`.holder as AigcFunctionAdapter)
        .selectListener?.onPositionSelected(`$this`.selectorIndex)
    }

    @JvmStatic
    fun clickPkGuide(`$this`: ACListenerS52S0101000_13, it: View?) {
      var `this` = `$this`.holder as MessageContext3
      // Stops when the clicked view, its context or the data channel is missing.
      if (it == null || it.context == null || `this`.dataChannel == null) return
      // The connection state is read before pk_guide is recorded as the entry, and this earlier
      // state picks the branch below.
      val preStatus = ServiceLocator7.getLiveMatchHelper()
        .getInteractService().connectionState
      ServiceLocator7.getLiveMatchHelper()
        .getInteractService().recordEntry("pk_guide")
      // While not connected, an active co-host session blocks the guide with a toast. Otherwise
      // the co-host event is posted with the PK guide value, and the guide is reported with false
      // and the room id.
      if (preStatus != LinkConnectionState.CONNECTION_SUCCEED) {
        if (ServiceLocator7.getQuickCoHostService().isCoHosting()) {
          ToastUtils.showToast(R.string.ngj)
          return
        }
        val event = PkGuideType.PK_GUIDE.value
        `this`.dataChannel
          ?.put(OpenCoHostEvent::class.java, event)
        // The toast shows unless the viewer-limited channel holds true, so a missing value also
        // shows it.
        if (`this`.dataChannel
            ?.get(IsViewerLimitedStatusChannel::class.java) != true
        ) {
          ToastUtils.showToast(R.string.one)
        }
        BattleReporter.reportGuide(
          event,
          false,
          ServiceLocator7.getLiveMatchHelper()
            .getInteractService().roomId
        )
        return
      }
      // Only a successful connection reaches this line, and it posts the listener's index as the
      // battle guide event.
      `this`.dataChannel
        ?.put(
          LinkBattleGuideEvent::class.java,
          `$this`.selectorIndex
        )
    }

    @JvmStatic
    fun clickLayout(`$this`: ACListenerS52S0101000_13, it: View?) {
      (`$this`.holder as LayoutNumberAdapter)
        .let {
          // Clicking the position that is already selected only calls onReselected.
          if (it.selectedPosition == `$this`.selectorIndex) {
            it.onReselected()
          } else {
            var checkAutoLayout = PlaybookUtils3
              .isPlaybookPage(it.layoutName)
            var enabled = true
            // On a playbook page the checks are skipped. Otherwise isSelectable runs only when
            // onNumberClick returns true, and both must be true.
            if (!checkAutoLayout) {
              enabled = it.onNumberClick.invoke(
                `$this`.selectorIndex
              ) && it.isSelectable.invoke(`$this`.selectorIndex)
            }
            if (enabled) {
              // Selected positions are values held in layouts, so their item indexes are looked up
              // before and after the change. For layouts [2, 4, 6], moving from 4 to 6 refreshes
              // items 1 and 2, and a value missing from layouts gives -1 and is not refreshed.
              var previousLayoutIndex = it.layouts.indexOf(
                it.selectedPosition
              )
              it.selectedPosition = `$this`.selectorIndex
              var currentLayoutIndex = it.layouts.indexOf(it.selectedPosition)
              if (previousLayoutIndex != -1) {
                it.notifyItemChanged(previousLayoutIndex)
              }
              if (currentLayoutIndex != -1) {
                it.notifyItemChanged(currentLayoutIndex)
              }
              it.onSelected.invoke(`$this`.selectorIndex)
            }
          }
        }
    }

    @JvmStatic
    fun clickUserProfile(`$this`: ACListenerS52S0101000_13, it: View?) {
      // Kinds 5 and 6 run the same code, reporting the index with the holder's player info.
      MultiGuestAnchorViewHolder
        .reportUserProfile(
          `$this`.selectorIndex,
          `$this`.holder as LinkPlayerInfo
        )
    }

    @JvmStatic
    fun clickUserProfileAlt(`$this`: ACListenerS52S0101000_13, it: View?) {
      MultiGuestAnchorViewHolder
        .reportUserProfile(
          `$this`.selectorIndex,
          `$this`.holder as LinkPlayerInfo
        )
    }

    @JvmStatic
    fun clickInvite(`$this`: ACListenerS52S0101000_13, it: View?) {
      var inviteButton = (`$this`.holder as InviteGuestViewHolder)
        .inviteButton
      // A missing or disabled invite button only shows a toast.
      if (inviteButton == null || !inviteButton.isEnabled) {
        ToastUtils.showToast(R.string.wbs)
        return
      }
      var holder = `$this`.holder as InviteGuestViewHolder
      var position = `$this`.selectorIndex
      val manager = holder.frequencyManager
      ActionFrequencyManager.resetIfNewDay()
      // Unparseable stored data counts as no data.
      val theirOwnTime = AppSettings2.frequencyKey.getJson()
        ?.let {
          try {
            OutreachGsonHolder.sharedInstance.fromJson(it, ActionFrequencyData::class.java)
          } catch (e: Throwable) {
            null
          }
        }
      val theirOwnCount = AppSettings2.frequencyKey.getJson()
        ?.let {
          try {
            OutreachGsonHolder.sharedInstance.fromJson(it, ActionFrequencyData::class.java)
          } catch (e: Throwable) {
            null
          }
        }
      // With no stored data or unparseable data, the count is 0 and savedTime is null, which
      // allows the invite.
      var happenedCount = theirOwnCount
        ?.let { it.happenedCount } ?: 0L
      var savedTime = theirOwnTime
        ?.let { it.savedTime }
      Logger26.debug(
        "ActionFrequencyControl",
        StringBuilderUtils.toText(
          StringBuilderUtils
            .newBuilder()
            .append("happenedCount = ")
            .append(happenedCount)
        )
      )
      // An invite goes out while no time is saved or the count is below manager.timestamp. With a
      // value of 3, counts 0 to 2 invite and a count of 3 shows a toast.
      if (savedTime == null || happenedCount < manager.timestamp) {
        holder.selectedUser
          ?.let { it.user }
        ?.let {
          var userId: Long = it.id
          // The invite ability is found through the channel's ability key. A missing user,
          // channel, ability or view model ends the click without any message.
          holder.channel?.let {
            it.get(ChannelAbilityKey::class.java) as SearchTreeEntry?
          }
          .let {
            it?.let { ScopeLinker.findAbility(it, IGuestInviteAbility::class.java, null) }
          }
          .let {
            it?.let {
              it.viewModel
            }
          }
          .let {
            it?.let {
              // The request and its handler both receive the user id, and the handler also gets
              // the holder and the listener's index.
              it.requestInvite(1, userId, InviteActionHandler(holder, userId, position, 1))
            }
          }
        }
      } else {
        ToastUtils.showToast(R.string.vht)
      }
    }
  }

  final override fun onClick(v: View?) {
    when (this.kind) {
      0 -> updateCheckedState(this, it = v)
      1 -> updateCheckedStateAlt(this, it = v)
      2 -> notifySelect(this, it = v)
      3 -> clickPkGuide(this, it = v)
      4 -> clickLayout(this, it = v)
      5 -> clickUserProfile(this, it = v)
      6 -> clickUserProfileAlt(this, it = v)
      // A kind outside 0 to 7 matches no branch and is ignored.
      7 -> clickInvite(this, it = v)
    }
  }

}
