/*
 * Decides whether the recording camera may attach a recommended music track to a selected effect,
 * and wires this presenter into the record page while it is alive. isEffectAllowed runs an ordered
 * chain of checks: effect exclusion, camera mode, direct-message entry, then per-effect flags. For
 * music force-bind effects, isMusicBindable inspects the effect's extras and its parsed music
 * info. onCreate may return early depending on two service flags; otherwise it registers this
 * component with the record page components and observes bottom tab index changes, and onDestroy
 * clears that registration.
 */
package app.ui

import android.text.TextUtils
import android.util.Pair
import app.lambdas.ValueObserverLambda
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import com.ss.android.ugc.aweme.shortvideo.isEnterFromDm
import com.ss.android.ugc.aweme.tools.detail.IStickerReuseSvcService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class RecordMusicComponent(owner: InitOwner, enterFrom: Boolean) :
    MusicRecommendPresenter(owner, enterFrom) {

    /**
     * Resolved lazily. The getter below reads through it, so the controller is first created in
     * onCreate, and only when that method passes its early return.
     */
    val bottomTabViewModelLazy = lazyViewModel(
        this,
        IBottomTabsController::class.java
    )

    private val bottomTabViewModel get() = this.bottomTabViewModelLazy.getValue()

    val recordAdapterApiDelegate = DiProvider.provideDelegate(
        diContainer,
        RecordPageComponents::class.java, null
    )

    private val recordAdapterApi by recordAdapterApiDelegate

    /**
     * Returns true only when the effect is non-null, neither extra flag reads true (each defaults
     * to false when missing), and the parsed music pair has a non-empty first value and a non-null
     * second. Example: no extras and a pair of ("123", x) gives true; a null pair gives false.
     */
    private fun isMusicBindable(effect: Effect?): Boolean {
        if (effect == null) return false

        if (EffectExtraHelper.getBooleanExtra(effect, false, "music_is_force_bind") ||
            EffectExtraHelper.getBooleanExtra(effect, false, "is_music_beat")
        ) {
            return false
        }
        val pair: Pair<*, *>? =
            EffectUtils7.parseRecommendMusic(EffectUtils7.getMusicInfo(effect))
        return !TextUtils.isEmpty(pair?.first as CharSequence?) && pair?.second != null
    }

    override fun onCreate() {
        super.onCreate()
        // When commerce music is available and the optimisation flag is off, nothing is registered
        // or observed. onDestroy still calls setBeautyEvent(null) in that case.
        if (ServiceManager.get().getService(ICommerceToolsMusicService::class.java).isCommerceMusicAvailable() &&
            !ServiceManager.get().getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt()
        ) {
            return
        }
        recordAdapterApi.setBeautyEvent(this)
        bottomTabViewModel.getBottomTabIndexChangeEvent().observe(this, ValueObserverLambda(this, 218))
    }

    override fun onDestroy() {
        super.onDestroy()
        recordAdapterApi.setBeautyEvent(null)
    }

    /**
     * Matches when the tab title equals any of the listed localized strings, looked up from the
     * activity on each comparison.
     */
    fun isMusicTab(tab: EffectItem6): Boolean {
        return tab.title == getActivity(this).getString(R.string.qvn) ||
            tab.title == getActivity(this).getString(R.string.qvn) ||
            tab.title == getActivity(this).getString(R.string.qvq) ||
            tab.title == getActivity(this).getString(R.string.qvo) ||
            tab.title == getActivity(this).getString(R.string.qvp) ||
            tab.title == getActivity(this).getString(R.string.qvm) ||
            tab.title == getActivity(this).getString(R.string.qvu) ||
            tab.title == getActivity(this).getString(R.string.qvw) ||
            tab.title == getActivity(this).getString(R.string.qvt) ||
            tab.title == getActivity(this).getString(R.string.qw3) ||
            tab.title == getActivity(this).getString(R.string.qvs)
    }

    /**
     * Checks run in order and the first one that decides wins. Example: a force-bind effect in
     * retake mode returns false before the force-bind rule is ever reached.
     */
    override fun isEffectAllowed(effect: Effect?): Boolean {
        if (EffectUtils7.isExcludedEffect(effect)) return false

        if (shortVideoContext.cameraComponentModel.isRetakeMode ||
            shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) {
            return false
        }
        if (isEnterFromDm(shortVideoContext)) {
            return false
        }
        if (EffectFlags.isMusicForceBindEffect(effect)) {
            return (ToolMusicNotRecommendMusic.isEnabled() || recommendAllowed) && isMusicBindable(
                effect
            )
        }
        if (EffectFlags.isGameControlEffect(effect)) return false

        // These effects are allowed only when the creative model records original sound together
        // with background music.
        if (EffectUtils7.isSpecialMusicEffect(effect) || ForceBindChecker.isForceBound(effect)) {
            return shortVideoContext.creativeModel.micDataModel.recordOriginalSoundWithBGM
        }

        if (shortVideoContext.doNotLoadMusic) {
            return false
        }
        // When a voice-conversion id is present, the reuse sticker is cleared as a side effect of
        // this check, and the effect is still allowed.
        if (StringParser.isNotEmpty(shortVideoContext.creativeModel.streamVoiceConversionModel.vcVoiceId)) {
            ServiceManager.get().getService(IStickerReuseSvcService::class.java).clearReuseSticker()
        }
        return true
    }
}
