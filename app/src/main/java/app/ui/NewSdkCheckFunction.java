/*
 * Zero-argument function reporting whether SolariaSdkVersion.getSdkVersion() equals 2, which holds
 * while DefaultSdkVersionFunction supplies the version.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewSdkCheckFunction extends Lambda<Object> implements Function0<Object> {
    public NewSdkCheckFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SolariaSdkVersion.getSdkVersion() == 2;
    }
}
