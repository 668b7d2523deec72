/*
 * Gate that passes only when IntSettingHolder5's lazily read integer equals 2; 1 or 3 fail.
 */
package app.ui;

public final class IntEqualsTwoExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        int intValue = ((Number) IntSettingHolder5.value.getValue()).intValue();
        boolean isTwo = false;
        if (2 == intValue) {
            isTwo = true;
        }
        return isTwo;
    }
}
