/*
 * A Scene that inflates the album preview overlay and wires up its controls once its view exists.
 * onViewCreated finds the header, the footer, the back, previous and next buttons, a page counter,
 * the title and the avatar. It attaches click listeners built from this scene and pushes several
 * views below the status bar through setTopMargin. The counter comes from the album image count
 * and the zero-based index, and the title and avatar come from the current account user. The views
 * can only be bound after onCreateView has returned the inflated layout.
 */
package app.ui

import Y.ACListenerS134S0100000_15

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class AlbumIndicatorScene(
    private val tabCallback: PreviewTabCallback,
    private val publishEditModel: VideoPublishEditModel,
    private val enterFrom: String,
    private val showSkip: Boolean,
    private val onClose: () -> Unit,
    val index: Int
) : Scene() {

    private lateinit var headerView: View
    private lateinit var footerContainer: View
    private lateinit var backButton: TuxIconView
    private lateinit var prevButton: TuxIconView
    private lateinit var nextButton: TuxIconView
    private lateinit var titleText: TuxTextView
    private lateinit var avatarView: AvatarView5
    private lateinit var skipText: TextView
    var onVisibilityChanged: ((visible : Boolean)->Unit)? = null


    private var timestamp: String? = null

    private lateinit var counterView: SlashNumberLayout
    /**
     * The icon top margin comes from ThemeDimenUtils for this scene, delegated to lazyFactory and
     * first read in onViewCreated.
     */
    private val statusBarMargin by lazyFactory {
        ThemeDimenUtils.getTopIconMargin(this)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Resolves a theme dimension against the scene context and falls back to 0 when the scene has
     * no context.
     */
    private fun resolveThemeDimen(id: Int): Int {
        return sceneContext?.let {
            ThemeAttrResolver2.resolveDimen(id,it)
        } ?: 0
    }

    /**
     * Sets the top margin to margin plus the status bar height, e.g. 30 px with a 72 px status bar
     * gives 102 px. The cast needs MarginLayoutParams on the view, and requireActivity needs the
     * scene attached to an activity.
     */
    private fun setTopMargin(margin: Int, view: View, clickEnabled: Boolean) {
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(requireActivity())
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = margin + statusBarHeight
        ViewUtils5.applyLayoutParams(view, marginLayoutParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Scene framework places the returned view itself.
        return ViewUtils5.inflate(
            inflater,
            R.layout.edy,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView = view.findViewById(R.id.vlq)
        footerContainer = view.findViewById(R.id.vlt)

        // The back button starts hidden but already has its listener and status-bar margin, so
        // showing it later needs no further setup.
        backButton = this.view.findViewById<TuxIconView>(R.id.r0u).apply {
            ViewVisibilityUtils.hide(this)
            ViewUtils5.setClickListener(this,
                ACListenerS134S0100000_15(this@AlbumIndicatorScene, 35)
            )
            setTopMargin(statusBarMargin, this, true)
        }

        prevButton = this.view.findViewById(R.id.r16)
        nextButton = this.view.findViewById(R.id.r3q)

        // Both arrows get listeners from the same listener class, told apart only by the integer
        // passed in.
        ViewUtils5.setVisible(prevButton, View.VISIBLE)
        ViewUtils5.setClickListener(nextButton,
            ACListenerS134S0100000_15(this, 36)
        )
        ViewUtils5.setClickListener(prevButton,
            ACListenerS134S0100000_15(this, 37)
        )
        setTopMargin(statusBarMargin, prevButton, true)
        setTopMargin(statusBarMargin, nextButton, true)

        counterView = this.view.findViewById(R.id.pu6)
        // A missing album or image list counts as zero photos.
        val photoList = publishEditModel.getImageAlbumData()?.getImageList()
        val photoSize = if(photoList!=null){
            photoList.size
        }else{
            0
        }
        counterView.totalNum = photoSize
        // index is zero-based and the counter is one-based, e.g. index 2 in a 5-image album shows
        // 3 of 5.
        counterView.currentNum = index+1
        setTopMargin(DimensionUtils2.px(DpConverter2.dp(60)), counterView, true)
        // The counter is filled and positioned but left gone.
        ViewUtils5.setGone(counterView, ViewGroup.GONE)


        setTopMargin(DimensionUtils2.px(DpConverter2.dp(0)), footerContainer, true)

        titleText = this.view.findViewById(R.id.oo9)
        avatarView = this.view.findViewById(R.id.ba9)

        // The same account user supplies the title here and the avatar below.
        val user = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
        titleText.text = UserNameFormatter3.formatName(user, resources)

        ServiceLocator30.getInstance().getAccountService().getCurrentUser().let {
            // With a user and an avatar thumbnail, the image loads at 49 dp square; a missing user
            // or thumbnail falls back to a bundled drawable.
            if (it != null && it.getAvatarThumb() != null) {
                ImageLoader7.load(
                    avatarView,
                    it.getAvatarThumb(),
                    DimensionUtils2.px(DpConverter2.dp(49)),
                    DimensionUtils2.px(DpConverter2.dp(49))
                )
            } else {
                ImageLoader7.loadResource(avatarView, R.drawable.cec)
            }
        }
        setTopMargin(DimensionUtils2.px(DpConverter2.dp(11)), avatarView, true)
        // Whole seconds since the epoch as text, e.g. 12345678 ms becomes "12345".
        timestamp = (System.currentTimeMillis() / 1000).toString()


        // skipText is only looked up and shown when showSkip is false; otherwise the lateinit
        // field stays unset and reading it throws.
        if (!showSkip) {
            skipText = requireViewById(R.id.r15)
            ViewUtils5.setVisibility(skipText, View.VISIBLE)
        }
    }
}
