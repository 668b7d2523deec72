/*
 * Editor component that gets its state, loader, bottom bar and console bar APIs through container
 * delegates and exposes loading and init-data holders through its API. On create, it merges the
 * editor-ready and items-refreshed streams into one MediatorLiveData and observes only distinct
 * values from it. It also observes retry events. Resume and pause set and clear a crash-report
 * tag.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.lambda.ObjectLambda
import app.lambda.ValueObserverLambda
import com.bytedance.als.StateHolder
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.performance.ICrashReportService
import kotlin.jvm.internal.AwS212S0300000_1
import kotlin.jvm.internal.AwS535S0100000_8

class EditorProInitComponent(override val diContainer: DiContainer) : BaseComponent2(), EditorProInitApi, DiContainerOwner {

    private val epStateApi: EditorProStateApi by DiDelegates.inject(diContainer, EditorProStateApi::class.java, null)
    val epLoaderApi: EditorProLoaderApi by DiDelegates.inject(diContainer, EditorProLoaderApi::class.java, null)
    private val bottomBarApi: BottomBarApi by DiDelegates.inject(diContainer, BottomBarApi::class.java, null)
    private val controlBar: ConsoleBarApi by DiDelegates.inject(diContainer, ConsoleBarApi::class.java, null)
    /**
     * Fetched once during construction, unlike the delegated APIs above.
     */
    private val crashReporter: ICrashReportService = ServiceManager.get().getService(IExternalService::class.java).provideErrorReporter()
    /**
     * Starts false and is the holder returned by getLoadingLive.
     */
    val loadingState = StateHolder(false)
    override val displayPayload = MutableLiveData<EpGuideDisplayPayload>()
    /**
     * Starts null and is exposed as initData.
     */
    var initDataState = StateHolder<EditSessionInfo?>(null)

    val self: EditorProInitApi get() = this
    /**
     * Goes through self, which is this component itself.
     */
    override val apiComponent: ApiComponent get() = self
    override val initData: LiveDataSourceAdapter get() = initDataState

    override fun onSessionReady(info: EditSessionInfo, listener: EditorProInitListener) {

    }

    override fun onSessionUpdated(info: EditSessionInfo, listener: EditorProInitListener2) {

    }

    override fun onFirstFrame() {
        EventBus5.post("EditorProInitComponentV2 doAfterFirstFrame", AwS535S0100000_8(this, 656))
    }

    override fun getEditorTrackOwner(): BottomBarDelegate? {
        // Returns null when the loader's editor state has no value or no snapshot.
        return (epLoaderApi.editorState.value as EditorState?)?.snapshot?.delegate
    }

    override fun onCreate() {
        super.onCreate()
        val itemsRefreshed: LiveData<Unit> = bottomBarApi.itemsRefreshed
        val editorReady: LiveData<Boolean> = epStateApi.editorReady
        val merged = MediatorLiveData<Any>()
        // Recompute the merged value whenever either source emits
        for (source in listOf(editorReady, itemsRefreshed)) {
            // Each source gets its own callback instance, and each instance is built with both
            // sources and the mediator.
            val onChanged = AwS212S0300000_1(merged, editorReady, itemsRefreshed, 10)
            merged.addSource(source) { onChanged.invoke(it) }
        }
        // Repeated equal merged values are dropped, so two emissions yielding the same value fire
        // the observer once; the component is the lifecycle owner.
        Transformations.distinctUntilChanged(merged).observe(this, ValueObserverLambda(this, 181))
        epStateApi.retryEvent.observe(this, ObjectLambda(this, 193))
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the tag names EditorProScene only between resume and pause.
        crashReporter.setCustomTag("saa_sub_page", "")
    }

    override fun onResume() {
        super.onResume()
        this.crashReporter.setCustomTag("saa_sub_page", "EditorProScene")
    }

    override fun onNavigationAttached(group: ViewGroup, scene: NavigationScene) {

    }

    override fun getLoadingLive(): LiveDataSourceAdapter {
        return loadingState
    }
}
