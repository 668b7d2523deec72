/*
 * Extension functions on FragmentHost2 build and tear down a post-mode detail screen, a pager
 * holding a detail page and, when allowed, an author profile page. setupPage reads the shared view
 * model, sets the draggable layout's gesture rules, builds the page adapter, attaches it to the
 * view pager and registers a page listener and live-data observers. clearPageReferences later
 * removes that listener and the draggable layout's references. popToFirstPage moves back from the
 * second page. setupActionUpCallback and resetActionUpCallback switch the layout between
 * threshold-driven release handling and its default behaviour.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSecAuthorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getFragmentManagerOrThrow
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragmentV2
import com.ss.android.ugc.aweme.ui.fragment.PostModeProfileWrapperFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS573S0100000_11
import app.lambda.HostObserver

/**
 * Returns true only when the pager exists and is on index 1, after moving it to index 0; otherwise
 * it returns false and leaves the pager as it is.
 */
fun FragmentHost2.popToFirstPage(): Boolean {
    val viewPager = viewPagerOrNull()
    return if (viewPager == null || viewPager.currentItem != 1) {
        false
    } else {
        viewPagerOrNull()?.currentItem = 0
        true
    }
}

fun FragmentHost2.applyThemeIfDark() {
    val activity = currentActivity
    val viewModel = sharedViewModel
    val params = viewModel.postModeParams
    // Theme and navigation bar change only when the dark-mode check passes for this activity and
    // event type; a null params gives a null event type.
    if (PhotoModeDarkMode.shouldUseDarkMode(activity, params?.eventType, true)) {
        activity.setTheme(R.style.x2)
        // The colour comes from attribute bw under a wrapper themed with x2; if that resolves to
        // null, black is used.
        val navBarColor = ThemeAttrResolver2.resolveColor(
            R.attr.bw,
            ContextThemeWrapper(activity, R.style.x2),
        )?.toInt() ?: Color.BLACK
        FeedPhotoUtils.instance.applyNavBarTheme(
            viewModel.useDarkNavBar,
            currentFragment,
            true,
            navBarColor,
        )
    }
}

fun FragmentHost2.clearPageReferences() {
    // The listener is removed before the field is nulled, because the stored reference is what
    // removal needs.
    pageCallback?.let { callback ->
        viewPagerOrNull()?.removePageListener(callback)
    }
    pageCallback = null
    clearFromXmlViewCache()
    // Drops the drag callbacks and the host, callback and page references held by the draggable
    // layout, so it keeps nothing from this host after teardown.
    currentFragment.view?.findViewById<ViewComponent45>(R.id.f19)?.let { draggableLayout ->
        draggableLayout.onDragStart = null
        draggableLayout.onDragReset = null
        draggableLayout.pageHost = null
        draggableLayout.pageCallback = null
        draggableLayout.pageInfo = null
    }
}

