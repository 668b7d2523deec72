/*
 * Presents the capture layout and serves as its own LayoutCaptureApi. It opens a preconnect gate
 * while capture runs and closes it when capture stops. On create it subscribes to layout-state
 * changes and record-start events, and the subscriptions in the disposable bag are released in
 * onDestroy.
 */
package app.ui

import Y.DispatchingConsumer6
import app.lambda.ObjectConsumerLambda

class RecordLayoutPresenter(
    private val diContainer: DiContainer
) : BaseComponent2(), LayoutCaptureApi, DiContainerOwner {

    private val captureLayoutApi: LayoutCaptureApi = this
    private val layoutStateComponent: LayoutStateApi by DiProvider.lazyInject(
        getDiContainer(),
        LayoutStateApi::class.java,
        null
    )
    val layoutCaptureFlowComponent: LayoutStateApi2 by DiProvider.lazyInject(
        getDiContainer(),
        LayoutStateApi2::class.java,
        null
    )
    private val disposables = DisposableBag()

    private val recordControlApi: RecordPanelApi by DiProvider.lazyInject(
        getDiContainer(),
        RecordPanelApi::class.java,
        null
    )
    val recordAdapterApi: RecordPageComponents by DiProvider.lazyInject(
        getDiContainer(),
        RecordPageComponents::class.java,
        null
    )
    private val preconnectGate = PreconnectGate(false)
    /**
     * The service component is built on the first getLazyStateApi call and wraps this presenter as
     * its capture API.
     */
    private val lazyStateApi = LazyFactory2.lazyValue {
        VTRecordLocalServiceComponent(getCaptureLayoutApi())
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun getApiComponent(): ComponentMarker = captureLayoutApi

    /**
     * Besides opening the gate, this makes the timer config's current value editable when it holds
     * one.
     */
    override fun onCaptureStart() {
        preconnectGate.setEnabled(true)
        val editText = recordAdapterApi.getTimerConfig().getValue()
        if (editText != null) {
            editText.setEditable(true)
        }
    }

    override fun onCaptureStop() {
        preconnectGate.setEnabled(false)
    }

    override fun onCreate() {
        super.onCreate()
        subscribeToLayoutState()
    }

    /**
     * Layout-state LiveData is turned into a stream, filtered by CountDownEventFilter and
     * dispatched back to this presenter. Adding the subscription to the bag ties its end to
     * onDestroy, and the record-start observer gets this presenter as its lifecycle owner.
     */
    private fun subscribeToLayoutState() {
        val disposable = CameraLayoutRegistrar.convertLiveDataToFlow(
            getLayoutStateApi().getLayoutState(),
            this
        ).filter(CountDownEventFilter.filter)
            .subscribe(
                DispatchingConsumer6(this, 31)
            )
        DisposableUtils.add(disposables, disposable)

        recordControlApi.getRecordStartEvent().observe(
            this,
            ObjectConsumerLambda(this, 56)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun getCaptureLayoutApi(): LayoutCaptureApi = captureLayoutApi

    fun getLayoutStateApi(): LayoutStateApi = layoutStateComponent

    fun getLazyStateApi(): BackInterceptor = lazyStateApi.getValue()

    companion object
}
