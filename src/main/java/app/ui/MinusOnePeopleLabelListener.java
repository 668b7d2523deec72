package app.ui;

public final class MinusOnePeopleLabelListener implements PopupShowListener2 {
    public static final MinusOnePeopleLabelListener INSTANCE = new MinusOnePeopleLabelListener();

    @Override
    public final void onShow() {
        ObservableValue<Integer> observableValue = PopupShowCounters.secondaryShowCount;
        // Read-modify-write of the shared counter, for example 0 becomes 1.
        int intValue = observableValue.getValue().intValue() + 1;
        observableValue.setValue(Integer.valueOf(intValue));
    }
}
