/*
 * Tracks recording status in a ValueHolder that starts at NOT_RECORDING and returns to it on
 * reset. The constructor resolves RecordControlApi lazily from the DI container through a property
 * delegate. It then subscribes to seven of that API's events, each with an AObjectS230S0100000_21
 * built from this presenter and a distinct int from 202 to 208. getRecordState reads the holder's
 * current value, while getRecordStates and getRecordStateFlow return the holder itself. The
 * presenter acts as its own API component.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

public final class RecordControlPresenter extends DiComponentBase implements DiContainerOwner, RecordControl {
    /**
     * Holds the single reflected property; getRecordControlApi passes delegates[0] so the delegate
     * lookup is keyed to recordControlApiComponent.
     */
    public static final ReflectedProperty<Object>[] delegates;
    public static final int BUFFER_SIZE = 8;
    public final DiContainer diContainer;
    public final PropertyDelegate recordControlApi;
    public final ValueHolder<RecordStatus> recordStateHolder;
    public final RecordControlPresenter apiComponent;
    public final ValueHolder<RecordStatus> recordStateFlow;

    static {
        ReflectedProperty[] kPropertyArr = new ReflectedProperty[1];
        NamedPropertyReference propertyReference1 = new NamedPropertyReference(RecordControlPresenter.class, "recordControlApiComponent", "getRecordControlApiComponent()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0);
        kPropertyArr[0] = propertyReference1;
        delegates = kPropertyArr;
    }

    public RecordControlPresenter(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        // The container must be stored first because getDiContainer is read here, and the delegate
        // must exist before the subscriptions below call getRecordControlApi.
        this.recordControlApi = DiProvider.delegate(getDiContainer(), RecordControlApi.class, null);
        this.recordStateHolder = MutableStates.of(RecordStatus.NOT_RECORDING);
        this.apiComponent = this;
        // This is the same object as recordStateHolder, so the value getter and the flow share one
        // state, and reset changes both.
        this.recordStateFlow = this.recordStateHolder;
        getRecordControlApi().getRecordConfigEvent().subscribe(this, new AObjectS230S0100000_21(this, 202));
        getRecordControlApi().getCountdownEvent().subscribe(this, new AObjectS230S0100000_21(this, 203));
        getRecordControlApi().getStopEvent().subscribe(this, new AObjectS230S0100000_21(this, 204));
        getRecordControlApi().getClickEvent().subscribe(this, new AObjectS230S0100000_21(this, 205));
        getRecordControlApi().getStateEvent().subscribe(this, new AObjectS230S0100000_21(this, 206));
        getRecordControlApi().getModeEvent().subscribe(this, new AObjectS230S0100000_21(this, 207));
        getRecordControlApi().getRecordStartEvent().subscribe(this, new AObjectS230S0100000_21(this, 208));
    }

    private final RecordControlApi getRecordControlApi() {
        return (RecordControlApi) this.recordControlApi.getValue(this, delegates[0]);
    }

    @Override
    public ListFlow getRecordStates() {
        return this.recordStateFlow;
    }

    @Override
    public RecordStatus getRecordState() {
        return this.recordStateHolder.getValue();
    }

    public RecordControlPresenter getRecordControlComponent() {
        return this.apiComponent;
    }

    @Override
    public void reset() {
        this.recordStateHolder.setState(RecordStatus.NOT_RECORDING);
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public ValueHolder<RecordStatus> getRecordStateFlow() {
        return this.recordStateFlow;
    }
}
