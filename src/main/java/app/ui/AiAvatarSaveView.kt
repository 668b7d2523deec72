package app.ui

import X._027u
import Y.AObserverS201S0100000_14
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14

class AiAvatarSaveView(themedContext: ThemedContext) : SlideShareHost(themedContext) {
    val emptyNavBarTitleLazy = lazy(AFwS190S0000000_14.`get$arr$`(648))
    val navBarTitleLazy = lazy(AwS541S0100000_14(this, 2519))
    val verticalTransitionLazy = lazy(_027u.`get$arr$`(272))

    // UI components
    var avatarFrame: LoadingView9? = null
    var avatarImageView: AvatarView5? = null
    var recyclerView: RecyclerView? = null
    var navBar: TuxNavBar? = null

    var hidden = false
    var clipsAdjusted = false
    val animationDuration = 180L

    private val emptyNavBarTitle: NavBarTitle
        get() = emptyNavBarTitleLazy.value as NavBarTitle

    private val navBarTitle: NavBarTitle
        get() = navBarTitleLazy.value as NavBarTitle

    // Distance to move content during animations
    private val verticalTransition: Float
        get() = (verticalTransitionLazy.value as Number).toFloat()

    companion object {
        // Load avatar image from bundle URL
        @JvmStatic
        fun loadImageFromBundle(imageView: AvatarView5, bundle: Bundle) {
            val imageUrl = bundle.getString("image_url", "")
            if (!imageUrl.isEmpty()) {
                imageView.loadWithOptions(imageUrl, configure = AFwS240S0000000_14.`get$arr$`(200))
            }
        }
    }

    override fun inflateLayout(context: Context) {
        inflate(context, R.layout.cuv, this)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        getHostFragment()?.let { hostFragment ->
            getViewModel().resultLiveData.observe(hostFragment, AObserverS201S0100000_14(this, 25))
        }
    }

    override fun setUp(
        sp: SharePackage,
        list: List<AbsPanelItem<*, *>>,
        fragment: Fragment,
        displayContext: ShareDisplayContext,
        panelView: SharePanelView2,
        actions: ShareViewActions,
        s: String,
    ) {
        super.setUp(sp, list, fragment, displayContext, panelView, actions, s)

        navBar = fragment.view?.findViewById<TuxNavBar>(R.id.xek)?.apply {
            setNavTitle(emptyNavBarTitle)
        }

        avatarFrame = findViewById(R.id.ae7)

        val avatarView: AvatarView5 = findViewById(R.id.aji)
        val bundle = sp.extras
        val path = bundle.getString("uncrop_avatar_path", "")
        if (path.length > 0) {
            val uncropAvatarUri = Uri.fromFile(LocalFile(path))
            ImageRequestFactory4.getInstance().prefetch(uncropAvatarUri)
            avatarView.loadWithOptions(
                uncropAvatarUri,
                loadListener = PreviewImageLoadListener(this, avatarView, bundle)
            )
        } else {
            loadImageFromBundle(avatarView, bundle)
        }
        avatarImageView = avatarView

        recyclerView = findViewById(R.id.t8k)

        AiAvatarContext.instance.prepare()
        val eventParams = EventParamMap<String, String>()
        eventParams.put("action_type", "show")
        EventLogger.onEvent("ai_avatar_save_finish_page", eventParams)
    }

    fun showContent() {
        PlatformCallProxy.setVisibility(View.VISIBLE, avatarFrame)
        navBar?.setNavTitle(emptyNavBarTitle)
        PlatformCallProxy.startAnimator(
            ObjectAnimator.ofFloat(avatarImageView, "alpha", 0f, 1f).setDuration(animationDuration)
        )
        PlatformCallProxy.startAnimator(
            ObjectAnimator.ofFloat(recyclerView, "translationY", -verticalTransition, 0f)
                .setDuration(animationDuration)
        )
    }

    fun hideContent() {
        if (!hidden) {
            if (!clipsAdjusted) {
                var currentViewGroup = recyclerView as ViewGroup?
                while (currentViewGroup?.parent is ViewGroup && currentViewGroup?.id != R.id.mr9) {
                    currentViewGroup = currentViewGroup?.parent as ViewGroup?
                    currentViewGroup?.setClipChildren(false)
                    currentViewGroup?.setClipToPadding(false)
                }
                clipsAdjusted = true
            }

            PlatformCallProxy.startAnimator(
                ObjectAnimator.ofFloat(avatarImageView, "alpha", 1f, 0f).setDuration(animationDuration)
            )
            PlatformCallProxy.startAnimator(
                ObjectAnimator.ofFloat(recyclerView, "translationY", verticalTransition, 0f)
                    .setDuration(animationDuration)
            )
        }

        PlatformCallProxy.setVisibility(View.GONE, avatarFrame)
        navBar?.setNavTitle(navBarTitle)
    }

    override fun onPanelDismiss() {
    }
    override fun onUnbind() {
    }
}
