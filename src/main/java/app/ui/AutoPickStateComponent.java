/*
 * Holds two pieces of AutoPick state, each in a StateHolder that starts as null. Setters write
 * through the underscored holders, and getters return the same objects typed as CameraLiveData for
 * observers.
 */
package app.ui;

import com.bytedance.als.StateHolder;

/**
 * 状态容器 - 仅作为数据源
 */
public final class AutoPickStateComponent extends BaseComponent2 implements CreativeToolView {
    public static final int DEFAULT_SIZE = 8;

    public final StateHolder<RecordEffectController> _pendingItems;
    public final CameraLiveData<RecordEffectController> pendingItems;

    public final StateHolder<GreenScreenEventSource> _selectedItems;
    public final CameraLiveData<GreenScreenEventSource> selectedItems;

    public final CreativeToolView self;

    /**
     * Each pair of fields points at one holder, so a value set through a setter is what observers
     * of the public field see.
     */
    public AutoPickStateComponent() {
        StateHolder<RecordEffectController> stateHolder = new StateHolder<>(null);
        this._pendingItems = stateHolder;
        this.pendingItems = stateHolder;

        StateHolder<GreenScreenEventSource> stateHolder2 = new StateHolder<>(null);
        this._selectedItems = stateHolder2;
        this.selectedItems = stateHolder2;

        this.self = this;
    }

    public CreativeToolView getSelf() {
        return this.self;
    }

    @Override
    public CameraLiveData<RecordEffectController> getPendingItems() {
        return this.pendingItems;
    }

    @Override
    public CameraLiveData<GreenScreenEventSource> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Stores the given controller in the holder behind getPendingItems.
     */
    @Override
    public void setPageState(RecordEffectController state) {
        this._pendingItems.setValue(state);
    }

    @Override
    public void setSelectedItem(GreenScreenEventSource item) {
        this._selectedItems.setValue(item);
    }

    /**
     * self is this, so the component serves as its own API.
     */
    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }
}
