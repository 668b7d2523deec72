/*
 * Routes an activity result to one of six handlers picked by the fixed kind given at construction.
 * Each handler casts the untyped owner to the type that handler expects. Kind 1 passes the result
 * on to an owner that is itself a callback. Kinds 2 to 5 update the owner's state, refresh its
 * view model or leave the host activity. The owner is read each time a result arrives, so it must
 * still hold the right type for its kind then, or the cast throws ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.relation.ffp.util.RouteAddFriendsPageController
import com.ss.android.ugc.aweme.rss.feed.ui.RssFeedAssem
import com.ss.android.ugc.profile.business.ur.platform.business.INotifyAbility
import com.ss.android.ugc.profile.business.ur.platform.business.RelationFollowingProtocol
import kotlin.jvm.internal.AwS574S0100000_12

class ActivityResultHandler3(var owner: Any?, val kind: Int) : OnActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Kinds outside 0 to 5 match no branch, so the result is dropped.
        when (kind) {
            0 -> onResult0(requestCode, resultCode, data)
            1 -> onResult1(requestCode, resultCode, data)
            2 -> onResult2(requestCode, resultCode, data)
            3 -> onResult3(requestCode, resultCode, data)
            4 -> onResult4(requestCode, resultCode, data)
            5 -> onResult5(requestCode, resultCode, data)
        }
    }

    private fun onResult0(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reacts only to request code 3 together with RESULT_OK; request 3 with RESULT_CANCELED,
        // for example, does nothing.
        if ((requestCode == 3) and (resultCode == Activity.RESULT_OK)) {
            // Only checks that the owner is the add-friends controller.
            owner as RouteAddFriendsPageController
        }
    }
    /**
     * Passes the result on unchanged; a null owner makes the safe call skip it, while a non-null
     * owner of any other type throws.
     */
    private fun onResult1(requestCode: Int, resultCode: Int, data: Intent?) {
        (owner as OnActivityResultCallback?)?.onActivityResult(requestCode, resultCode, data)
    }
    private fun onResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 3) and (resultCode == Activity.RESULT_OK)) {
            val presenter = owner as RelationFollowingProtocol
            // An OK result with no intent, or with an intent that lacks the extra, sets the flag
            // to false. The stored flag is then pushed to the notify ability found in the
            // presenter's scope, if one is registered.
            presenter.followingFlag = data?.getBooleanExtra("following_page_extra_key", false) ?: false
            (AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(presenter), INotifyAbility::class.java, null))?.updateFollowing(presenter.followingFlag)
        }
    }
    private fun onResult3(requestCode: Int, resultCode: Int, data: Intent?) {
        val presenter = owner as CreatorPlusPanel
        // Refreshes only while the host activity exists and is neither finishing nor destroyed;
        // request and result codes are not checked.
        if (presenter.hostActivity != null && !presenter.hostActivity!!.isFinishing && !presenter.hostActivity!!.isDestroyed) {
            presenter.viewModel.refresh()
        }
    }
    private fun onResult4(requestCode: Int, resultCode: Int, data: Intent?) {
        val presenter = owner as CreatorPlusPanel
        // Same refresh as kind 3, but hostActivity is asserted non-null here, so a null host
        // throws instead of being skipped.
        if (!presenter.hostActivity!!.isFinishing && !presenter.hostActivity!!.isDestroyed) {
            presenter.viewModel.refresh()
        }
    }
    private fun onResult5(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is ignored; only the two result codes below are acted on.
        when (resultCode) {
            // The link was edited: store the new URL and refresh the feed state.
            10003 -> {
                val vm = (owner as RssFeedAssem).feedViewModel
                // Falls back to an empty string when data is null, the extra is missing, or
                // reading the extra throws.
                vm.editedUrl = try {  data?.getStringExtra("RSS_LINK_EDITED_URL") ?: "" } catch (e: Exception) { "" }
                val refreshedVm = (owner as RssFeedAssem).feedViewModel
                // The view model is read from the owner again and passed into the state action it
                // runs.
                refreshedVm.withState(AwS574S0100000_12(refreshedVm, 775))
            }
            // Leave the hosting activity.
            10004 -> {
                val context = (owner as RssFeedAssem).hostContext
                if (context != null) {
                    // If no activity can be resolved from the context, nothing happens.
                    val activity = TuxDialogHelper.findActivity(context)
                    activity?.onBackPressed()
                }
            }
        }
    }
}
