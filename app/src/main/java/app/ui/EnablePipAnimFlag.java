package app.ui;

import kotlin.Lazy;

public final class EnablePipAnimFlag {
    /**
     * Wraps EnablePipAnim; UnsupportedSceneConfig reads it through value.getValue() for
     * UGC_PIP_ANIM.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new EnablePipAnim());
}
