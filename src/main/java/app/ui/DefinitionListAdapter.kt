/*
 * Lists the stream quality options in a RecyclerView, marks the selected one, and starts a
 * resolution switch on the pulled player when the user taps another row. selectedIndex starts from
 * the first item whose selected flag is set. The switching flag blocks further taps until a switch
 * ends. The adapter clears that flag itself only when no player is found, and DefinitionSelectTask
 * clears it at the end of its run. Binding shows each item's name and selection state, and appends
 * the live quality label to a selected automatic entry when the quality setting is on.
 */
package app.ui

import Y.ACListenerS106S0200000_6
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.watchlive.GameLiveVideoQualityOptV2EnableSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * items is shared with DefinitionSelectTask, which flips the selected flags in place, and
 * recyclerView may be null, in which case the toast context lookup gets null.
 */
class DefinitionListAdapter(
    val recyclerView: RecyclerView?,
    val items: List<DefinitionItem>,
    val isAudience: Boolean,
    val dataChannel: DataChannel?,
    val callback: DefinitionCallback
) : RecyclerAdapter<DefinitionViewHolder>() {

    /**
     * True while a resolution switch is pending, so only one switch runs at a time.
     */
    var switching: Boolean = false
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Row currently selected; taps are compared against it and it is handed to the switch callback
     * as the old index.
     */
    var selectedIndex: Int = 0

    /**
     * Takes the first item flagged selected; if none is, or the list is empty, the index stays 0.
     */
    init {
        for (i in items.indices) {
            if (ListProtector.get(items, i).selected) {
                selectedIndex = i
                break
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun onItemClick(holder: DefinitionViewHolder) {
        val pos = holder.bindingAdapterPosition
        // A tap on the row already selected, or any tap during a pending switch, does nothing.
        if (switching || pos == selectedIndex) return
        val traceKey = QualityListBuilder.newTraceKey()
        // Set before the player lookups so a second tap arriving meanwhile is rejected.
        switching = true
        val item = ListProtector.get(items, pos)
        // A warm-up item requests the shared warm-up key only when the quality setting is enabled;
        // otherwise the item's own sdkKey is requested.
        val qualityKey = if (item.warmUp && GameLiveVideoQualityOptV2EnableSetting.enable()) {
            QualityListBuilder.warmUpQualityKey()
        } else {
            item.sdkKey
        }
        // Key of the current selection, empty when it has none, passed to the callback along with
        // the current index.
        val oldKey = ListProtector.get(items, selectedIndex).sdkKey ?: ""
        val warmUpTag = RoomConfigHolder2.instance.currentSession()
            .mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        val playerController = ServiceLocator26.getService(IPullStreamService::class.java)
            .getPlayerController()
        // The player is found by the session's warm-up player tag, using an empty tag when none is
        // set.
        val currentPlayer = playerController.getPlayer(warmUpTag ?: "")
        // Without a player no switch starts, so the flag must be cleared here or every later tap
        // would be ignored.
        if (currentPlayer == null) {
            switching = false
            return
        }
        currentPlayer?.switchResolution(
            qualityKey,
            SwitchResolutionCallback(this, pos, traceKey, oldKey, selectedIndex)
        )
    }

    fun showQualityToast(quality: PushStreamInfo.Quality, isSuccess: Boolean) {
        // Matches the automatic key case-insensitively, so "AUTO" and "auto" both take this
        // branch.
        if ("auto" == quality.sdkKey.lowercase()) {
            val now = System.currentTimeMillis()
            // the auto-quality hint is shown at most once a day
            if (now - SettingsHolder5.toastTime.get() > 86400000L) {
                ToastUtils.showRes(R.string.q0v)
                // The stored time is updated only when the hint is actually shown.
                SettingsHolder5.toastTime.set(System.currentTimeMillis())
            }
        } else {
            // Outside the automatic case, isSuccess picks the message resource, which is formatted
            // with the quality's display name.
            val resId = if (isSuccess) R.string.pkp else R.string.nmc
            val quality2 = quality.name
            val activity = HostPageUtil.getActivityOrTop(recyclerView?.context, false)
            // With no activity found, the toast text is empty.
            val toastMsg = activity?.getString(resId, quality2) ?: ""
            ToastUtils.showText(toastMsg)
        }
    }

    override fun onBindViewHolder(holder: DefinitionViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        // The checkbox only mirrors state; taps go through the listeners set below.
        holder.checkBox?.isClickable = false
        var name = item.name
        if (GameLiveVideoQualityOptV2EnableSetting.enable()) {
            val sdkKeyLower = item.sdkKey?.lowercase()
            // Only a selected automatic row that is not a warm-up entry gets the extra label: if
            // its key maps to "720P", the name "Auto" shows as "Auto(720p)".
            if (sdkKeyLower == "auto" && item.selected && !item.warmUp) {
                val actualLabel: String?
                if (TextHelper.hasText(item.nameKey)) {
                    actualLabel = DefinitionNameMap.labels[item.nameKey]?.lowercase()
                } else {
                    val qualityId = QualityListBuilder.currentAutoQualityKey()
                    actualLabel = DefinitionNameMap.labels[qualityId]?.lowercase()
                }
                name = StringBuilderUtils.toStringAndRecycle(
                    StringBuilderUtils.newBuilder()
                        .append(name)
                        .append('(')
                        .append(actualLabel)
                        .append(')')
                )
            }
        }
        holder.nameView?.text = name
        // Checkbox, background and name all follow the selected flag, the same three views
        // DefinitionSelectTask updates directly.
        holder.checkBox?.isChecked = item.selected
        holder.background?.isSelected = item.selected
        holder.nameView?.isSelected = item.selected
        val arrowView = holder.nameView
        if (arrowView != null) {
            // The name view and the whole row each get a listener built from this adapter and the
            // holder, differing only in the trailing number.
            ViewUtils5.setOnClickListener(arrowView, ACListenerS106S0200000_6(this, holder, 34))
        }
        ViewUtils5.bindClickListener(ACListenerS106S0200000_6(this, holder, 35), holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefinitionViewHolder {
        // A feature flag picks the layout, which is inflated without attaching to parent.
        val layoutId = if (FeatureFlags76.isNewLayoutEnabled()) R.layout.g4u else R.layout.g4t
        val view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), layoutId, parent, false)
        val vh = DefinitionViewHolder(view)
        try {
            // Failures while copying the parent's tag are ignored so the holder is still created.
            vh.itemView?.setTag(R.id.ec2, ViewTagHelper.tagOf(parent))
        } catch (_: Throwable) {}
        vh.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // a recycled item view that is still attached gets detached before use
            if (vh.itemView.getParent() != null) {
                // Defaults to true, so the detach still runs if the settings lookup throws.
                var crashHookEnabled = true
                try {
                    SettingsManager.getInstance()
                    crashHookEnabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {}
                if (crashHookEnabled) {
                    // The case is reported with the holder class, parent class and viewType before
                    // the view is removed.
                    ErrorReporter22.report(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(DefinitionViewHolder::class.java.getName())
                            .append(" parent ")
                            .append(parent.javaClass.getName())
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val itemParent = vh.itemView.getParent() as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(vh.itemView, itemParent)
                    }
                }
            }
        } catch (e2: Exception) {
            // Any failure in the hook is logged and uploaded instead of thrown, so the holder is
            // still returned.
            ExceptionReporter2.log(e2)
            ErrorReporter5.upload(e2)
        }
        // Recorded on every call, whether or not the hook ran.
        CrashContext.lastViewHolderClass = DefinitionViewHolder::class.java.getName()
        return vh
    }
}
