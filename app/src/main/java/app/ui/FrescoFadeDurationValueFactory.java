/*
 * Feeds FrescoFadeHolder.fadeDurationValue: forces fadeDurationExp, so its Keva read happens
 * first, then narrows that result through Number.intValue.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FrescoFadeDurationValueFactory extends Lambda<Integer> implements Function0<Integer> {

    public FrescoFadeDurationValueFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ((Number) FrescoFadeHolder.fadeDurationExp.getValue()).intValue();
    }
}
