/*
 * Binds interaction module cards in a list, picking a content layout from the item's type and
 * filling it with the current user's avatar, friend info, avatar groups or a Lottie animation. A
 * full bind sets the title and button text through the holder, calls inflateContent to build and
 * swap in the content view, and wires a throttled click to the two callbacks. A partial bind with
 * string payloads refreshes only the background, title, button or content. Type 3 items load six
 * avatar bitmaps in the background and pass them to setupLottie, with pending loads tracked per
 * holder. lastFriendUid and lottieView are binder-wide state that every holder shares.
 */
package app.ui

import X._0shS
import X._0sl5
import X._0sld
import X._0spi
import X._0srB

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveInteractModuleAssem
import com.ss.android.ugc.tiktok.lite.R

import webcast.api.feed.MGModuleInteraction

class InteractModuleViewBinder(
    assem: MultiTopLiveInteractModuleAssem,
    private val onItemClick: (MGModuleInteraction) -> Unit,
    private val onAction: () -> Unit
) : BaseAdapter<MGModuleInteraction, InteractModuleViewHolder>() {

    /**
     * The assem serves as the lifecycle that type 3 avatar loads are bound to.
     */
    private val lifecycleOwner: LifecycleOwner = assem

    /**
     * Holds the latest six-avatar load of type 3. Loads are also kept per view holder, and a
     * holder's load is disposed before a new load starts for it, so an older result cannot call
     * setupLottie after a newer bind.
     */
    private var disposable: _0shS? = null
    /**
     * Keyed by the holder object, so when a holder binds again it finds and disposes its own
     * earlier load.
     */
    private val disposableMap = HashMap<InteractModuleViewHolder, _0shS>()
    /**
     * Set to the view found by the most recent setupLottie call, whichever holder made it.
     */
    private var lottieView: LottieAnimationView? = null

    companion object {
        private const val TAG = "InteractModuleViewBinder"
        private val overshootInterpolator = OvershootInterpolator(1f)
        private val accelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Resets the Lottie view before reuse: it cancels any running animation, clears the image and
     * listeners, and hides the view. It then registers a CompositionBitmapListener with the six
     * bitmaps before loadLottie runs, so the listener is already in place when the composition
     * loads. All-null bitmaps are passed on the default paths.
     */
    fun setupLottie(lottieRootView: View, expressionNormalBitmap: Bitmap?, expressionSurprisedBitmap: Bitmap?, expressionAngryBitmap: Bitmap?, expressionHappyBitmap: Bitmap?, expressionSadBitmap: Bitmap?, expressionEmbarrassedBitmap: Bitmap?) {
        lottieView = lottieRootView.findViewById(R.id.s0y)
        lottieView?.apply {
            cancelAnimation()
            setImageDrawable(null)
            removeAllAnimatorListeners()
            setInvisible()
            addLottieOnCompositionLoadedListener(
                CompositionBitmapListener(
                    this,
                    expressionNormalBitmap,
                    expressionSurprisedBitmap,
                    expressionAngryBitmap,
                    expressionHappyBitmap,
                    expressionSadBitmap,
                    expressionEmbarrassedBitmap
                )
            )
            addAnimatorListener(object : AnimatorListenerAdapter() {})
            ImageLoader.loadLottie(
                lottieView, "tiktok_live_interaction_normal_1",
                "random_chat_lottie.zip",
                "images",
                true
            )

        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): InteractModuleViewHolder {
        return InteractModuleViewHolder(this, parent)
    }

    override fun onViewAttachedToWindow(holder: InteractModuleViewHolder) {
        // When the architecture option is on, no show event is reported.
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) return

        val adapter = holder.bindingAdapter;
        val position = holder.layoutPosition
        if (position == RecyclerView.NO_POSITION) return
        // The item is read back from the binding adapter by layout position, and only when that
        // adapter is an EmoteAdapter. For any other adapter interactModel is null and nothing is
        // logged.
        val interactModel = if (adapter is EmoteAdapter) adapter.items?.let { ListProtector.get(it, position) } else null
        if (interactModel is MGModuleInteraction) {
            // Strips the prefix, for example "hangout_mg_agg_playlabel_dating" becomes "dating",
            // and reuses the result for several log fields.
            val action = interactModel.name.replace("hangout_mg_agg_playlabel_", "")
            val moduleLogData = ModuleLogData(
                "interact_module",
                "playlabel",
                action,
                null,
                interactModel.count.toInt(),
                null, null, null, null,
                action,
                action,
                interactModel.title,
                holder.layoutPosition + 1,
                "InteractModuleViewBinder#onViewAttachedToWindow",
                )
            moduleLogData.let { MultiGuestLogger.reportModuleShow(it, null) }
        }
    }

    override fun onViewDetachedFromWindow(holder: InteractModuleViewHolder) {
    }

    // Friend shown in the previous bind, used to animate a change of friend.
    private var lastFriendUid: Long? = null;

    /**
     * Builds the content view for the item's type and only then swaps it into
     * holder.contentLayout. The old content stays visible until the new view is ready, and async
     * callbacks capture this new view.
     */
    fun inflateContent(holder: InteractModuleViewHolder, item: MGModuleInteraction) {

        var contentLayoutRes = 0
        when (item.type) {
            1 -> {
                contentLayoutRes = R.layout.dmp
            }

            2 -> {
                contentLayoutRes = R.layout.dms
            }

            3 -> {
                contentLayoutRes = R.layout.dmq
            }

            4, 5 -> {
                contentLayoutRes = R.layout.dmr
            }

            else -> {
                // Unknown types fall back to the type 3 layout, but the second switch only logs
                // them, so the layout is added without any data.
                contentLayoutRes = R.layout.dmq
                Logger.log(TAG, "unknown type:${item.type}")
            }
        }

        // Inflated with attachToRoot false, so the view is not in the hierarchy until the addView
        // call at the end.
        val contentLayout =
            ViewUtils.inflate(
                ViewUtils.from(holder.itemView.context),
                contentLayoutRes,
                holder.contentLayout,
                false
            )

        when (item.type) {
            1 -> {
                val avatarThumb = UserService.getInstance().user().currentUser.avatarThumb
                val avatarIv = contentLayout.findViewById<View>(R.id.u0z)
                ImageLoader2.getInstance().load(avatarThumb).progressiveEnabled(true)
                    .into(avatarIv)

                ImageLoader.loadImage(
                    contentLayout.findViewById(R.id.jmk),
                    "tiktok_live_interaction_normal_1",
                    "multi_guest_interaction_dating_middle.png"
                )

                val bgIv = contentLayout.findViewById<View>(R.id.hni)
                // The item's background color fills an oval drawable behind the current user's
                // avatar.
                val bgColor = ColorProtector.parseColor(item.backgroundColor)
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(bgColor)
                bgIv.background = shape
            }

            2 -> {
                val avatarThumb = UserService.getInstance().user().currentUser.avatarThumb
                val avatarIv = contentLayout.findViewById<View>(R.id.m0v)
                ImageLoader2.getInstance().load(avatarThumb).progressiveEnabled(true)
                    .into(avatarIv)

                val bgIv = contentLayout.findViewById<FrameLayout>(R.id.hqg)

                val bgColor = ColorProtector.parseColor(item.backgroundColor)
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(bgColor)
                bgIv.background = shape

                val friendImage: TuxIconView = contentLayout.findViewById(R.id.i7i)
                val tips: TuxIconView = contentLayout.findViewById(R.id.p1e)
                val icon = contentLayout.findViewById<LiveIconView>(R.id.jnc)
                // lastFriendUid belongs to the binder, not the holder, so this compares against
                // whichever type 2 item was bound last in any holder.
                val lastFriendUid1 = lastFriendUid
                // Animates only when an earlier friend was recorded and it differs from this one.
                // The background shrinks and fades from 1 to 0 over 300 ms, and
                // IconRevealAnimatorListener receives the new avatar and the views involved.
                if (lastFriendUid1 != null && item.friendUid != lastFriendUid1) {
                    val avatar = item.friendAvatar
                    val scaleX = ObjectAnimator.ofFloat(bgIv, "scaleX", 1f, 0f)
                    val scaleY = ObjectAnimator.ofFloat(bgIv, "scaleY", 1f, 0f)
                    val alpha = ObjectAnimator.ofFloat(bgIv, "alpha", 1f, 0f)
                    val bgHide = AnimatorSet()
                    bgHide.playTogether(scaleX, scaleY, alpha)
                    bgHide.duration = 300
                    val set = AnimatorSet()
                    set.play(bgHide)
                    set.addListener(IconRevealAnimatorListener(avatar, friendImage, icon, tips, this, bgIv))
                    set.start()
                } else {
                    // A positive friend uid shows that friend's avatar with the tips view.
                    // Otherwise a default drawable and the icon appear, and tips goes INVISIBLE so
                    // it still keeps its space.
                    if (item.friendUid > 0) {
                        tips.setVisibility(View.VISIBLE)
                        icon.setVisibility(View.GONE)
                        ImageLoader2.getInstance().load(item.friendAvatar).progressiveEnabled(true)
                            .into(friendImage)
                    } else {
                        friendImage.setImageResource(R.drawable.cn4)
                        icon.setVisibility(View.VISIBLE)
                        tips.setVisibility(View.INVISIBLE)
                    }
                }
                // Recorded on every type 2 bind, whichever branch ran above.
                lastFriendUid = item.friendUid
            }

            3 -> {
                // With fewer than six avatars the animation runs without custom bitmaps. When the
                // architecture option is on and the list is empty, setupLottie is skipped. For
                // example, four avatars give the default Lottie, while zero avatars with the
                // option on give none.
                if (item.avatars.size < 6) {
                    Logger.log(TAG, "avatars list size < 6, show default lottie bitmap")
                    val isArchOptEnabled = TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()
                    if (!isArchOptEnabled || item.avatars.isNotEmpty()) {
                        setupLottie(contentLayout, null, null, null, null, null, null)
                    }
                } else {
                    val avatar0 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 0))
                    val avatar1 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 1))
                    val avatar2 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 2))
                    val avatar3 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 3))
                    val avatar4 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 4))
                    val avatar5 = ImageLoader13.loadObservable(ListProtector.get(item.avatars, 5))

                    // Disposes this holder's earlier load before starting a new one.
                    disposableMap.remove(holder)?.dispose()
                    // Waits for all six loads, turns the result array into a list, and passes that
                    // list through BitmapListScaler before it reaches the subscriber.
                    val avatarsObservable = _0sld.LJLLI(
                        { results: Array<Any?> -> results.toList() },
                        _0sl5.LL,
                        avatar0, avatar1, avatar2, avatar3, avatar4, avatar5
                    )
                        .LJJJJLL(BitmapListScaler)
                        .LJJZZI(_0spi.LIZ())
                        .LJJJLIIL(_0srB.LIZIZ())
                    // Ties the load to the assem's lifecycle through LifecycleBinder.
                    avatarsObservable.LIZIZ(LifecycleBinder.bindLifecycle(lifecycleOwner))
                    disposable = avatarsObservable.LJJLJ({ bitmapList ->
                        val expressionNormalBitmap = bitmapList[0]
                        val expressionSurprisedBitmap = bitmapList[1]
                        val expressionAngryBitmap = bitmapList[2]
                        val expressionHappyBitmap = bitmapList[3]
                        val expressionSadBitmap = bitmapList[4]
                        val expressionEmbarrassedBitmap = bitmapList[5]
                        setupLottie(contentLayout, expressionNormalBitmap, expressionSurprisedBitmap, expressionAngryBitmap, expressionHappyBitmap, expressionSadBitmap, expressionEmbarrassedBitmap)

                    }, { error ->
                        setupLottie(contentLayout, null, null, null, null, null, null)

                    })
                    disposable?.let { disposableMap[holder] = it }
                }
            }

            4, 5 -> {
                val wallpaperView: View = contentLayout.findViewById(R.id.jmk)
                // A null icon leaves the wallpaper view as the layout inflated it.
                if (item.icon != null) {
                    ImageLoader2.getInstance().load(item.icon).into(wallpaperView)
                }
                val avatars = item.avatars
                // Fewer than three avatars leaves the three avatar views unloaded. Any avatars
                // beyond the third are ignored.
                if (avatars.size < 3) {
                    Logger.log(TAG, "avatars list size < 3 in study room item")
                } else {
                    val avatar1View: View = contentLayout.findViewById(R.id.bal)
                    val avatar2View: View = contentLayout.findViewById(R.id.bb7)
                    val avatar3View: View = contentLayout.findViewById(R.id.bb6)
                    ImageLoader2.getInstance().load(ListProtector.get(avatars, 0)).progressiveEnabled(true)
                        .into(avatar1View)
                    ImageLoader2.getInstance().load(ListProtector.get(avatars, 1)).progressiveEnabled(true)
                        .into(avatar2View)
                    ImageLoader2.getInstance().load(ListProtector.get(avatars, 2)).progressiveEnabled(true)
                        .into(avatar3View)
                }
            }

            else -> {
                Logger.log(TAG, "unknown type:${item.type}")
            }
        }


        // Clears the previous content so a reused holder shows only this item's view.
        holder.contentLayout.removeAllViews()
        holder.contentLayout.addView(contentLayout)
    }

    /**
     * Full bind. The click handler ignores repeat taps within 500 ms. On a click it calls
     * onItemClick with the item, tags the item view with z7 = true, and then calls onAction.
     */
    override fun onBindViewHolder(holder: InteractModuleViewHolder, item: MGModuleInteraction) {
        holder.applyBackground(item)
        holder.TitleView.text = item.title
        holder.ButtonView.text = item.btnTitle

        inflateContent(holder, item)
        setThrottledClick(500L, holder.itemView) {
            onItemClick.invoke(item)
            holder.itemView.setTag(R.id.z7, true)
            onAction.invoke()
        }
    }

    /**
     * Each payload that is a list is read as a list of refresh keys, and unknown keys are ignored.
     * The first payload that is not a list ends processing, so any payloads after it are skipped.
     */
    override fun onBindViewHolder(holder: InteractModuleViewHolder, item: MGModuleInteraction, payload: MutableList<Any?>) {
        // Without payloads the whole item is bound again.
        if (payload.isEmpty()) {
            onBindViewHolder(holder, item)
            return
        }
        for (any in payload) {
            if (any is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                val payloadList = any as MutableList<String>
                for (time in payloadList) {
                    when (time) {
                        "refresh_bg" -> {
                            holder.applyBackground(item)
                        }

                        "refresh_title" -> {
                            holder.TitleView.text = item.title
                        }

                        "refresh_btn" -> {
                            holder.ButtonView.text = item.btnTitle
                        }

                        "refresh_avatar" -> {
                            // Goes through the holder's binder, which createViewHolder sets to
                            // this binder.
                            holder.binder.inflateContent(holder, item)
                        }
                    }
                }
            } else {
                return
            }
        }
    }
}
