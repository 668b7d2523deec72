/*
 * Zero-argument Kotlin function object whose invoke always returns the fixed container padding
 * label, the same string as ContainerPaddingLogTag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Alternate supplier returning the container padding label. */
public final class ContainerPaddingLogTagAlt extends Lambda implements Function0 {

    public ContainerPaddingLogTagAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "[getContainerPaddingValuesFromResult]";
    }
}
