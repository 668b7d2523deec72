package app.ui;

/**
 * Api component that also receives start and stop lifecycle calls.
 */
public interface LifecycleHooks extends ApiComponent, AutoCropConfig, LifecycleListener6 {

    /**
     * Redeclared from LifecycleListener6, so one implementation serves every parent that declares
     * it.
     */
    @Override
    void onStart();

    @Override
    void onStop();
}
