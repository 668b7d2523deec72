package app.ui

import app.lambda.DraftObserver
import androidx.fragment.app.Fragment
import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment
import com.ss.android.ugc.aweme.effect.TimeEffectTabFragment
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AFwS270S0000000_32

class EditEffectComponent(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
    private val sceneIndex: Int,
) : BaseComponent2(),
    DiContainerOwner, EditEffectApi {
    override fun getDiContainer(): DiContainer {
        return diContainer
    }
    val editModel: VideoPublishEditModel by DiProvider.provide(
        getDiContainer(),
        VideoPublishEditModel::class.java,
        null,
    )
    private val editProvider = lazyViewModel(EditPreviewApi2::class.java)
    private val editSecondPageState: EditSecondPageState? by DiProvider.provideLazy(
        getDiContainer(),
        EditSecondPageState::class.java,
        null,
    )

    // Drops the effects that the anchor passed in the arguments refers to
    fun getFilteredEffects(): ArrayList<EffectPointModel>? {
        val result = editModel.getEffectList()
        if (!EditingEffectEnableAnchor.enabled) {
            return result
        }

        val argsHolder = this.getDiContainer().resolve(
            BaseScene3::class.java,
            null,
        ) as ArgumentsProvider
        val uid = argsHolder.getArgumentsSafely()?.getString("extra_edit_effect_uid") ?: return result

        val deleteEffect =
            EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(
                false,
            ).getData(uid) ?: return null

        val filteredResult = ArrayList<EffectPointModel>()
        for (effectModel in result) {
            val list = deleteEffect.data
            var match = false
            for (info in list) {
                if (info.getEffectId() == effectModel.getKey()) {
                    match = true
                    break
                }
            }
            if (!match) {
                filteredResult.add(effectModel)
            }
        }
        return ListConverter.convert<EffectPointModel>(filteredResult)
    }

    var editScene: EditEffectScene? = null

    private val selectedIndexData = StateHolder<Int>(null)
    private val confirmEvent = MutableEvent<Unit>()
    private val indexChangeEvent = MutableEvent<Int>()
    private val backEvent = MutableEvent<Unit>()

    override fun onSceneReady() {
    }

    override fun onSceneStart() {
    }

    override fun onSceneStop() {
    }

    override fun onCreate() {
        super.onCreate()
        observeTimeline()
    }

    fun getViewModel(): EditPreviewApi2 {
        return editProvider.value
    }

    private fun observeTimeline() {
        getViewModel().draftSession().observe(
            this,
            DraftObserver(this, 33),
        )
    }

    override fun onSelectedIndexChanged(i: Int) {
        selectedIndexData.setValue(
            i,
        )
    }

    override fun emitConfirm() {
        confirmEvent.send(Unit)
    }

    override fun emitIndex(i: Int) {
        indexChangeEvent.send(
            i,
        )
    }

    override fun getConfirmEvent(): LiveEvent<Unit> {
        return confirmEvent
    }

    override fun resetEffects() {
        this.editModel.getEffectList().clear()
        val list2 = getViewModel().effectPoints()
        if (!list2.isEmpty()) {
            val size5 = list2.size
            val iArr = IntArray(size5)

            val strArr = arrayOfNulls<String>(list2.size)
            for (i8 in 0 until size5) {
                iArr[i8] = ListProtector.get(
                    list2,
                    i8,
                ).getIndex()
                strArr[i8] = ListProtector.get(
                    list2,
                    i8,
                ).getUuid()
            }
            val data4 = getViewModel().editStateEvent()
            val editStateValue8 = EditStateValue()
            editStateValue8.type = 3
            editStateValue8.indexes = iArr
            editStateValue8.uuids = strArr
            data4.setValue(
                editStateValue8,
            )
        }
    }

    override fun onDismiss(z: Boolean) {
        if (this.editScene == null && this.editModel.mIsFromDraft) {
            getViewModel().timeRangeEvent().setValue(
                TimeRange12.empty(),
            )
            this.editModel.setTimeEffect(
                null,
            )
            val editorState3 = getViewModel().draftSession()
                .value
            if (editorState3 is NleVideoEditor) {
                val u = editorState3.getPlayer().view()
                u.setPlaying(false)
                u.release()
                return
            } else {
                return
            }
        } else {
            this.asPresenter()
            emitDismiss()
            return
        }
    }
    override fun getSelectedIndexData(): LiveDataSourceAdapter<Int> {
        return selectedIndexData
    }

    override fun onEffectSelected(
        model: EffectModel,
        category: String,
        i: Int,
        z: Boolean,
        z2: Boolean,
    ): Boolean {
        val editorState3 = getViewModel().draftSession()
            .value
        val duration = editorState3?.getDuration()
        if (duration == null) {
            return false
        }
        val j = duration.toLong()
        val str = model.resDir

        val editStateValue = EditStateValue()
        editStateValue.type = 5
        editStateValue.resDir = str
        editStateValue.startTime = 0L
        editStateValue.endTime = j
        editStateValue.sourceStart = 0L
        editStateValue.sourceEnd = j
        editStateValue.color = model.color
        editStateValue.key = model.key
        editStateValue.name = model.name
        editStateValue.category = model.category
        editStateValue.extra = model.extra
        getViewModel().editStateEvent().setValue(
            editStateValue,
        )
        return false
    }

    override fun onEffectPreview(model: EffectModel, category: String, i: Int) {
    }

    override fun getIndexEvent(): LiveEvent<Int> {
        return indexChangeEvent
    }

    override fun getDismissEvent(): LiveEvent<Unit> {
        return backEvent
    }

    override fun emitDismiss() {
        backEvent.send(Unit)
    }

    override fun hide() {
        this.editScene?.let {
            val binder = it.binder()

            binder.editVm.visibleState().setValue(
                false,
            )
            val liveData = binder.liveData
            liveData.removeObserver(binder.observer)
        }
        editSecondPageState?.playCue(AFwS270S0000000_32.`get$arr$`(96))
    }

    override fun show() {
        if (this.editScene == null) {
            val createArgs = EditEffectScene(getDiContainer())

            val sceneOwner = SceneOwner(this)
            val binder = createArgs.binder()
            binder.owner = sceneOwner
            binder.editVm =
                ViewModelProvider5.of(
                    sceneOwner.owner(),
                ).get(EditEffectVideoModel::class.java)
            binder.editVm.ownerRef = binder.owner

            this.sceneHost.add(
                this.sceneIndex,
                createArgs,
                "EditEffectScene",
            )
            this.editScene = createArgs
        }

        if (this.editModel.isMultiVideoEdit()) {
            val editorState3 = getViewModel().draftSession()
                .value
            if (editorState3 != null) {
                onSelectedIndexChanged(
                    editorState3.getDuration(),
                )
            }
        }

        val editScene = this.editScene
        editScene?.let {
            val binder = it.binder()
            val stickers = !it.stickerData
                .value
                .isEmpty()
            binder.refresh()
            if (binder.liveData == null) {
                binder.liveData = binder.owner.stateData()
            }
            binder.liveData.observe(
                binder.lifecycleOwner,
                binder.observer,
            )
            binder.editVm.visibleState().setValue(
                true,
            )
            binder.editVm.showStickers = stickers
            val draftSession = binder.draftSession
            val nleModel: NLEModel? = if (draftSession is NleVideoEditor) {
                draftSession.getPlayer().wrapper.nleModel()
            } else {
                null
            }
            val hasTimeEffect = CategoryFilter2.shouldShow(
                binder.editModel,
                nleModel,
            )
            binder.hasTimeEffect = hasTimeEffect
            val tabRouter = binder.tabRouter
            val timeTabSelected: Boolean
            if (tabRouter != null) {
                timeTabSelected = tabRouter.getCurrentPage() != null &&
                    binder.tabRouter.getCurrentPage().isTimeEffectPage()
                binder.tabRouter.updateTimeEffect(binder.hasTimeEffect)
            } else {
                val fragment: Fragment? = binder.pagerAdapter.currentFragment
                if (fragment is TimeEffectTabFragment) {
                    timeTabSelected = true
                    if (hasTimeEffect) {
                        fragment.refreshState(stickers, true)
                    } else {
                        binder.viewPager.setCurrentItem(
                            0,
                        )
                    }
                } else {
                    timeTabSelected = false
                }

                // Adds or removes the trailing "time" category to match hasTimeEffect
                val categories: List<EffectCategoryResponse>? = binder.pagerAdapter.categories
                if (categories != null && !categories.isEmpty()) {
                    val lastIsTime = ListProtector.get(
                        categories,
                        categories.size - 1,
                    ).getKey() == "time"
                    if (!binder.hasTimeEffect) {
                        if (lastIsTime) {
                            binder.pagerAdapter.timeTabRemoved = true
                            val tabLayout = binder.tabLayout
                            tabLayout.removeTabAt(
                                tabLayout.getTabCount() - 1,
                            )
                            val adapter = binder.pagerAdapter
                            var timeIndex = -1
                            for (index in 0 until adapter.categories.size) {
                                if (ListProtector.get(adapter.categories, index) != null &&
                                    ListProtector.get(adapter.categories, index).getKey() == "time"
                                ) {
                                    timeIndex = index
                                    break
                                }
                            }
                            if (timeIndex != -1) {
                                ListProtector.remove(
                                    adapter.categories,
                                    timeIndex,
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else if (!lastIsTime) {
                        binder.pagerAdapter.timeTabRemoved = false
                        binder.restoreCategories(categories)
                        binder.pagerAdapter.setData(categories)
                        binder.applyCategories(categories)
                    }
                }

                binder.hasSticker = !CategoryFilter2.isStickerHidden(binder.editModel)
                val stickerCategories: List<EffectCategoryResponse>? = binder.pagerAdapter.categories
                if (stickerCategories != null && !stickerCategories.isEmpty() && !binder.hasSticker) {
                    EditEffectSceneBinder.removeCategory("sticker", stickerCategories)
                    binder.pagerAdapter.setData(stickerCategories)
                    binder.applyCategories(stickerCategories)
                }

                val currentFragment: Fragment? = binder.pagerAdapter.currentFragment
                if (currentFragment is FilterEffectTabFragment) {
                    val bannerVisible = !currentFragment.isBannerHidden()
                    currentFragment.bannerVisibleData.value.setValue(bannerVisible)
                }
            }
            if (binder.editModel.isMultiVideoEdit() && timeTabSelected) {
                binder.refreshTimeRange()
            }
            if (it.needsStatusBar && !FeatureFlags119.enabled()) {
                it.needsStatusBar = false
                ContextHelper2.applyFlag(
                    it.requireApplicationContext(),
                    true,
                )
            }
        }
        editSecondPageState?.playCue(AFwS270S0000000_32.`get$arr$`(97))
    }

    override fun getApiComponent(): ComponentMarker {
        asPresenter()
        return this
    }

    fun asPresenter(): EditEffectApi {
        return this
    }
}
