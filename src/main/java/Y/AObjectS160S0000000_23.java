/*
 * Groups two-argument functions chosen by $t. Cases 0 and 2 compare bitrates, case 1 returns a
 * constant, case 3 reads the saved state of a FragmentStateHolder, and cases 4 and 5 are folding
 * steps over coroutine context elements.
 */
package Y;

import X.ConstantHolder;
import X.CoroutineContextUtils;
import X.CoroutineUtils;
import X.FragmentStateHolder;

import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class AObjectS160S0000000_23 implements Function2 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS160S0000000_23(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                SimAudioBitrate simAudioBitrate = (SimAudioBitrate) obj;
                SimAudioBitrate simAudioBitrate2 = (SimAudioBitrate) obj2;
                // Returns the first bitrate minus the second and counts a null object as 0, which
                // sorts ascending; for example 128 and 64 give 64, a positive result that puts the
                // first after the second.
                return Integer.valueOf((simAudioBitrate != null ? simAudioBitrate.getBitRate() : 0) - (simAudioBitrate2 != null ? simAudioBitrate2.getBitRate() : 0));
            case 1:
                ((Long) obj2).longValue();
                return ConstantHolder.VALUE;
            case 2:
                SimBitRate simBitRate = (SimBitRate) obj;
                // Second minus first sorts descending, and unlike case 0 a null argument here
                // throws.
                return Integer.valueOf(((SimBitRate) obj2).getBitRate() - simBitRate.getBitRate());
            case 3:
                return ((FragmentStateHolder) obj2).savedState;
            case 4:
                return CoroutineUtils.foldCopiesArray((String) obj, (CoroutineContext.Element) obj2);
            case 5:
                return CoroutineContextUtils.plusInternal((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            default:
                return null;
        }
    }
}
