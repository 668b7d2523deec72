package app.ui

import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.TimeEffectTabFragment
import com.ss.android.ugc.aweme.ftc.components.effect.FTCEditEffectViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS213S0000000_32

class FTCEditEffectComponent(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
) : AbstractScene2<FTCEditEffectViewModel>(),
    DiContainerOwner {

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getParentScene(): SceneHost6 {
        return sceneHost
    }

    var ftcScene: FTCEditEffectScene? = null
    private val containerId = com.ss.android.ugc.tiktok.lite.R.id.lz8
    private val editModel: VideoPublishEditModel by DiProvider.provide(
        diContainer,
        VideoPublishEditModel::class.java,
        null,
    )
    private val editProvider = lazyViewModel(EditPreviewApi2::class.java)

    override val viewModelFactory: () -> FTCEditEffectViewModel =
        AFwS213S0000000_32.`get$arr$`(375) as Function0<FTCEditEffectViewModel>

    override fun onCreate() {
        super.onCreate()
        this.selectSubscribeSimple(
            getViewModel(), RemoveTimeEffectProperty, {
                ftcScene?.binder()?.editVm?.visibleState()
                    ?.setValue(
                        (it.removeTimeEffect == true).not(),
                    )
            },
        )
    }

    override fun onDismissScene() {
        this.ftcScene?.let {
            it.binder().editVm.visibleState()
                .setValue(
                    false,
                )
        }
    }

    override fun showScene() {
        if (this.ftcScene == null) {
            val ftcEditEffectScene = FTCEditEffectScene()
            val sceneOwner = SceneOwner(this)
            val binder = ftcEditEffectScene.binder()
            binder.owner = sceneOwner
            binder.editVm =
                ViewModelProvider5.of(
                    sceneOwner.owner(),
                ).get(EditEffectVideoModel::class.java)
            binder.editVm.ownerRef = binder.owner

            this.sceneHost.add(
                this.containerId,
                ftcEditEffectScene,
                "FTCEditEffectScene",
            )
            this.ftcScene = ftcEditEffectScene
        }

        this.ftcScene?.let {
            val binder = it.binder()
            binder.editVm.visibleState().setValue(
                true,
            )
            if (binder.editModel.isMultiVideoEdit()) {
                if (binder.pagerAdapter.currentFragment is TimeEffectTabFragment) {
                    binder.prefetch.prepare().then(
                        ContinuationStep(
                            binder, 3,
                        ),
                        Task6.defaultExecutor,
                        null,
                    )
                }
            }
        }
    }
}
