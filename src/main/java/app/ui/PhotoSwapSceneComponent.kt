package app.ui

import Y.AObserverS202S0100000_15
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

class PhotoSwapSceneComponent(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost3,
    private val position: Int,
) : BaseComponent3<SceneComponent>(), ApiComponentOwner, SceneComponent {

    private val kevaStore: Keva by lazy(AFwS191S0000000_15.`get$arr$`(578) as () -> Keva)

    private val sceneName: String by lazy(AFwS191S0000000_15.`get$arr$`(577) as () -> String)

    private val viewModel: EditToolbarView by lazy(
        LazyThreadSafetyMode.NONE,
        AwS542S0100000_15(this, 1181) as () -> EditToolbarView
    )

    val swapScene: TitleHeaderScene by lazy(AwS542S0100000_15(this, 1180) as () -> TitleHeaderScene)

    private fun observeViewModel() {
        viewModel.stateLiveData().observe(this, AObserverS202S0100000_15(this, 277))
    }

    fun asComponent(): SceneComponent = this

    override val apiComponent: ApiComponent
        get() {
            asComponent()
            return this
        }

    override fun onCreate() {
        super.onCreate()
        // The scene is added only once; the flag is kept in Keva.
        if (kevaStore.getBoolean(sceneName, false)) {
            return
        }
        kevaStore.storeBoolean(sceneName, true)
        sceneHost.add(position, swapScene, "PhotoSwapTnsScene")
        observeViewModel()
    }
}
