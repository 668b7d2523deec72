/*
 * Coordinates a mention-capable text input scene. bindScene stores the host and registers a
 * global-layout listener on its view. It then adds an edit-box child scene and a mention-list
 * child scene into fixed containers and wires the data components. The MentionInputApi getters
 * delegate to those children or to the externally set inputLogicApi and choosePhotoApi, and throw
 * IllegalStateException while the needed one is still null. On each layout pass the keyboard
 * height picks an expanded or a collapsed input through applyInputMode, which the input event
 * handler also calls, and onDestroy removes the listener.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class CommentViewModel2(
    val mentionEditDependencies: MentionPageBuilder,
    parentScene: SceneHost6,
    diContainer: DiContainer
) :
    UIGroupLogicComponent(
        parentScene,
        diContainer
    ), MentionInputApi {
    /**
     * Set by bindScene and null before that, so getBlocksFlow throws and applyInputMode skips the
     * input toggle until then.
     */
    private var mentionEditUiComponent: InputBoxProxy? = null
    private var mentionListUiComponent: MentionListDelegate? = null
    private val layoutId = R.layout.kx

    /**
     * Written by MentionSearchHandler with a fresh UUID on each non-empty search, so it holds the
     * id of the latest search request.
     */
    var requestId: String? = null

    companion object

    var inputLogicApi: InputBoxEventsApi? = null

    var choosePhotoApi: MediaSelectApi? = null

    val mentionService: MentionService? = mentionEditDependencies.mentionService

    val selfApi: MentionInputApi = this

    /**
     * Exposes this object itself as its API component.
     */
    override fun getApiComponent(): ComponentMarker? {
        return selfApi
    }

    /**
     * This class writes no value to it; it is handed out through getProgressLive and, via
     * getProgressLiveData, to the data component registered in bindScene.
     */
    private val progressLiveData = MutableLiveData<Float>()

    override fun getSceneLayoutId(): Int {
        return layoutId
    }

    override fun getBlocksFlow(): Subject<List<InputBlock>> {
        // Delegates to the edit-box child created in bindScene, so calling this earlier throws.
        return mentionEditUiComponent?.getBlocksFlow() ?: throw IllegalStateException("mentionEditUiComponent is null")
    }

    override fun getUserLevelLive(): LiveData<GenerationData> {
        return inputLogicApi?.getUserLevelLive() ?: throw IllegalStateException("inputLogicApi is null")
    }

    override fun getMentionLive(): LiveData<MentionExceptionEvent> {
        return inputLogicApi?.getMentionLive() ?: throw IllegalStateException("inputLogicApi is null")
    }

    override fun getMediaLive(): LiveData<MediaModel> {
        return choosePhotoApi?.getMediaLive() ?: throw IllegalStateException("choosePhotoApi is null")
    }

    override fun getProgressLive(): LiveData<Float> {
        return progressLiveData
    }

    override fun bindScene(sceneHost: SceneHost6) {
        scene = sceneHost
        // The listener is both added to the view's observer and recorded in
        // ViewTreeObserverRegistry. onDestroy undoes both with the same layoutListener instance,
        // so that field must remain one stable object.
        scene?.view?.let {
            val viewTreeObserver = it.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            viewTreeObserver?.let { observer ->
                ViewTreeObserverRegistry.registerObserver(
                    observer,
                    layoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }

        mentionEditUiComponent = createMentionEditGroup(sceneHost, R.id.kci)
        mentionListUiComponent = createMentionListScene(sceneHost, R.id.nmg)

        // Both calls use the "AICreationInputComponent" key: one supplies the progress LiveData
        // and the other routes mention updates to updateMentions.
        createDataComponent("AICreationInputComponent", ::getProgressLiveData)
        attachComponent("AICreationInputComponent", ::updateMentions)

        bindMentionView(sceneHost)
    }

    private fun bindMentionView(sceneHost: SceneHost6) {
        // Stops early if the container view or the context is missing. The container is stored
        // before the context check, so it can be set while context stays null.
        mentionContainerView = sceneHost.findViewById<View>(R.id.ke2) ?: return
        context = sceneHost.getSceneContext() ?: return
        mentionContainerView?.foreground = createLoadingDrawable()
    }

    private var scene: SceneHost6? = null
    private var mentionContainerView: View? = null
    private var context: Context? = null
    /**
     * Runs on every global layout pass. It does nothing unless the scene has an activity, a view
     * and a context, and bindMentionView stored both the container and the context.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (scene?.activity == null || scene?.view == null || scene?.sceneContext == null) return@OnGlobalLayoutListener
        mentionContainerView ?: return@OnGlobalLayoutListener
        val context = context ?: return@OnGlobalLayoutListener
        val keyboardHeight = KeyBoardUtils.getKeyBoardHeight(scene?.activity, scene?.view)

        // Example: a keyboard height of 400 picks NORMAL_INPUT, while 100, or exactly 150, picks
        // USER_CHANGE.
        if (keyboardHeight > 150) {
            applyInputMode(InputMode.NORMAL_INPUT)
        } else {
            applyInputMode(InputMode.USER_CHANGE)
        }
    }

    /**
     * NORMAL_INPUT enables the edit box and gives the container a rounded background, the animated
     * ring foreground and a 138 dp height. USER_CHANGE disables input, clears both drawables and
     * shrinks the container to 52 dp. Each NORMAL_INPUT call builds a new ring drawable with its
     * own running animator.
     */
    fun applyInputMode(mode: InputMode) {
        when (mode) {
            InputMode.NORMAL_INPUT -> {
                mentionEditUiComponent?.setInputEnabled(true)
                mentionContainerView?.background =
                    GradientDrawableBuilder().apply {
                        cornerRadius = 26.dp
                        colorAttr = R.attr.yq
                    }.build(context ?: return)
                mentionContainerView?.foreground = createLoadingDrawable()
                mentionContainerView?.let {
                    // A null layoutParams is passed on as null, since no height can be set on it.
                    ViewUtils.applyLayoutParams(it, it.layoutParams?.apply {
                        height = 138.dp.roundToInt()
                    })
                }
            }

            InputMode.USER_CHANGE -> {
                mentionEditUiComponent?.setInputEnabled(false)
                mentionContainerView?.background = null
                mentionContainerView?.foreground = null
                mentionContainerView?.let {
                    ViewUtils.applyLayoutParams(it, it.layoutParams?.apply {
                        height = 52.dp.roundToInt()
                    })
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scene?.view?.let {
            val viewTreeObserver = it.viewTreeObserver
            // Mirrors bindScene, removing the listener from both the observer and the registry.
            viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            viewTreeObserver?.let { observer ->
                ViewTreeObserverRegistry.unregisterObserver(
                    observer,
                    layoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }

    }


    /**
     * Builds the edit-box child from the shared mentionEditConfig and plugs in a search handler
     * and an event handler that both call back into this class. The child is added to the
     * container under the tag "MentionEditGroupScene".
     */
    private fun createMentionEditGroup(
        sceneHost: SceneHost6,
        containerId: Int
    ): InputBoxProxy {
        val mentionPanelSearchHandler = MentionSearchHandler(this)
        val inputBoxEventHandler = MentionInputEventHandler(this)
        val inputBoxUiGroup = MentionEditGroup()
        val dslConfig = InputBoxConfigBuilder()
        dslConfig.from(mentionEditDependencies.mentionEditConfig)
        dslConfig.mentionPanelSearchHandler(mentionPanelSearchHandler)
        dslConfig.inputBoxEventHandler(inputBoxEventHandler)
        // The box shows the animated ring only while it has focus; when unfocused it has no
        // background drawable.
        dslConfig.inputBoxBackgroundDrawableCreator { _, focused, _ ->
            if (!focused) {
                null
            } else {
                createLoadingDrawable()
            }
        }

        inputBoxUiGroup.viewState = dslConfig
        sceneHost.add(containerId, inputBoxUiGroup.getViewModel(), "MentionEditGroupScene")
        return inputBoxUiGroup
    }

    /**
     * Configures the mention list from the same dependencies: its limit, initial follow-path users
     * and switch info, data source, tooltip, forced recommend items and text config.
     */
    private fun createMentionListScene(
        sceneHost: SceneHost6,
        containerId: Int
    ): MentionListGroup {
        val mentionListDataSource = MentionDataSource2(this)
        val dslConfig = MentionPanelBuilder()
        dslConfig.mentionLimit(mentionEditDependencies.mentionEditConfig.mentionLimit)
        dslConfig.followPathMode(
            getInitFollowPathUsers(),
            mentionEditDependencies.initUserSwitchInfos?.create()
        )
        dslConfig.dataSource(mentionListDataSource)
        dslConfig.toolTipOperator(mentionEditDependencies.mentionEditConfig.tooltipOperator)
        dslConfig.forceInsertRecommendItem(
            mentionEditDependencies.insertItemList?.create()
        )
        dslConfig.mentionTextConfig(mentionEditDependencies.mentionEditConfig.uiTextConfig)
        // Applies only when the activity is a NavigationHost. Each nested pop event from the
        // navigation scene is then passed to the observer with this host.
        if (sceneHost.activity is NavigationHost) {
            dslConfig.lifecycleOwnerSetter { observer ->
                sceneHost.navigationScene.nestedPopLiveData.observe(sceneHost, EventObserver {
                    observer.onChanged(sceneHost)
                })
            }
        }
        val inputBoxUiGroup = MentionListGroup()
        inputBoxUiGroup.viewState = dslConfig
        sceneHost.add(containerId, inputBoxUiGroup.getViewModel(), "mention_list_scene_tag")
        return inputBoxUiGroup
    }

    private fun getInitFollowPathUsers(): List<MentionDataItem> {
        // Returns an empty list when no initial follow-path supplier is configured.
        return mentionEditDependencies.initFollowPathUserInfos?.create() ?: emptyList()
    }

    fun getProgressLiveData() = progressLiveData

    /**
     * Reached through the data component registered in bindScene; it does nothing until the
     * mention list child exists.
     */
    override fun updateMentions(list: List<MentionDataItem>, isFromUser: Boolean) {
        mentionListUiComponent?.updateMentions(list, isFromUser)
    }

    // Gradient ring border that rotates endlessly when its config asks for animation
    private fun createLoadingDrawable(): Drawable {
        val ring = GradientBorderConfig()
        ring.strokeWidth(1.dp)
        ring.cornerRadius(26.dp)
        ring.colors(
            intArrayOf(
                0xff878787.toInt(),
                0xff404040.toInt(),
                0xff878787.toInt(),
                0xff404040.toInt(),
                0xff878787.toInt(),
            )
        )
        // Spreads the colors evenly: with the five colors above, the positions are 0, 0.2, 0.4,
        // 0.6 and 0.8.
        ring.dynamicPositionCalculate { colorCount ->
            FloatArray(colorCount) { index -> index.toFloat() / colorCount }
        }
        ring.build()

        val gradientConfig = GradientBorderAnimator()
        ring.build()
        gradientConfig.config = ring
        // The animator turns from 0 to 360 degrees at a constant speed, taking animationDuration
        // per turn. It repeats forever, feeds each frame to onRotationUpdate, and starts before
        // the drawable is returned.
        if (ring.animate) {
            gradientConfig.rotationAnimator?.cancel()
            val rotation = ValueAnimator.ofFloat(0f, 360f)
            rotation.duration = gradientConfig.config.animationDuration
            rotation.repeatCount = ValueAnimator.INFINITE
            rotation.interpolator = LinearInterpolator()
            rotation.addUpdateListener { gradientConfig.onRotationUpdate(it) }
            rotation.start()
            gradientConfig.rotationAnimator = rotation
        }
        return SweepRingDrawable().apply {
            gradientConfig.applyTo(this)
        }
    }

}
