/*
 * Shows a user's follow relation as text on a FollowButtonView: an optional leading glyph view
 * followed by a status text view. onBind accepts only FollowTextState configs and keeps the
 * config. refreshUi subscribes to relation data and to the view model's follow-status live data.
 * onRelationUpdated sets the status text or hides the button, and onFollowerStatusUpdated restyles
 * both views by follow mode. Clicks run followClickAction in the lifecycle scope, which refreshes
 * state only when ensureLogin returns true.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friends.model.RelationDataSource
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class RelationTextDelegate(val host: FollowButtonView) : RelationViewDelegate(host) {

    /**
     * RelationTextDelegate renders the follow button as pure text
     * and optional leading separator characters.
     */
    val primaryText = LazyUtilsKt.lazyNone { TuxTextView(host.context).apply { setId(R.id.j6); setImportantForAccessibility(2) } }

    /**
     * Created lazily on first access; holds the text set by onRelationUpdated and is styled in
     * both follow modes, while primaryText is hidden in NO_PREFIX mode.
     */
    val secondaryText = LazyUtilsKt.lazyNone { TuxTextView(host.context).apply { setId(R.id.jb) } }
    /**
     * Set only by onBind; while null, onFollowerStatusUpdated leaves the views unchanged.
     */
    var boundConfig: FollowTextState? = null

    /**
     * Detaches the observer stored by refreshUi from its live data; does nothing if none was
     * stored.
     */
    override fun release() {
        val observer = relationObserver
        observer?.liveData?.removeObserver(observer)
    }

    override fun initViewClick() {
        val view: View = host
        val listener = View.OnClickListener {
            // Each click launches followClickAction in the lifecycle owner's scope, so the work is
            // tied to that lifecycle.
            lifecycleOwner.lifecycleScope.launch(block = followClickAction(this@RelationTextDelegate))
        }
        val wrappedListener: View.OnClickListener = if (ClickWrapperSettings.enabled) ClickListenerWrapper(listener) else listener
        // TrackingClickListener is the outermost wrapper, around either the plain listener or the
        // ClickListenerWrapper one.
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineModeManager.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(view)
        }
        view.setOnClickListener(trackingListener)
    }

    /**
     * super.ensureLogin always runs first, so its effects happen even when the click is then
     * rejected. A click within 300 ms of the previous one on host returns false, and
     * followClickAction then skips refreshState.
     */
    override fun ensureLogin(relation: Int, onComplete: Function2<Boolean?, ApiServerException?, Unit>?): Boolean {
        val allowed = super.ensureLogin(relation, onComplete)
        // Clicks repeated within 300 ms are ignored
        return if (ClickIntervalChecker.isWithinInterval(300L, host)) false else allowed
    }

    override fun onFollowerStatusUpdated(relation: Int, followerStatus: Int?) {
        // UNFOLLOW with followerStatus FOLLOWED becomes UNFOLLOW_BUT_BE_FOLLOWED; any other pair
        // passes relation through unchanged.
        val status0 = if (relation == RelationStatus.UNFOLLOW.value && followerStatus == RelationStatus.FOLLOWED.value) RelationStatus.UNFOLLOW_BUT_BE_FOLLOWED.value else relation
        val bound = boundConfig ?: return
        val followMode = bound.followMode ?: return
        when (followMode) {
            FollowMode.NO_PREFIX -> {
                // 8 is View.GONE, so this mode shows only secondaryText and leaves host
                // clickability unchanged.
                ViewUtilsKt.setVisibility(primaryText.value, 8)
                var decratioNumber = 72
                // fontSizes keyed true applies to follow statuses and false to follow-back
                // statuses; 72 is used when the map or key is missing.
                val decratioNumber1 = bound.fontSizes?.get(true) ?: decratioNumber
                val decratioNumber2 = bound.fontSizes?.get(false) ?: decratioNumber
                // A status in neither set leaves the views unstyled by this call.
                if (FollowStatusMapper.followStatuses.contains(status0)) {
                    secondaryText.value.apply { setTextColorRes(R.attr.a11) }
                    secondaryText.value.setTuxFont(decratioNumber1)
                } else if (FollowStatusMapper.followBackStatuses.contains(status0)) {
                    secondaryText.value.apply { if (bound.highlighted) setTextColorRes(R.attr.ys) else setTextColorRes(R.attr.a0u) }
                    secondaryText.value.setTuxFont(decratioNumber2)
                }
            }
            FollowMode.NORMAL -> {
                var decratioNumber3 = 72
                val decratioNumber4 = bound.fontSizes?.get(true) ?: decratioNumber3
                val decratioNumber5 = bound.fontSizes?.get(false) ?: decratioNumber3
                if (FollowStatusMapper.followStatuses.contains(status0)) {
                    primaryText.value.setText("+")
                    primaryText.value.setTextColorRes(R.attr.a11)
                    primaryText.value.setTuxFont(decratioNumber4)
                    // Sets the first margin argument of secondaryText to 3 dp rounded to an int,
                    // leaving the others null. The host is always clickable in this state.
                    ViewMarginsKt.updateMargins(secondaryText.value, MathUtilsKt.roundToInt(DimensionUtilsKt.dp(3)), null, null, null, false, 30)
                    secondaryText.value.setTextColorRes(R.attr.a11)
                    secondaryText.value.setTuxFont(decratioNumber4)
                    host.setClickable(true)
                } else if (FollowStatusMapper.followBackStatuses.contains(status0)) {
                    primaryText.value.setText("·")
                    primaryText.value.setTextColorRes(R.attr.a0u)
                    primaryText.value.setTuxFont(decratioNumber5)
                    // The follow-back state uses a 4 dp gap, and both views get the same color.
                    ViewMarginsKt.updateMargins(secondaryText.value, MathUtilsKt.roundToInt(DimensionUtilsKt.dp(4)), null, null, null, false, 30)
                    secondaryText.value.setTextColorRes(R.attr.a0u)
                    secondaryText.value.setTuxFont(decratioNumber5)
                    val bound2 = boundConfig
                    // Clickable only when the bound config's clickable flag is set; a null config
                    // leaves the host non-clickable.
                    val highlighted = bound2 != null && bound2.clickable
                    host.setClickable(highlighted)
                }
            }
            else -> {}
        }
    }

    override fun onRelationUpdated(relation: Int, followerStatus: Int?, uid: String?) {
        val curUserId = (ServiceLocator.getAccountService() as AccountUserServiceImpl).getCurUserId()
        // The button is hidden for the signed-in user's own uid or a SAME_USER relation. The
        // hidden flag makes the next update for another user restore visibility (0) once.
        if (curUserId == uid || relation == RelationStatus.SAME_USER.value) {
            ViewUtilsKt.setViewVisibility(host, 8)
            hidden = true
        } else {
            if (hidden) {
                ViewUtilsKt.setViewVisibility(host, 0)
                hidden = false
            }
            // uid goes into the text only when showName is set.
            secondaryText.value.setText(getFollowButtonText(relation, followerStatus, if (showName) uid else null, null, false))
        }
    }

    override fun refreshUi() {
        // Storing the subscription lets release and onBind detach it later.
        relationObserver = RelationDataSource.get().subscribe(lifecycleOwner, this)
        viewModel.followStatusLiveData.observe(lifecycleOwner, followStatusObserver)
    }

    override fun onBind(config: RelationConfig) {
        if (config !is FollowTextState) {
            // Configs of any other type are ignored, keeping the previous binding.
            return
        }
        val observer = relationObserver
        // The old observer is removed before the new config is stored and super.onBind runs, so an
        // earlier subscription is not left attached on rebind.
        observer?.liveData?.removeObserver(observer)
        boundConfig = config
        super.onBind(config)
    }
}
