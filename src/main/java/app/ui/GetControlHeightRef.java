/*
 * Provides the result panel's control height on demand as a no-argument Kotlin function; the int
 * from getControlHeight is boxed to Integer as the Object result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetControlHeightRef extends FunctionReferenceBase implements Function0 {
    public GetControlHeightRef(AigcResultPanel2 aigcResultPanel2) {
        super(0, aigcResultPanel2, AigcResultPanel2.class, "getControlHeight", "getControlHeight()I", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((AigcResultPanel2) this.receiver).getControlHeight();
    }
}
