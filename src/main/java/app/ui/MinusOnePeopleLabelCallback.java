package app.ui;

public final class MinusOnePeopleLabelCallback implements PopupShowListener2 {
    public static final MinusOnePeopleLabelCallback INSTANCE = new MinusOnePeopleLabelCallback();

    @Override
    public final void onShow() {
        ObservableValue<Integer> observableValue = LabelShowCounters.showCount;
        // Read, add one and write back, so a count of 3 becomes 4.
        int intValue = observableValue.getValue().intValue() + 1;
        observableValue.setValue(Integer.valueOf(intValue));
    }
}
