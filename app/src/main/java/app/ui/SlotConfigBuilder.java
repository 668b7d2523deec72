/*
 * Mutable config that DslSlotProvider creates fresh and hands to its builder lambda, adding a
 * params callback and a nullable enabled flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigBuilder extends BaseConfig2 {

    public Function1<? super SearchParams, Unit> onParams = null;

    public Boolean enabled = null;

    public SlotConfigBuilder() {
        this(null);
    }

    public SlotConfigBuilder(Object marker) {}
}
