/*
 * Shows a mention sticker as two item views built from one model. One view sits inside
 * mentionContainer and follows stateContainer; the other is added straight to this view and
 * follows animStateContainer. bind must run before anything else, because it creates both states,
 * inflates the layout, fills the nullable fields and creates the presenter through the host's
 * input delegate. Slide start and slide end push mutations into both states and then animate the
 * second item view between their base models. Editing feeds the title text and the current user to
 * the presenter. Hiding commits a non-editable copy of the state through stickerEditListener.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.click.EditorClickHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * stickerHost is read only when coreServiceLazy is first used, and that happens no earlier than
 * bind.
 */
class MentionStickerView(
    context: Context,
    val stickerHost: StickerHost,
) : BaseStickerView(context, null, 0) {

    /**
     * Both item views are created on first access through the mentionStickerView and
     * animStickerView getters; bind attaches them to the hierarchy.
     */
    val mentionView = lazy { MentionStickerItemView(context) }
    val animView = lazy { MentionStickerItemView(context) }
    /**
     * The delegate may be null, so every use goes through a safe call or a null check, and a null
     * delegate leaves presenter null.
     */
    val coreServiceLazy = lazy { stickerHost.mentionInputDelegate }

    /**
     * Throws until bind has assigned alphaLayout.
     */
    override fun getAlphaView(): View = alphaLayout!!
    override val stickerContainerTranslationX: Float get() = 0f
    /**
     * The vertical gap between mentionContainer's midpoint and this view's midpoint, using integer
     * halves; with container top 100 and bottom 300 (200) and this view at 0..1000 (500), the
     * result is -300f.
     */
    override val stickerContainerTranslationY: Float
        get() {
            val containerFrameTop = ((mentionContainer!!.bottom + mentionContainer!!.top) / 2 - (top + bottom) / 2).toFloat()
            return containerFrameTop
        }
    override val stickerInitTranslationY: Float
        get() {
            // Places the sticker centre, shifted by its translation and by the container's top,
            // relative to this view's midpoint; with centerY 400, translateY 50, containerTop 100
            // and mid 500, the result is 50. It reads the bound model, not the observed state.
            val mid = (top + bottom) / 2
            val model = stickerModel!!
            return ((model.baseStickerModel.centerY + model.baseStickerModel.translateY) + model.baseStickerModel.containerTop) - mid
        }

    /**
     * These views are looked up in bind and stay null until then; members that use them with !!
     * throw if called earlier.
     */
    var mentionContainer: FrameLayout? = null
    var alphaLayout: FrameLayout? = null
    var tuxTextView: TuxTextView? = null
    /**
     * Assigned as the last step of bind.
     */
    var pointProvider: Function0<Point>? = null
    var typefaceProvider: TypefaceProvider? = null
    var stickerModel: MentionStickerModel? = null

    /**
     * The provided point's y minus this view's vertical midpoint; a point at y 700 with top 0 and
     * bottom 1000 gives 200.
     */
    val translateYDiff: Int
        get() = pointProvider!!.invoke().y - (top + bottom) / 2

    /**
     * Created in bind by the input delegate, so it stays null when the delegate is null and every
     * presenter call becomes a no-op.
     */
    var presenter: MentionSelectionListener? = null
    var stickerEditListener: StickerEditListener? = null
    /**
     * Reading either state before bind throws UninitializedPropertyAccessException; stateContainer
     * drives the editable view and animStateContainer drives the animated copy.
     */
    lateinit var stateContainer: ObservableState<MentionStickerModel>
    lateinit var animStateContainer: ObservableState<MentionStickerModel>


    /**
     * The animated state moves into its edit animation before the main state enters edit, and only
     * then is the presenter switched to mode 0 (bind sets mode 4).
     */
    override fun editStickerSticker() {
        animStateContainer.transitionTo(Mutation.EnterEditAnim, atomic = true)
        stateContainer.transitionTo(Mutation.EnterEdit, atomic = true)
        presenter?.setMode(0)
        // a missing title field or text becomes the string "null"
        val searchText = mentionStickerView.titleEditText?.let {
            // The text is read through EditTextHelper with a call token, not straight from the
            // field.
            EditTextHelper.getText(
                it,
                CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgVY5VbziVgivgzbNvUnwbDpofiiVT1Tp8khgAu23Q", null)
            )
        }.toString()
        // The keyword is sent before any user selection.
        presenter?.onSearchKeyword(searchText)

        // A stored User object is passed as is. Otherwise a new User is filled from userId, secUid
        // and nickname, each copied only when non-null, so missing fields keep the User defaults.
        stateContainer.value.user.let {
            if (it != null) {
                presenter?.onUserSelected(it)
            } else {
                presenter?.onUserSelected(User().apply {
                    stateContainer.value.userId?.let { userId -> uid = userId }
                    stateContainer.value.secUid?.let { userSecUid -> secUid = userSecUid }
                    stateContainer.value.nickname?.let { userNickname -> nickname = userNickname }
                })
            }
        }
    }


    /**
     * The view goes GONE before the state changes, and VisibilityAwareness gets both the old and
     * the new visibility so listeners see the real transition.
     */
    override fun hideStickerSticker() {
        val currentVisibility = visibility
        visibility = View.GONE
        VisibilityAwareness.dispatchVisibilityAggregated(currentVisibility, View.GONE, this)

        // ToggleHighlight on the animated state comes before CompleteDrag on the main state.
        animStateContainer.transitionTo(Mutation.ToggleHighlight, true)
        stateContainer.transitionTo(Mutation.CompleteDrag, atomic = true)

        // The committed copy takes its user fields from the observed state but its base model,
        // useNickName, visible and useCapsuleStyle from the bound stickerModel, and it is forced
        // non-editable.
        stickerEditListener?.commitSticker(
            stickerModel!!.copy(
                baseStickerModel = stickerModel!!.baseStickerModel,
                user = stateContainer.value.user,
                userId = stateContainer.value.userId,
                secUid = stateContainer.value.secUid,
                userName = stateContainer.value.userName,
                avatarUrl = stateContainer.value.avatarUrl,
                nickname = stateContainer.value.nickname,
                useNickName = stickerModel!!.useNickName,
                editable = false,
                visible = stickerModel!!.visible,
                useCapsuleStyle = stickerModel!!.useCapsuleStyle
            ),
            false
        )
    }


    /**
     * Always reports true; this member never reports a change back to false.
     */
    override fun notifyEditListener() {
        stickerEditListener?.onEditStateChanged(true)
    }


    /**
     * The bottom margin is changed only when alphaLayout has MarginLayoutParams, and the params
     * are then reapplied through ViewHelper. onSlideStart calls this with the slide offset.
     */
    override fun setBottomMargin(margin: Int) {
        val lp = alphaLayout!!.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = margin
        ViewHelper.applyLayoutParams(alphaLayout!!, lp)
    }

    /**
     * The same margin update as setBottomMargin, but on mentionContainer, which holds the editable
     * item view.
     */
    override fun setCoreBottomMargin(margin: Int) {
        val lp = mentionContainer!!.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = margin
        ViewHelper.applyLayoutParams(mentionContainer!!, lp)
    }

    /**
     * Needs both lateinit states in place before any override runs. The steps run in order:
     * states, inflation, view lookup, child views, presenter, observers, click and text hooks, and
     * pointProvider last, so translateYDiff throws until bind has finished.
     */
    fun bind(
        model: MentionStickerModel,
        pointProvider: Function0<Point>,
        typefaceProvider: TypefaceProvider?,
        owner: LifecycleOwner,
    ) {
        // The main state starts from the model with scale and alpha reset to 1, editable set to
        // true and visible set to false, so editing always begins from an unscaled, opaque and
        // editable sticker.
        this.stateContainer = ObservableState(
            initialValue = model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    id = model.baseStickerModel.id,
                    zIndex = model.baseStickerModel.zIndex,
                    type = model.baseStickerModel.type,
                    left = model.baseStickerModel.left,
                    top = model.baseStickerModel.top,
                    centerX = model.baseStickerModel.centerX,
                    centerY = model.baseStickerModel.centerY,
                    width = model.baseStickerModel.width,
                    height = model.baseStickerModel.height,
                    containerLeft = model.baseStickerModel.containerLeft,
                    containerTop = model.baseStickerModel.containerTop,
                    containerWidth = model.baseStickerModel.containerWidth,
                    containerHeight = model.baseStickerModel.containerHeight,
                    mediaWidth = model.baseStickerModel.mediaWidth,
                    mediaHeight = model.baseStickerModel.mediaHeight,
                    isEmbed = model.baseStickerModel.isEmbed,
                    compilePath = model.baseStickerModel.compilePath,
                    centerXInVideo = model.baseStickerModel.centerXInVideo,
                    centerYInVideo = model.baseStickerModel.centerYInVideo,
                    widthInVideo = model.baseStickerModel.widthInVideo,
                    heightInVideo = model.baseStickerModel.heightInVideo,
                    translateX = model.baseStickerModel.translateX,
                    translateY = model.baseStickerModel.translateY,
                    scale = 1.0f,
                    rotation = model.baseStickerModel.rotation,
                    startTime = model.baseStickerModel.startTime,
                    endTime = model.baseStickerModel.endTime,
                    isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                    uiStartTime = model.baseStickerModel.uiStartTime,
                    uiEndTime = model.baseStickerModel.uiEndTime,
                    visible = model.baseStickerModel.visible,
                    alpha = 1.0f,
                    highlightState = model.baseStickerModel.highlightState,
                    stickerSource = model.baseStickerModel.stickerSource,
                    keyframes = model.baseStickerModel.keyframes,
                    enableNLEChange = model.baseStickerModel.enableNLEChange
                ),
                user = model.user,
                userId = model.userId,
                secUid = model.secUid,
                userName = model.userName,
                avatarUrl = model.avatarUrl,
                nickname = model.nickname,
                useNickName = model.useNickName,
                editable = true,
                visible = false,
                useCapsuleStyle = model.useCapsuleStyle
            )
        )

        // Matches the main state's starting value except that editable keeps the model's own
        // value.
        this.animStateContainer = ObservableState(
            initialValue = model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    id = model.baseStickerModel.id,
                    zIndex = model.baseStickerModel.zIndex,
                    type = model.baseStickerModel.type,
                    left = model.baseStickerModel.left,
                    top = model.baseStickerModel.top,
                    centerX = model.baseStickerModel.centerX,
                    centerY = model.baseStickerModel.centerY,
                    width = model.baseStickerModel.width,
                    height = model.baseStickerModel.height,
                    containerLeft = model.baseStickerModel.containerLeft,
                    containerTop = model.baseStickerModel.containerTop,
                    containerWidth = model.baseStickerModel.containerWidth,
                    containerHeight = model.baseStickerModel.containerHeight,
                    mediaWidth = model.baseStickerModel.mediaWidth,
                    mediaHeight = model.baseStickerModel.mediaHeight,
                    isEmbed = model.baseStickerModel.isEmbed,
                    compilePath = model.baseStickerModel.compilePath,
                    centerXInVideo = model.baseStickerModel.centerXInVideo,
                    centerYInVideo = model.baseStickerModel.centerYInVideo,
                    widthInVideo = model.baseStickerModel.widthInVideo,
                    heightInVideo = model.baseStickerModel.heightInVideo,
                    translateX = model.baseStickerModel.translateX,
                    translateY = model.baseStickerModel.translateY,
                    scale = 1.0f,
                    rotation = model.baseStickerModel.rotation,
                    startTime = model.baseStickerModel.startTime,
                    endTime = model.baseStickerModel.endTime,
                    isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                    uiStartTime = model.baseStickerModel.uiStartTime,
                    uiEndTime = model.baseStickerModel.uiEndTime,
                    visible = model.baseStickerModel.visible,
                    alpha = 1.0f,
                    highlightState = model.baseStickerModel.highlightState,
                    stickerSource = model.baseStickerModel.stickerSource,
                    keyframes = model.baseStickerModel.keyframes,
                    enableNLEChange = model.baseStickerModel.enableNLEChange
                ),
                user = model.user,
                userId = model.userId,
                secUid = model.secUid,
                userName = model.userName,
                avatarUrl = model.avatarUrl,
                nickname = model.nickname,
                useNickName = model.useNickName,
                editable = model.editable,
                visible = false,
                useCapsuleStyle = model.useCapsuleStyle
            )
        )

        this.typefaceProvider = typefaceProvider
        // The unmodified model is kept here. onSlideEnd restores its scale, onSlideStart and
        // onSlideEnd branch on its isNotEmptyModel, and hideStickerSticker copies its flags.
        stickerModel = model

        val inflater = ViewHelper.layoutInflater(context)
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can find them.
        ViewHelper.inflate(inflater, R.layout.d_x, this, true)

        val container = findViewById<FrameLayout>(R.id.nn5)
        mentionContainer = container

        val alphaContainer = findViewById<FrameLayout>(R.id.nn6)
        alphaLayout = alphaContainer

        val textView = findViewById<TuxTextView>(R.id.z1l)
        tuxTextView = textView

        // -2 is WRAP_CONTENT for both width and height, and the same params object is used for
        // both item views.
        val layoutParams = FrameLayout.LayoutParams(-2, -2)

        // The editable view is laid out inside mentionContainer while the animated view is
        // positioned in this view's own coordinates, which is why stickerContainerTranslationY
        // measures the gap between the two.
        mentionContainer!!.addView(mentionStickerView, layoutParams)
        addView(animStickerView, layoutParams)

        // Both item views start INVISIBLE. Each change is passed to VisibilityAwareness with its
        // previous visibility.
        val mentionVisibility = mentionStickerView.visibility
        mentionStickerView.visibility = View.INVISIBLE
        VisibilityAwareness.dispatchVisibilityAggregated(mentionVisibility, View.INVISIBLE, mentionStickerView)

        val animVisibility = animStickerView.visibility
        animStickerView.visibility = View.INVISIBLE
        VisibilityAwareness.dispatchVisibilityAggregated(animVisibility, View.INVISIBLE, animStickerView)

        val service = coreService
        // The callbacks wrap this view, and mentionContainer is passed as the container; with no
        // delegate none of this runs.
        presenter = service?.createSelectionListener(
            SelectUserFunction(this),
            MentionRiskCallbackAdapter(this),
            mentionContainer!!
        )
        presenter?.setMode(4)

        // The background colour comes from a theme attribute resolved against this view's context.
        setBackgroundColor(ThemeUtils.resolveColor(R.attr.a0j, context))

        // Each item view observes its own state under the given lifecycle owner, so the two views
        // update independently.
        mentionStickerView.observeState(owner, stateContainer)
        animStickerView.observeState(owner, animStateContainer)

        // Both click handlers get this view plus a distinct code, one for the alpha layout and one
        // for the text view.
        ViewHelper.bindClick(alphaLayout!!, EditorClickHandler(this, 39))

        ViewHelper.setClickListener(tuxTextView!!, EditorClickHandler(this, 40))

        val currentState = stateContainer.value
        // The font is looked up by name only for the non-capsule style, and typefaceProvider must
        // be non-null in that case. If no typeface is found, both views keep their current font.
        if (!currentState.useCapsuleStyle) {
            this.typefaceProvider!!.getTypefaceByFontName("Neon")?.let { typeface ->
                mentionStickerView.titleEditText?.typeface = typeface
                animStickerView.titleEditText?.typeface = typeface
            }
        }

        // Input filters from the delegate go only on the editable view's title field; the animated
        // copy gets none.
        coreService?.getInputFilters()?.let { filters ->
            mentionStickerView.titleEditText?.filters = filters.toTypedArray()
        }

        // The watcher dispatches back to this view with a code of its own.
        mentionStickerView.titleEditText?.addTextChangedListener(
            DispatchingTextWatcher(this, 11)
        )
        this.pointProvider = pointProvider
    }

    /**
     * uniqueId is always set to newName. nickname is set, and the delegate's input is reset, only
     * when a delegate exists; the lazy delegate returns the same instance on both reads.
     */
    fun updateUser(mentionAwareness: User, newName: String) {
        if (coreService != null) {
            coreService!!.resetInput()
            mentionAwareness.nickname = newName
        }
        mentionAwareness.uniqueId = newName
    }

    /**
     * Branches on the bound model, not the observed state. For a non-empty model, the animated
     * view is tracked and moved to stickerInitTranslationY, and that same value goes into
     * ResetUserInput; otherwise the animated state only gets SetHighlight.
     */
    override fun onSlideStart(slideOffset: Int) {
        setBottomMargin(slideOffset)
        if (stickerModel!!.isNotEmptyModel) {
            val initTranslationY = stickerInitTranslationY
            val animView = animStickerView
            ViewAttachTracker.track(animView)
            animView.translationY = initTranslationY
            animStateContainer.transitionTo(Mutation.ResetUserInput(initTranslationY), atomic = true)
        } else {
            animStateContainer.transitionTo(Mutation.SetHighlight(this), atomic = true)
        }

        // DuplicateState on the animated state comes before SlideStart on the main state, in that
        // order, after the branch above.
        animStateContainer.transitionTo(Mutation.DuplicateState, atomic = true)
        stateContainer.transitionTo(Mutation.SlideStart, atomic = true)

        // Both values are read after the transitions above, so applySlideStart receives the
        // post-mutation models.
        val currentAnimState = animStateContainer.value
        val currentMentionState = stateContainer.value

        // Animates from the animated state's base model to the main state's base model with
        // rotation forced to 0.
        applySlideStart(
            animStickerView,
            currentAnimState.baseStickerModel,
            currentMentionState.baseStickerModel.copy(
                id = currentMentionState.baseStickerModel.id,
                zIndex = currentMentionState.baseStickerModel.zIndex,
                type = currentMentionState.baseStickerModel.type,
                left = currentMentionState.baseStickerModel.left,
                top = currentMentionState.baseStickerModel.top,
                centerX = currentMentionState.baseStickerModel.centerX,
                centerY = currentMentionState.baseStickerModel.centerY,
                width = currentMentionState.baseStickerModel.width,
                height = currentMentionState.baseStickerModel.height,
                containerLeft = currentMentionState.baseStickerModel.containerLeft,
                containerTop = currentMentionState.baseStickerModel.containerTop,
                containerWidth = currentMentionState.baseStickerModel.containerWidth,
                containerHeight = currentMentionState.baseStickerModel.containerHeight,
                mediaWidth = currentMentionState.baseStickerModel.mediaWidth,
                mediaHeight = currentMentionState.baseStickerModel.mediaHeight,
                isEmbed = currentMentionState.baseStickerModel.isEmbed,
                compilePath = currentMentionState.baseStickerModel.compilePath,
                centerXInVideo = currentMentionState.baseStickerModel.centerXInVideo,
                centerYInVideo = currentMentionState.baseStickerModel.centerYInVideo,
                widthInVideo = currentMentionState.baseStickerModel.widthInVideo,
                heightInVideo = currentMentionState.baseStickerModel.heightInVideo,
                translateX = currentMentionState.baseStickerModel.translateX,
                translateY = currentMentionState.baseStickerModel.translateY,
                scale = currentMentionState.baseStickerModel.scale,
                rotation = 0.0f,
                startTime = currentMentionState.baseStickerModel.startTime,
                endTime = currentMentionState.baseStickerModel.endTime,
                isManuallyClipped = currentMentionState.baseStickerModel.isManuallyClipped,
                uiStartTime = currentMentionState.baseStickerModel.uiStartTime,
                uiEndTime = currentMentionState.baseStickerModel.uiEndTime,
                visible = currentMentionState.baseStickerModel.visible,
                alpha = currentMentionState.baseStickerModel.alpha,
                highlightState = currentMentionState.baseStickerModel.highlightState,
                stickerSource = currentMentionState.baseStickerModel.stickerSource,
                keyframes = currentMentionState.baseStickerModel.keyframes,
                enableNLEChange = currentMentionState.baseStickerModel.enableNLEChange
            )
        )
    }

    /**
     * super runs first. The main state then moves to BeginDrag before any check of its emptiness.
     */
    override fun onSlideEnd(slideOffset: Int) {
        super.onSlideEnd(slideOffset)

        animStateContainer.transitionTo(Mutation.NormalizeHighlight(this), atomic = true)

        stateContainer.transitionTo(Mutation.BeginDrag, atomic = true)

        // The two checks differ: ResetHighlight depends on the current main state, while
        // UpdateScale depends on the bound model.
        if (!stateContainer.value.isNotEmptyModel) {
            animStateContainer.transitionTo(Mutation.ResetHighlight, atomic = true)
        }
        if (!stickerModel!!.isNotEmptyModel) {
            animStateContainer.transitionTo(Mutation.UpdateScale(this), atomic = true)
        }

        // ReconnectListener runs after the conditional mutations, so it sees whatever they
        // changed.
        animStateContainer.transitionTo(Mutation.ReconnectListener, atomic = true)

        val currentMentionState = stateContainer.value
        // The main state's base model with rotation forced to 0, the same shape as the target used
        // in onSlideStart.
        val modifiedMentionModel = currentMentionState.baseStickerModel.copy(
            id = currentMentionState.baseStickerModel.id,
            zIndex = currentMentionState.baseStickerModel.zIndex,
            type = currentMentionState.baseStickerModel.type,
            left = currentMentionState.baseStickerModel.left,
            top = currentMentionState.baseStickerModel.top,
            centerX = currentMentionState.baseStickerModel.centerX,
            centerY = currentMentionState.baseStickerModel.centerY,
            width = currentMentionState.baseStickerModel.width,
            height = currentMentionState.baseStickerModel.height,
            containerLeft = currentMentionState.baseStickerModel.containerLeft,
            containerTop = currentMentionState.baseStickerModel.containerTop,
            containerWidth = currentMentionState.baseStickerModel.containerWidth,
            containerHeight = currentMentionState.baseStickerModel.containerHeight,
            mediaWidth = currentMentionState.baseStickerModel.mediaWidth,
            mediaHeight = currentMentionState.baseStickerModel.mediaHeight,
            isEmbed = currentMentionState.baseStickerModel.isEmbed,
            compilePath = currentMentionState.baseStickerModel.compilePath,
            centerXInVideo = currentMentionState.baseStickerModel.centerXInVideo,
            centerYInVideo = currentMentionState.baseStickerModel.centerYInVideo,
            widthInVideo = currentMentionState.baseStickerModel.widthInVideo,
            heightInVideo = currentMentionState.baseStickerModel.heightInVideo,
            translateX = currentMentionState.baseStickerModel.translateX,
            translateY = currentMentionState.baseStickerModel.translateY,
            scale = currentMentionState.baseStickerModel.scale,
            rotation = 0.0f,
            startTime = currentMentionState.baseStickerModel.startTime,
            endTime = currentMentionState.baseStickerModel.endTime,
            isManuallyClipped = currentMentionState.baseStickerModel.isManuallyClipped,
            uiStartTime = currentMentionState.baseStickerModel.uiStartTime,
            uiEndTime = currentMentionState.baseStickerModel.uiEndTime,
            visible = currentMentionState.baseStickerModel.visible,
            alpha = currentMentionState.baseStickerModel.alpha,
            highlightState = currentMentionState.baseStickerModel.highlightState,
            stickerSource = currentMentionState.baseStickerModel.stickerSource,
            keyframes = currentMentionState.baseStickerModel.keyframes,
            enableNLEChange = currentMentionState.baseStickerModel.enableNLEChange
        )

        val currentAnimState = animStateContainer.value

        // The animation goes from the zero-rotation main model to the animated model carrying the
        // bound model's scale, so the scale reset in bind is undone here.
        applySlideEnd(
            animStickerView,
            modifiedMentionModel,
            currentAnimState.baseStickerModel.copy(
                id = currentAnimState.baseStickerModel.id,
                zIndex = currentAnimState.baseStickerModel.zIndex,
                type = currentAnimState.baseStickerModel.type,
                left = currentAnimState.baseStickerModel.left,
                top = currentAnimState.baseStickerModel.top,
                centerX = currentAnimState.baseStickerModel.centerX,
                centerY = currentAnimState.baseStickerModel.centerY,
                width = currentAnimState.baseStickerModel.width,
                height = currentAnimState.baseStickerModel.height,
                containerLeft = currentAnimState.baseStickerModel.containerLeft,
                containerTop = currentAnimState.baseStickerModel.containerTop,
                containerWidth = currentAnimState.baseStickerModel.containerWidth,
                containerHeight = currentAnimState.baseStickerModel.containerHeight,
                mediaWidth = currentAnimState.baseStickerModel.mediaWidth,
                mediaHeight = currentAnimState.baseStickerModel.mediaHeight,
                isEmbed = currentAnimState.baseStickerModel.isEmbed,
                compilePath = currentAnimState.baseStickerModel.compilePath,
                centerXInVideo = currentAnimState.baseStickerModel.centerXInVideo,
                centerYInVideo = currentAnimState.baseStickerModel.centerYInVideo,
                widthInVideo = currentAnimState.baseStickerModel.widthInVideo,
                heightInVideo = currentAnimState.baseStickerModel.heightInVideo,
                translateX = currentAnimState.baseStickerModel.translateX,
                translateY = currentAnimState.baseStickerModel.translateY,
                scale = stickerModel!!.baseStickerModel.scale,
                rotation = currentAnimState.baseStickerModel.rotation,
                startTime = currentAnimState.baseStickerModel.startTime,
                endTime = currentAnimState.baseStickerModel.endTime,
                isManuallyClipped = currentAnimState.baseStickerModel.isManuallyClipped,
                uiStartTime = currentAnimState.baseStickerModel.uiStartTime,
                uiEndTime = currentAnimState.baseStickerModel.uiEndTime,
                visible = currentAnimState.baseStickerModel.visible,
                alpha = currentAnimState.baseStickerModel.alpha,
                highlightState = currentAnimState.baseStickerModel.highlightState,
                stickerSource = currentAnimState.baseStickerModel.stickerSource,
                keyframes = currentAnimState.baseStickerModel.keyframes,
                enableNLEChange = currentAnimState.baseStickerModel.enableNLEChange
            )
        )
    }

    /**
     * Reading this creates the animated item view on first access, through animView.
     */
    private val animStickerView: MentionStickerItemView
        get() = animView.value

    /**
     * Each read goes through the lazy delegate, so it is fetched from stickerHost only once.
     */
    private val coreService: MentionInputDelegate?
        get() = coreServiceLazy.value

    /**
     * The editable item view, created on first access through mentionView; editStickerSticker and
     * bind read its title field.
     */
    val mentionStickerView: MentionStickerItemView
        get() = mentionView.value

}
