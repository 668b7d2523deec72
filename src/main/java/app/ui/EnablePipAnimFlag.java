package app.ui;

public final class EnablePipAnimFlag {
    /**
     * Wraps EnablePipAnim; UnsupportedSceneConfig reads it through value.getValue() for
     * UGC_PIP_ANIM.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new EnablePipAnim());
}
