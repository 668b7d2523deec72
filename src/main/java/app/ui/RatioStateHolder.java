/*
 * Component holding a supplier that yields an aspect ratio when called, and letting callers
 * replace it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 比例状态持有者。
 */
public interface RatioStateHolder extends ApiComponent {
    Function0<AspectRatio3> getRatioProvider();

    void setRatioProvider(Function0<? extends AspectRatio3> ratioSupplier);
}
