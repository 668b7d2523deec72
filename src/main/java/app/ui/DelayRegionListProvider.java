/*
 * Function that, when invoked, reads the owner strategy's "delay_region_list" setting, which
 * defaults to a fixed comma-separated region code list. It passes that string with a comma
 * delimiter through LJJLI and collects the result into a list with CollectionUtils.toList.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class DelayRegionListProvider extends LambdaBase implements Function0<Object> {
    public final DelayRegionStrategy owner;

    public DelayRegionListProvider(DelayRegionStrategy delayRegionStrategy) {
        super(0);
        this.owner = delayRegionStrategy;
    }

    @Override
    public final Object invoke() {
        return CollectionUtils.toList(a0.LJJLI(this.owner.getString("delay_region_list", "US,GB,PL,CH,AT,NL,FR,IT,ES,SE,BE,IE,DK,NO,RO,FI,CZ,DE"), new String[]{","}, 0, 6));
    }
}
