package app.ui;

public final class PopupDismissCallback implements PopupShowListener2 {
    public static final PopupDismissCallback INSTANCE = new PopupDismissCallback();

    @Override
    public final void onShow() {
        ObservableValue<Integer> observableValue = PopupShowCounters.primaryShowCount;
        int intValue = observableValue.getValue().intValue() + 1;
        observableValue.setValue(Integer.valueOf(intValue));
        // Both counters move together, so starting at 2 and 5 they become 3 and 6.
        ObservableValue<Integer> observableValue2 = PopupShowCounters.secondaryShowCount;
        int intValue2 = observableValue2.getValue().intValue() + 1;
        observableValue2.setValue(Integer.valueOf(intValue2));
    }
}
