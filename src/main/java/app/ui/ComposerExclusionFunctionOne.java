/*
 * Two-argument function reference bound to a ComposerBridgeHolder and named
 * checkComposerNodeExclusion. invoke casts both arguments to String and forwards them to the
 * holder's listener as getIntensityRange. Without a listener it returns null, not an empty array.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ComposerExclusionFunctionOne extends FunctionReferenceBase implements Function2 {
    public ComposerExclusionFunctionOne(ComposerBridgeHolder host) {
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
