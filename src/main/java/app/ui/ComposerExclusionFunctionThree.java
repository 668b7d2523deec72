/*
 * Function reference on a ComposerBridgeHolder whose invoke turns two String arguments into the
 * holder listener's getIntensityRange result. It yields null whenever the holder's listener field
 * is null, and non-String arguments fail the casts.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ComposerExclusionFunctionThree extends FunctionReferenceBase implements Function2 {
    public ComposerExclusionFunctionThree(ComposerBridgeHolder host) {
        super(2, host, ComposerBridgeHolder.class, "checkComposerNodeExclusion", "checkComposerNodeExclusion(Ljava/lang/String;Ljava/lang/String;)[I", 0);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (((ComposerBridgeHolder) this.receiver).listener != null) {
            return ((ComposerBridgeHolder) this.receiver).listener.getIntensityRange(str, str2);
        }
        return null;
    }
}
