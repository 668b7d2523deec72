/*
 * Resolves a DescriptorProvider for an AssemType from a list. The list is filtered with
 * AssemFilters.DEFAULT, and AssemUtils.resolve then chooses from the result; it also gets an
 * AObjectS390S0100000_29 built over the unfiltered list. $t 0 returns the provider as it is, and
 * $t 1 serializes it.
 */
package Y;

import X.AssemFilters;
import X.AssemType;
import X.AssemUtils;
import X.DescriptorProvider;
import X.SerializerUtil;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class AObjectS161S0000000_29 implements Function2 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS161S0000000_29(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                AssemType assemType = (AssemType) obj;
                List list = (List) obj2;
                return AssemUtils.resolve(assemType, AssemUtils.filter(AssemFilters.DEFAULT, list, true), new AObjectS390S0100000_29(list, 0));
            case 1:
                AssemType assemType2 = (AssemType) obj;
                List list2 = (List) obj2;
                DescriptorProvider descriptorProvider = AssemUtils.resolve(assemType2, AssemUtils.filter(AssemFilters.DEFAULT, list2, true), new AObjectS390S0100000_29(list2, 1));
                // When resolve yields null, case 1 returns null instead of serializing.
                if (descriptorProvider != null) {
                    return SerializerUtil.serialize(descriptorProvider);
                }
                return null;
            default:
                return null;
        }
    }
}
