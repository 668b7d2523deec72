/*
 * Opens the experiment gate only while FypGpsFetchCacheTime.value is above zero.
 */
package app.ui;

/**
 * 实验是否开启
 */
public final class ExperimentEnabledFlag extends BaseExperimentGate {

    @Override
    public boolean experiment() {
        return FypGpsFetchCacheTime.value > 0;
    }
}
