/*
 * Mutable configuration for one option cell: type, name and description are final, while
 * visibility, enabled state, key, scenario, tag, slots, title and bound state are public fields
 * set afterwards.
 */
package app.ui;

import android.text.SpannableString;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellConfig3 {
    public boolean enabled;
    public LambdaBase endSlot;
    public CellKey key;
    public OptionScenario policy;
    public boolean required;
    public boolean visible;
    public SpannableString spannableTitle;
    public LambdaBase startSlot;
    public Pair<Class<Object>, Class<Object>> classPair;
    public Pair<? extends StateHolder17<Object>, ? extends Object> valuePair;
    public Function2<? super CellView, ? super Boolean, Unit> onChange;
    public final String name;
    public final int type;
    public final String description;
    public String tag;

    /**
     * Every new config starts visible and enabled, with DummyCellKey, DefaultScenario and an empty
     * tag.
     */
    public CellConfig3(int type, String name, String description, int reserved, boolean required,
            Function2<? super CellView, ? super Boolean, Unit> onChange) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.required = required;
        this.onChange = onChange;
        this.visible = true;
        this.enabled = true;
        this.key = DummyCellKey.INSTANCE;
        this.policy = DefaultScenario.INSTANCE;
        this.tag = "";
    }


    public CellConfig3() {
        // Mask 63 sets bits 1, 2, 4 and 8, giving type -1, name "", description "", required false
        // and no onChange callback.
        this(0, null, 63);
    }

    // Each set bit in mask selects the default value for the matching argument.
    public CellConfig3(int type, String name, int mask) {
        // Description has no argument of its own: bit 4 alone chooses it, "" when set and null
        // when clear, so mask 0 keeps type and name but leaves description null.
        this((mask & 1) != 0 ? -1 : type, (mask & 2) != 0 ? "" : name,
                (mask & 4) == 0 ? null : "",
                (mask & 8) == 0 ? 0 : -1,
                false, null);
    }
}
