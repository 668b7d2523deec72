/*
 * Builds the header bar of a photo-mode post page. The constructor inflates the layout into the
 * holder's container and stores it as holder.rootView. It then sets up the top inset and the back
 * icon, and either opens the search page or posts an idle task. Next it inflates the author header
 * from a ViewStub and fills in the avatar, nickname, verify badge, follow button, click listeners
 * and an optional music anchor, and it applies the collapsed state last. setCollapsed and
 * updateHeaderHeight both do nothing until rootView is set, so the assignment must come before
 * them. The remaining overrides make the component its own lifecycle owner and state receiver,
 * tied to hostLifecycle, and forward every subscription to SubscriptionHelper.
 */
package app.ui

import X._03kM
import Y.ACListenerS111S0200000_11
import Y.ACListenerS130S0100000_11
import Y.ARunnableS96S0100000_11
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.tiktok.lite.R

class PhotoModeHeaderComponent(
    @JvmField val holder: PostModeModel,
    @JvmField val hostLifecycle: Lifecycle
) : CollapsibleHeader, AssemViewReceiver {

    /**
     * Set from the stub's inflated view inside the constructor; it stays null if the id lookup
     * fails, and every later use is null-guarded.
     */
    @JvmField
    var headerView: View? = null

    /**
     * Does nothing until rootView exists. For true it hides the header, the back background and
     * the whole root, sets the header alpha to 0 and clears the bar background to transparent. For
     * false it shows them all, sets alpha 1 and applies the theme color from R.attr.yw. The back
     * icon tint switches between two theme attributes.
     */
    override fun setCollapsed(isCollapsed: Boolean) {
        val root = holder.rootView ?: return
        headerView?.let { ViewHelper.setVisibility(if (isCollapsed) View.GONE else View.VISIBLE, it) }
        headerView?.let { ViewHelper.setAlpha(it, if (isCollapsed) 0f else 1f) }
        val backTopBg = root.findViewById<View>(R.id.xb2)
        backTopBg?.let { ViewHelper.setVisibility(if (isCollapsed) View.GONE else View.VISIBLE, it) }
        root.findViewById<TuxIconView>(R.id.be8)
            ?.setTintColorRes(if (isCollapsed) R.attr.e5 else R.attr.a0r)
        root.findViewById<View>(R.id.j4y)
            ?.setBackgroundColor(
                if (isCollapsed) {
                    Color.TRANSPARENT
                } else {
                    ThemeUtils.getAttrColor(R.attr.yw, root.context)
                }
            )
        // The root is toggled last, so a collapsed header hides everything inside it, whatever the
        // child visibilities are.
        ViewHelper.setVisibility(if (isCollapsed) View.GONE else View.VISIBLE, root)
    }

    init {
        val context = holder.getContext()
        // attachToRoot is false and the view is added explicitly. If container is null the view is
        // never attached, but rootView is still assigned. The cast throws if the layout root is
        // not a ViewGroup.
        val view = ViewInflater.inflate(context, R.layout.ee1, holder.container, false)
        holder.container?.addView(view)
        holder.rootView = view as ViewGroup

        val topInsetView = view.findViewById<View>(R.id.vee)
        // The spacer takes the activity's top inset as its height so the header content sits below
        // it.
        topInsetView?.getLayoutParams()?.height = FeedPhotoUtils.getTopInset(holder.activity)
        topInsetView?.invalidate()

        view.findViewById<TuxIconView>(R.id.be8)?.let {
            // Listener variant 99 is bound to the back icon; 97 and 98 below go to the avatar and
            // the nickname.
            ViewHelper.setIconClickListener(it, ACListenerS130S0100000_11(this, 99))
        }


        // The search page opens right away only when the params enable the header; otherwise a
        // runnable is deferred through IdleTaskPoster2.
        if (PostModeNavigator.isHeaderEnabled(holder.params)) {
            openSearchPage()
        } else {
            IdleTaskPoster2.postIdle(ARunnableS96S0100000_11(this, 194))
        }


        if (headerView == null) {
            // Inflating the stub replaces it with the layout whose root is looked up next by
            // R.id.rbs.
            holder.rootView?.findViewById<ViewStub>(R.id.rbt)?.inflate()
            headerView = holder.rootView?.findViewById(R.id.rbs)

            val aweme = holder.aweme
            val author = aweme?.getAuthor()
            // Header content is filled only when both the post and its author exist. Without them
            // the header stays inflated but empty, and the constraint and collapse steps below
            // still run.
            if (aweme != null && author != null) {
                val headerView2 = headerView
                // Only image views that the image loader can target are used for the avatar
                val avatarImageView = headerView2?.findViewById<SmartImageView>(R.id.j3o)
                    ?.takeIf { it is _03kM }

                headerView?.findViewById<View>(R.id.j3n)?.let {
                    // The avatar container is fixed at 40 by 44 dp.
                    ViewSizeUtils.setLayoutWidth(DpConverter.toPx(40).toPixelSize(), it)
                    ViewSizeUtils.setLayoutHeight(DpConverter.toPx(44).toPixelSize(), it)
                }

                headerView?.findViewById<TextView>(R.id.j57)?.let {
                    val musicAnchorChange =
                        ExploreDetailComponentOptExperiment.musicAnchorChange(holder.params?.eventType)
                    // With the experiment on, the nickname wraps its content and aligns to the
                    // start so a music line can fit below it; otherwise it fills the 44 dp row and
                    // is centered vertically.
                    if (musicAnchorChange) {
                        ViewSizeUtils.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, it)
                        it.gravity = Gravity.START
                    } else {
                        ViewSizeUtils.setLayoutHeight(DpConverter.toPx(44).toPixelSize(), it)
                        it.gravity = Gravity.CENTER_VERTICAL
                    }
                }

                headerView?.let { MarginUtils.setTopMargin(0, it) }

                // The avatar thumbnail is resized to 100, drawn at 28 by 28 dp and retried on
                // error. Its target is null when the view failed the _03kM check.
                ImageRequestFactory.createRequest(
                    author.getAvatarThumb().toImageUrlModel()
                ).apply {
                    setResize(ImageSizeFactory.createSize(100))
                    overrideWidth = ViewVisibility.dpToPx(28f, holder.getContext()).toInt()
                    overrideHeight = ViewVisibility.dpToPx(28f, holder.getContext()).toInt()
                    retryOnError = true
                    target = avatarImageView
                    loadSafely()
                }

                headerView?.findViewById<TextView>(R.id.j57)?.also { textView ->
                    textView.text = author.nickname
                    // The verify badge is attached to the same nickname view, using the author's
                    // custom and enterprise verification fields.
                    VerifyBadgeBinder.bind(
                        holder.getContext(),
                        holder.aweme?.getAuthor()?.customVerify,
                        holder.aweme?.getAuthor()?.enterpriseVerifyReason,
                        textView
                    )
                }

                headerView?.findViewById<TextView>(R.id.j57)
                    ?.let { it.text = author.nickname }


                headerView?.findViewById<RelationButton>(R.id.ses)
                    ?.also {
                        // Binds the follow button to the author, with the holder as context.
                        FeedPhotoUtils.bindRelationButton(
                            it,
                            author,
                            holder
                        )
                    }

                headerView?.findViewById<AvatarView5>(R.id.j3o)?.let {
                    ViewHelper.setAvatarClickListener(
                        it,
                        ACListenerS130S0100000_11(
                            this,
                            97
                        )
                    )
                }

                headerView?.findViewById<TuxTextView>(R.id.j57)?.let {
                    ViewHelper.setTextClickListener(
                        it,
                        ACListenerS130S0100000_11(
                            this,
                            98
                        )
                    )
                }
                // Experiment off: the anchor and header height are left as the layout defines
                // them. Experiment on: the anchor is hidden at 44 dp for any other page source,
                // and built below for the explore source.
                val musicAnchorChange =
                    ExploreDetailComponentOptExperiment.musicAnchorChange(holder.params?.eventType)
                if (musicAnchorChange) {
                    // The music anchor is only shown when the page source is the explore page
                    if (PostModeNavigator.getPageSource(holder.params) != "homepage_explore") {
                        headerView?.findViewById<View>(R.id.qwd)?.let { ViewHelper.setVisibility(View.GONE, it) }
                        updateHeaderHeight(false)
                    } else {
                        headerView?.findViewById<View>(R.id.qwd)?.let { musicAnchor ->
                            headerView?.findViewById<TextView>(R.id.qwf)?.let { musicAnchorText ->
                                val music = aweme.music
                                val user = aweme.getAuthor()
                                // Text selection with music: a non-empty matched PGC mixed title
                                // wins. Otherwise, an empty author name gives the music name.
                                // Otherwise, an empty owner id gives lbe(name, author), or m8e if
                                // both are empty. Otherwise lbe(name, author) is used, switching
                                // to lbd(lat, handle or "") when the name is empty. For example,
                                // name "A", author "B" and an empty owner id give lbe("A", "B").
                                // Without music, the author's display name goes into lbd, or m8e
                                // if it is empty.
                                val anchorText = run {
                                    val text = if (music != null) {
                                        if (music.matchedPGCSoundInfo != null && !TextUtils.isEmpty(
                                                music.matchedPGCSoundInfo?.mixedTitle
                                            )
                                        ) {
                                            music.matchedPGCSoundInfo?.mixedTitle
                                        } else if (TextUtils.isEmpty(music.authorName)) {
                                            music.musicName
                                        } else if (TextUtils.isEmpty(music.ownerId)) {
                                            if (!TextUtils.isEmpty(music.musicName) || !TextUtils.isEmpty(
                                                    music.authorName
                                                )
                                            ) {
                                                context.resources?.getString(
                                                    R.string.lbe,
                                                    music.musicName,
                                                    music.authorName
                                                )
                                            } else {
                                                context.resources?.getString(R.string.m8e)
                                            }
                                        } else {
                                            var str = context.resources?.getString(
                                                R.string.lbe,
                                                music.musicName,
                                                music.authorName
                                            )
                                            if (TextUtils.isEmpty(music.musicName)) {
                                                str = context.resources?.getString(
                                                    R.string.lbd,
                                                    context.resources?.getString(R.string.lat),
                                                    if (TextUtils.isEmpty(music.ownerHandle)) "" else music.ownerHandle
                                                )
                                            }
                                            str
                                        }
                                    } else {
                                        val disPlayName = if (user == null) "" else UserUtils.getDisplayName(user)
                                        if (TextUtils.isEmpty(disPlayName)) {
                                            context.resources?.getString(R.string.m8e)
                                        } else {
                                            context.resources?.getString(
                                                R.string.lbd,
                                                context.resources?.getString(R.string.lat),
                                                disPlayName
                                            )
                                        }
                                    }
                                    // A null resource lookup yields null, which becomes an empty
                                    // string and therefore hides the anchor.
                                    text ?: ""
                                }

                                // The anchor shows only with non-empty text and a post that passes
                                // canShowMusicAnchor; the header then grows to 56 dp and the
                                // anchor gets listener variant 41 bound to this post.
                                if (anchorText.isNotEmpty() && canShowMusicAnchor(aweme)) {
                                    musicAnchorText.text = anchorText
                                    ViewHelper.setVisibility(View.VISIBLE, musicAnchor)
                                    updateHeaderHeight(true)
                                    ViewHelper.setViewClickListener(
                                        ACListenerS111S0200000_11(
                                            this,
                                            aweme,
                                            41
                                        ),
                                        musicAnchor
                                    )
                                } else {
                                    headerView?.findViewById<View>(R.id.qwd)
                                        ?.let { ViewHelper.setVisibility(View.GONE, it) }
                                    updateHeaderHeight(false)
                                }
                            }
                        }
                    }
                }
            }
        }

        val layoutParams = headerView?.getLayoutParams()
        // Anchors the header's end to the start of R.id.lcv and clears endToEnd with -1,
        // ConstraintLayout's unset value.
        if (layoutParams is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
            layoutParams.endToStart = R.id.lcv
            layoutParams.endToEnd = -1
        }

        // Applied after all setup so the collapse state overrides the visibilities set above.
        val shouldCollapse = AwemeFilter7.shouldCollapse(holder.aweme)
        setCollapsed(shouldCollapse)

    }

    /**
     * Returns without showing anything when the post, the fragment or the fragment's view is
     * missing. Otherwise it passes the page source, the tab name and the navigator state to the
     * search service.
     */
    fun openSearchPage() {
        if (holder.aweme == null) {
            return
        }
        val fragment = holder.fragment ?: return
        val view = fragment.getView() ?: return

        SearchServiceDelegate.instance.show(
            fragment,
            view,
            holder.aweme,
            PostModeNavigator.getPageSource(holder.params),
            holder.params?.tabName,
            holder.navigator.getState()
        )
    }

    companion object {
        @JvmStatic
        fun canShowMusicAnchor(aweme: Aweme): Boolean {
            return if (PhotoModeImageUtils.isPhotoModeWithoutMusic(aweme) || AwemeFilter7.isFilteredOut(
                    aweme
                )
            ) {
                false
            } else aweme.isCanPlay()?.and(aweme.music != null) ?: false
        }
    }

    /**
     * Switches the container between 56 dp (music line shown) and 44 dp. It returns early when
     * rootView or the container is missing, or when the height already matches, which skips a
     * redundant relayout.
     */
    fun updateHeaderHeight(isVisibleMuisc: Boolean) {
        val root = holder.rootView ?: return
        val container = root.findViewById<View>(R.id.j4k) ?: return

        val sizeHeight = DpConverter.toPx(if (isVisibleMuisc) 56 else 44).toPixelSize()
        if (container.getLayoutParams()?.height == sizeHeight) {
            return
        }
        val layoutParams = container.getLayoutParams()
        layoutParams.height = sizeHeight
        ViewHelper.setLayoutParams(container, layoutParams)
        container.requestLayout()
    }

    /**
     * The component is its own lifecycle owner and holder, but its lifecycle is the host's, so
     * subscriptions follow hostLifecycle.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): StateReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<StateReceiver> = this

    /**
     * No host owner and no host view-model receiver are exposed.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getLifecycle(): Lifecycle = hostLifecycle

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): StateReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Each selectSubscribe overload forwards to the SubscriptionHelper variant for its number of
     * properties. Only the two-property variant passes model before this and puts the properties
     * last.
     */
    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<StateReceiver, A, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribeSingle(this, model, prop1, config, onError, subscriber)

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: ReceiverFunction3<in StateReceiver, in A, in B, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribePair(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: ReceiverFunction4<in StateReceiver, in A, in B, in C, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: ReceiverFunction5<in StateReceiver, in A, in B, in C, in D, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribeQuadruple(
            this, model, prop1, prop2, prop3, prop4, config, onError, subscriber
        )

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: ReceiverFunction6<in StateReceiver, in A, in B, in C, in D, in E, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribeQuintuple(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber
        )

    /**
     * Same as the single-property selectSubscribe, but through the helper's async path.
     */
    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<StateReceiver, A, Unit>
    ): StateSubscription =
        SubscriptionHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * Subscribes to the whole state object rather than to selected properties.
     */
    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<StateReceiver, S, Unit>
    ): StateSubscription =
        SubscriptionHelper.subscribe(this, model, config, onError, subscriber)
}
