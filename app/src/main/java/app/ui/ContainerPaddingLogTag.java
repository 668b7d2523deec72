/*
 * Zero-argument Kotlin function object whose invoke always returns the fixed container padding
 * label, the same string as ContainerPaddingLogTagAlt.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Trivial supplier returning the container padding label. */
public final class ContainerPaddingLogTag extends Lambda implements Function0 {

    public ContainerPaddingLogTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "[getContainerPaddingValuesFromResult]";
    }
}