fun FragmentHost2.setupPage() {
    // The aweme snapshot is taken first because the profile decision and the profile arguments
    // below read it.
    currentAweme = sharedViewModel.currentAweme
    rootView?.let { root ->
        val params = postModeParams
        val draggableLayout = root.findViewById<ViewComponent45>(R.id.f19)
        draggableLayout.setAllowPullDownInteractiveExit(postModeViewModel.allowPullDownInteractiveExit)
        // Outside explore-card mode, the navigator's disable check wins, a search-tab-card
        // entrance keeps gestures on, and otherwise gestures are off only when the swipe-enter
        // animation is used. In explore-card mode, the draggable page is enabled only when the
        // flag is off.
        if (!FeedPhotoUtils.instance.isExploreCardMode(params)) {
            if (PostModeNavigator.INSTANCE.shouldDisableGestures(params)) {
                draggableLayout.setDisableGestures(true)
            } else if (params?.postModeEntranceMechanism == PostModeEntranceMechanism.SEARCH_TAB_CARD) {
                draggableLayout.setDisableGestures(false)
            } else {
                draggableLayout.setDisableGestures(params?.useSwipeEnterAnim ?: false)
            }
        } else if (!AbTestFlags2.isDraggableEnabled()) {
            draggableLayout.setIsDraggablePageEnabled(true)
        }

        val args = fragmentArgs
        // Missing arguments count as false, so the page is released.
        if (args?.getBoolean("is_float_opt", false) == true) {
            resumePage()
        } else {
            releasePage()
        }

        draggableLayout.setOnDragStart(AwS538S0100000_11(this, 1169))
        draggableLayout.setOnDragReset(AwS538S0100000_11(this, 1170))
    }

    // The controller comes from the fragment when one exists, otherwise from the activity.
    val controller = safFragment?.let(AdSessionController::fromFragment)
        ?: AdSessionController.fromActivity(currentActivity)
    scrollSwitchStateManager = controller

    val args = fragmentArgs
    val pageBuilder = PagerAdapterBuilder()
    pageBuilder.addPage(PostModeDetailFragment::class.java, "PostModeDetailFragment", 0, 1.0f, args)

    val params = postModeParams
    // From a profile homepage, the author page is only added for reposted or liked posts of someone else.
    val shouldAddProfile = when (params?.previousPage) {
        "others_homepage", "personal_homepage" -> {
            (params?.tabName == "repost_history" || params?.tabName == "like") &&
                currentAweme?.author?.uid != pluggableSpi(IUserService::class.java)?.getCurrentUserID()
        }
        else -> true
    }
    // Example: previousPage "personal_homepage", tabName "like" and an author uid equal to the
    // current user gives false, so only the detail page is built. Any other previousPage adds the
    // profile page.
    if (shouldAddProfile) {
        // The shared view model key is copied only when the caller supplied one.
        Bundle().also { profileArgs ->
            args?.getString("photo_shared_vm_unique_key")?.let {
                ViewUtils5.putStringArg("photo_shared_vm_unique_key", it, profileArgs)
            }
            ViewUtils5.putObjectArg(profileArgs, "author", currentAweme?.author)
            ViewUtils5.putStringArg("secUid", currentAweme?.let { getSecAuthorUid(it) }, profileArgs)
            ViewUtils5.putStringArg("uid", currentAweme?.let { getAuthorUid(it) }, profileArgs)
            ViewUtils5.putStringArg("related_gid", params?.awemeId, profileArgs)
            ViewUtils5.putParamsArg(profileArgs, "POST_DETAIL_PARAMS", postModeParams)
            ViewUtils5.putStringArg("BUNDLE_KEY_EVENT_TYPE", params?.eventType, profileArgs)
            ViewUtils5.putStringArg("extra_previous_page", params?.eventType, profileArgs)
            pageBuilder.addPageWithBundle(profileArgs, PostModeProfileWrapperFragment::class.java)
        }
    }

    pageBuilder.pageListener = PostModeDetailCallback(this)
    pageInfo = pageBuilder.build(getFragmentManagerOrThrow(currentFragment, true, currentActivity))

    viewPager()?.adapter = pageInfo
    pageHost = viewPager()

    // The listener is kept in pageCallback so clearPageReferences can remove it later.
    val page1Callback = PagerListener(this, 5)
    pageCallback = page1Callback
    viewPager()?.addPageListener(page1Callback)

    postModeViewModel.pageStateEvent.observe(
        currentFragment,
        HostObserver(this, 10),
    )

    // The observers follow this host's lifecycle when it is a PostModeDetailRootFragmentV2.
    // Otherwise they follow the post-mode root fragment found from the root view, or the activity
    // if none is found.
    val lifecycleOwner = if (this is PostModeDetailRootFragmentV2) {
        this as LifecycleOwner
    } else {
        rootView?.let(PostModeFragmentFinder.instance::findPostModeRootFragment)
            ?: currentActivity
    }
    scrollSwitchStateManager?.currentPageLiveData?.observe(lifecycleOwner, HostObserver(this, 11))
    scrollSwitchStateManager?.pageScrollLiveData?.observe(lifecycleOwner, HostObserver(this, 12))

    pageInfo?.notifyDataSetChanged()
    // After the adapter refresh, scrolling under the "page_feed" key is turned off.
    scrollSwitchStateManager?.setCanScroll("page_feed", false)

    val args2 = fragmentArgs
    // In float mode the background of view h2t is cleared.
    if (args2?.getBoolean("is_float_opt", false) == true) {
        rootView?.findViewById<View>(R.id.h2t)?.background = null
    }

    val fragment = currentFragment
    CoroutineLauncher5.launch(
        fragment,
        false,
        null,
        AwS573S0100000_11(this, fragment, 321),
        3,
    )
}

fun FragmentHost2.setupActionUpCallback() {
    val body = rootView ?: return
    val draggableLayout = body.findViewById<ViewComponent45>(R.id.f19)
    // The threshold is 16% of screen width; for example, a 1080 px screen gives 172.8.
    val threshold = DisplayUtils.getScreenWidth(currentActivity) * 0.16
    draggableLayout?.let { layout ->
        layout.setEnableLayoutChange(false)
        layout.setOnActionUpCallback(
            PostModeScrollThresholdAction(threshold, this),
        )
    }
}

/**
 * Reverses setupActionUpCallback: it turns layout changes back on, removes the action-up callback
 * and installs a left callback instead.
 */
fun FragmentHost2.resetActionUpCallback() {
    val body = rootView ?: return
    val draggableLayout = body.findViewById<ViewComponent45>(R.id.f19)
    draggableLayout?.let { layout ->
        layout.setEnableLayoutChange(true)
        layout.setOnActionUpCallback(null)
        layout.setLeftCallback(AwS573S0100000_11(this, 320))
    }
}

fun FragmentHost2.dispatchProfileEvent(eventName: String?) {
    // Only a profile page that is a PostModeProfileWrapperFragment with a PostModeProfileView as
    // content receives the source; every other case returns without effect.
    val profileFragment = pageInfo?.getPageByTag("page_profile")
    if (profileFragment is PostModeProfileWrapperFragment) {
        val wrapper = profileFragment as? PostModeProfileWrapperFragment
        wrapper?.contentFragment?.let { fragment ->
            if (fragment is PostModeProfileView) {
                val profileView = fragment as? PostModeProfileView
                profileView?.setSource(eventName)
                return
            }
            if (wrapper.myProfileFragment is LegacyFloatingFragment) {
                return
            }
        }
    }
}
