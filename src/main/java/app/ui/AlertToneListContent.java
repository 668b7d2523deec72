/*
 * Function2 that, when invoked with a Composer as its first argument, calls
 * AlertToneSettingsUi.AlertToneSettingsSection with the tone items, default tone and change flags
 * captured at construction. The captures are final, so repeated invocations pass the same inputs
 * and only the Composer varies between calls. The flags have their low bit set before they are
 * passed to updateChangedFlags.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertToneListContent extends LambdaBase implements Function2 {
    public final int $$changed;
    public final int $defaultTone;
    public final ItemList7<AlertToneItem> $items;

    public AlertToneListContent(ItemList7<AlertToneItem> itemList7, int i, int i2) {
        super(2);
        this.$items = itemList7;
        this.$$changed = i;
        this.$defaultTone = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ItemList7<AlertToneItem> items = this.$items;
        AlertToneSettingsUi.AlertToneSettingsSection(ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$defaultTone, composer, items);
        return Unit.INSTANCE;
    }
}
