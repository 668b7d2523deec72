/*
 * Binds checkComposerNodeExclusion on a ComposerBridgeHolder as a two-argument function. Both
 * arguments are cast to String and passed to the listener's getIntensityRange; a missing listener
 * makes the call return null rather than a range.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ComposerExclusionFunctionTwo extends FunctionReferenceBase implements Function2 {
    public ComposerExclusionFunctionTwo(ComposerBridgeHolder host) {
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
