package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS189S0000000_13
import webcast.data.multi_guest_play.Playbook

class LiveMatchDataHolder : MultiGuestController {
    @JvmField
    var sourceTag: String? = null
    
    @JvmField
    var autoJoin: Boolean = false
    
    @JvmField
    var matchActive: Boolean = false
    
    @JvmField
    var skipNextReset: Boolean = false
    
    @JvmField
    var showCapsule: Boolean = false
    
    @JvmField
    var loading: Boolean = false
    
    init {
        LiveLogger.d("LiveMatchDataHolder", "Initialising")
    }
    
    @JvmField
    var playbooks: List<Playbook> = EmptyItemList
    
    @JvmField
    var sourceId: String = ""
    
    @JvmField
    var resetEnabled: Boolean = true
    
    @JvmField
    var onResetCallback: Function0<Unit> = AFwS189S0000000_13.`get$arr$`(344)
    
    @JvmField
    var statusLabel: String = "unknown"
    
    @JvmField
    var onCancelCallback: Function0<Unit> = AFwS189S0000000_13.`get$arr$`(345)
    
    override fun getSourceId(): String {
        return sourceId
    }
    
    override fun setSourceId(value: String) {
        this.sourceId = value
    }
    
    override fun setAutoJoin(value: Boolean) {
        this.autoJoin = value
    }
    
    override fun isAutoJoin(): Boolean {
        return autoJoin
    }
    
    override fun setStatusLabel(value: String) {
        this.statusLabel = value
    }
    
    override fun getStatusLabel(): String {
        return statusLabel
    }
    
    override fun setShowCapsule(value: Boolean) {
        showCapsule = value
    }
    
    override fun isShowCapsule(): Boolean {
        return showCapsule
    }
    
    override fun setResetEnabled(value: Boolean) {
        this.resetEnabled = value
    }
    
    override fun isResetEnabled(): Boolean {
        return resetEnabled
    }
    
    override fun setSourceTag(value: String?) {
        this.sourceTag = value
    }
    
    override fun getSourceTag(): String? {
        return sourceTag
    }
    
    override fun setLoading(value: Boolean) {
        loading = value
    }
    
    override fun isLoading(): Boolean {
        return loading
    }
    
    override fun setMatchActive(value: Boolean) {
        this.matchActive = value
    }
    
    override fun isMatchActive(): Boolean {
        return matchActive
    }
    
    override fun setPlaybooks(value: List<Playbook>) {
        this.playbooks = value
    }
    
    override fun getPlaybooks(): List<Playbook> {
        return playbooks
    }
    
    override fun setOnResetCallback(value: Function0<Unit>) {
        this.onResetCallback = value
    }
    
    override fun getOnResetCallback(): Function0<Unit> {
        return onResetCallback
    }
    
    override fun setOnCancelCallback(value: Function0<Unit>) {
        this.onCancelCallback = value
    }
    
    override fun getOnCancelCallback(): Function0<Unit> {
        return onCancelCallback
    }
    
    override fun markReset() {
        skipNextReset = true
    }
    
    // Consumes a pending skip; otherwise the status label goes back to "unknown"
    override fun markSkipNextReset() {
        if (skipNextReset) {
            skipNextReset = false
        } else {
            statusLabel = "unknown"
        }
    }
}
