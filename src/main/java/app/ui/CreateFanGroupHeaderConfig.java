/*
 * Describes the header row with id id_header_create_fan_group through three booleans: icon shown,
 * enabled by default and visible by default. The constructor unpacks them from a flag mask and
 * hands the enable and visible results to HeaderConfig as well, so both stay in step. The dynamic
 * behavior and condition are fixed at null, which leaves equals and hashCode to turn on the
 * booleans.
 */
package app.ui;

public final class CreateFanGroupHeaderConfig extends HeaderConfig {
    public final DynamicBehavior dynamicBehavior = null;
    public final DynamicCondition dynamicCondition;
    public final boolean isDefaultEnable;
    public final boolean isDefaultVisible;
    public final boolean withIcon;

    @Override // app.ui.HeaderConfig
    public final boolean getDefaultEnable() {
        return this.isDefaultEnable;
    }

    @Override // app.ui.HeaderConfig
    public final boolean getDefaultVisible() {
        return this.isDefaultVisible;
    }

    @Override // app.ui.HeaderConfig
    public final DynamicBehavior getDynamicBehavior() {
        return this.dynamicBehavior;
    }

    @Override // app.ui.HeaderConfig
    public final DynamicCondition getDynamicCondition() {
        return this.dynamicCondition;
    }

    // flags: bit 1 sets withIcon, bit 2 enables by default, bit 4 forces visibility
    public CreateFanGroupHeaderConfig(boolean defaultVisible, int flags) {
        // Each test masks a single bit, so other bits are ignored. Flags 0 with defaultVisible
        // false gives all three booleans false, and only defaultVisible or bit 4 can make the row
        // visible.
        super("id_header_create_fan_group", (flags & 2) != 0, defaultVisible || (flags & 4) != 0, null, null);
        this.withIcon = (flags & 1) != 0;
        this.isDefaultEnable = (flags & 2) != 0;
        this.isDefaultVisible = defaultVisible || (flags & 4) != 0;
        this.dynamicCondition = null;
    }

    public CreateFanGroupHeaderConfig() {
        // 31 sets bits 1, 2 and 4, so every boolean comes out true.
        this(false, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateFanGroupHeaderConfig)) {
            return false;
        }
        CreateFanGroupHeaderConfig other = (CreateFanGroupHeaderConfig) obj;
        if (this.withIcon != other.withIcon) {
            return false;
        }
        if (this.isDefaultEnable != other.isDefaultEnable) {
            return false;
        }
        if (this.isDefaultVisible != other.isDefaultVisible) {
            return false;
        }
        if (this.dynamicBehavior != other.dynamicBehavior) {
            return false;
        }
        if (this.dynamicCondition != other.dynamicCondition) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the fields in the order equals checks them, using a factor of 31 and 0 for null. With
     * all three booleans false, each contributes 1237: ((1237*31+1237)*31+1237)*31 = 38078571,
     * then times 31 = 1180435701.
     */
    public final int hashCode() {
        int hashBoolean = ((((Boolean.hashCode(this.withIcon) * 31) + Boolean.hashCode(this.isDefaultEnable)) * 31) + Boolean.hashCode(this.isDefaultVisible)) * 31;
        DynamicBehavior behavior = this.dynamicBehavior;
        int i = 0;
        int hashCode = (hashBoolean + (behavior == null ? 0 : behavior.hashCode())) * 31;
        DynamicCondition condition = this.dynamicCondition;
        if (condition != null) {
            i = condition.hashCode();
        }
        return hashCode + i;
    }

    /**
     * The builder comes from StringBuilderUtils.obtain, and the returned string is what
     * StringBuilderUtils.release yields for it.
     */
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain().append("CreateFanGroupHeaderProtocolConfig(withIcon=");
        sb.append(this.withIcon);
        sb.append(", defaultEnable=");
        sb.append(this.isDefaultEnable);
        sb.append(", defaultVisible=");
        sb.append(this.isDefaultVisible);
        sb.append(", dynamicBehavior=");
        sb.append(this.dynamicBehavior);
        sb.append(", dynamicCondition=");
        sb.append(this.dynamicCondition);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
