/*
 * Builds the publish-edit toolbar screen by inflating a constraint layout and connecting a logo
 * and an action text to click listeners and to the toolbar view model, which is shared per
 * activity. Selector subscriptions copy view model state into those views, and a show-state
 * subscription adds, updates or pops a toggle child scene inside the toolbar container. After the
 * subscriptions, it fills the slider item list from the edit model. It then sets the action,
 * item-active, tab and voice-guide state.
 */
package app.ui

import app.ui.observer.ObserverAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.click.PublishClickListener
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R

class PublishEditScene5(private val diContainer: DiContainer) : Scene(), JediSubscriber,
    DiContainerOwner {

    /**
     * The view model is scoped to the hosting activity's ViewModelStore, so every scene under that
     * activity gets the same instance. Because it calls requireActivity, the first access must
     * happen after the scene is attached.
     */
    private val toolbarViewModelLazy = LazyFactory2.createLazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(FTCEditToolbarViewModel::class.java)
    }

    val toolbarViewModel: FTCEditToolbarViewModel
        get() = toolbarViewModelLazy.value

    /**
     * This edit model comes from the DI container, and every item and flag decision in
     * onViewCreated reads it.
     */
    private val mModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    override fun getDiContainer() = diContainer

    private val audioViewModelLazy = lazyViewModel(EditPreviewApi2::class.java)

    private var root: ConstraintLayout? = null

    private var logoImage: ImageView? = null

    private var actionText: TextView? = null

    private var toolbarContainer: ViewGroup? = null

    /**
     * Keeps the pushed toggle scene so that later show-state values can update or pop it instead
     * of pushing another one.
     */
    private var toolbarChildScene: ToggleState10? = null
    private var subscriptionHandle: SubscriptionHandle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the cast fails if the
        // layout's root is not a ConstraintLayout.
        val inflatedView = ViewUtils5.inflateLayout(inflater, R.layout.eut, container, false)
        val layout = inflatedView as ConstraintLayout
        root = layout
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val releaseHandle = subscriptionHandle
        releaseHandle?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoImage = requireViewById(R.id.bdt)
        logoImage?.setImageResource(R.drawable.bys)
        // The logo and the action text each get a PublishClickListener bound to this scene, each
        // with its own integer argument.
        ViewUtils5.setClickListener(logoImage, PublishClickListener(this, 39))
        val textView = requireViewById<TextView>(R.id.yih)
        actionText = textView
        ViewUtils5.setTextClickListener(actionText, PublishClickListener(this, 40))
        toolbarContainer = requireViewById<ViewGroup>(R.id.lyp)

        // Copies the selected text and enabled flag onto the action text. Later subscriptions also
        // write isEnabled, so whichever one fires last decides the value.
        toolbarViewModel.selectNonNullSubscribe(
            ActionStateSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, value: ResultA ->

            actionText?.text = value.text
            actionText?.isEnabled = value.isEnabled
        }

        toolbarViewModel.selectNonNullSubscribe(
            NavigationSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, value: ResultB ->

            actionText?.isEnabled = value.isEnabled
        }

        toolbarViewModel.selectNonNullSubscribe(
            RefreshSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, nul: ResultC? ->

            if (nul?.enableScroll != false) {
                toolbarContainer?.scrollTo(0, 0)
            }
        }

        toolbarViewModel.selectNonNullSubscribe(
            LoadingSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, config: ResultD ->

            if (!config.isLoading) {
                // When loading finishes, asks the view model to refresh by sending KEY_REFRESH.
                toolbarViewModel.sendKey(KeyConfig.KEY_REFRESH)
            }
        }

        // Every event, whatever its payload, reads isActionEnabled from toolbarState again and
        // applies it to both the logo and the action text.
        toolbarViewModel.subscribeEvent(
            EventSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, value: Any ->

            logoImage?.isEnabled =
                toolbarViewModel.toolbarState.isActionEnabled
            actionText?.isEnabled =
                toolbarViewModel.toolbarState.isActionEnabled
        }

        // Observed with the scene's lifecycle owner, so LiveData removes the observer when that
        // lifecycle is destroyed.
        toolbarViewModel.hgValue.observe(
            SceneNavigationUtils.sceneLifecycleOwner(this),
            ObserverAdapter(this, 192)
        )

        toolbarViewModel.selectNonNullSubscribe(
            ShowStateSelector,
            SubscribeConfig2()
        ) { _: JediSubscriber, value: ResultE ->

            val toggleState = value.state
            // Hide pops the child scene if one exists. The field is not cleared afterwards, so for
            // a later non-hide state, isAdded decides whether to update the old scene or push a
            // new one.
            if (toggleState == ToggleState9.Hide) {
                toolbarChildScene?.let { it.popSelf() }
            } else {
                if (toolbarChildScene?.isAdded == true) {
                    toolbarChildScene?.toggleState = value.state as ToggleState9
                } else {
                    // First non-hide state, or the old child is no longer added: wraps a value
                    // scene over the toolbar view model, stores it, sets its state before pushing
                    // it, then pushes it into the toolbar container.
                    ToggleState10(
                        PublishToolbarValueScene2(
                            toolbarViewModel as SceneCommuticatorHost8,
                            diContainer
                        )
                    ).apply {
                        this@PublishEditScene5.toolbarChildScene = this
                        this.toggleState = value.state as ToggleState9
                        pushSelf(this@PublishEditScene5.toolbarContainer)
                    }
                }
            }
        }

        // In ItemModel, the second argument is -1 whenever an icon resource is passed; item 8
        // passes a drawable there and no icon.
        val list = ArrayList<ItemModel>()
        val hasMutipleImage =
            (mModel.mvCreateVideoData?.selectMediaList?.size ?: 0) > 1
        // Multi-image slideshows only get the filter item
        if ("slideshow" == PublishEditHelper3.getContentTypeStr(mModel) && hasMutipleImage && FeatureGate.isEnabled() && !ConfigFlags5.enabled) {
            list.add(
                ItemModel(5, -1, R.string.iyq, icon = R.raw.icon_camera_filter_fill)
            )

            toolbarViewModel.setSliderMap(list)
        } else {
            // The filter item (5) is still dropped here when ConfigFlags5 is on. Items 8 and 7 are
            // added without conditions, so this list is never empty.
            if (!ConfigFlags5.enabled) {
                list.add(ItemModel(5, -1, R.string.iyq, icon = R.raw.icon_camera_filter_fill))
            }
            if (PublishEditHelper3.canRetakeVideo(mModel)) {
                list.add(ItemModel(15, -1, R.string.i01, icon = R.raw.icon_video_play_split_fill))
            }
            if (PublishEditHelper2.isVoiceChangeAllowed(mModel)) {
                list.add(ItemModel(6, -1, R.string.dm4, icon = R.raw.icon_audio_editing))
            }
            if (v4.isCutSameEligible(mModel)) {
                list.add(ItemModel(10, -1, R.string.fo9, icon = R.raw.icon_mic_fill))
            }
            list.add(
                ItemModel(
                    8,
                    R.drawable.c79,
                    R.string.g3h
                )
            )
            list.add(
                ItemModel(7, -1, R.string.srb, icon = R.raw.icon_speaker_2_fill_ltr)
            )
            toolbarViewModel.setSliderMap(list)
        }
        // Only drafts change the action flag: uploaded videos disable it and all others enable it.
        // A photo-MV draft with original == 1 enables it again and also sets a description from
        // resources.
        if (mModel.mIsFromDraft) {
            if (mModel.isUploadVideo()) {
                toolbarViewModel.setActionEnabled(false)
            } else {
                toolbarViewModel.setActionEnabled(true)
            }
            if (mModel.isPhotoMvMode() && mModel.original == 1) {
                toolbarViewModel.setActionEnabled(true)
                toolbarViewModel.setDescription(mActivity.resources.getString(R.string.fs0))
            }
        }
        // Item 6 is marked active only if a recorder param exists and reports a recording. When
        // audio editing is not allowed, its active state is left untouched.
        if (PublishEditHelper2.isAudioEditAllowed(mModel)) {
            val veAudioRecorderParam = mModel.veAudioRecorderParam
            if (veAudioRecorderParam != null && veAudioRecorderParam.hasRecord()) {
                toolbarViewModel.setItemActive(6, true)
            } else {
                toolbarViewModel.setItemActive(6, false)
            }
        }
        // Tab 8's state follows whether a music path is set.
        val ifShowMusic = mModel.mMusicPath != null
        toolbarViewModel.setTabState(8, ifShowMusic)
        audioViewModelLazy.value.previewEvents().observe(
            SceneNavigationUtils.sceneLifecycleOwner(this),
            ObserverAdapter(this, 193)
        )
        // When voice change is not allowed, the voice guide flag is set to -1, and item 6 is also
        // missing from the list in both branches. Otherwise the flag uses the holder's default.
        if (!PublishEditHelper2.isVoiceChangeAllowed(mModel)) {
            GuideFlagHolder.setGuideFlag(-1, "voice")
        } else {
            GuideFlagHolder.setGuideFlag(GuideFlagHolder.defaultFlag, "voice")
        }
    }
}
