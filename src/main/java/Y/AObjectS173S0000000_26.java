/*
 * Forwards a three-argument callback to a ResourceDownloadCallback. The first argument is the
 * GameEffectType and the third is the callback, and $t 0, 1 and 2 call onStart, onComplete and
 * onFail on it. No case reads the second argument; cases 0 to 2 return Unit and any other $t
 * returns null.
 */
package Y;

import X.GameEffectType;
import X.ResourceDownloadCallback;
import X.ThreeArgCallback;

import kotlin.Unit;

public class AObjectS173S0000000_26 implements ThreeArgCallback {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS173S0000000_26(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$t) {
            case 0:
                GameEffectType gameEffectType = (GameEffectType) obj;
                ((ResourceDownloadCallback) obj3).onStart(gameEffectType);
                return Unit.INSTANCE;
            case 1:
                GameEffectType gameEffectType2 = (GameEffectType) obj;
                ((ResourceDownloadCallback) obj3).onComplete(gameEffectType2);
                return Unit.INSTANCE;
            case 2:
                GameEffectType gameEffectType3 = (GameEffectType) obj;
                ((ResourceDownloadCallback) obj3).onFail(gameEffectType3);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
