/*
 * Fixed configuration for the header row id_new_group: enabled and visible, with no dynamic
 * behavior or condition. The constructor gives HeaderConfig the same values, and no field can
 * change after construction, so all instances are equal to one another and share one hash.
 */
package app.ui;

public final class NewGroupHeaderConfig extends HeaderConfig {
    public final boolean defaultEnable = true;
    public final boolean defaultVisible = true;
    public final DynamicBehavior dynamicBehavior = null;
    public final DynamicCondition dynamicCondition;

    @Override // app.ui.HeaderConfig
    public final boolean getDefaultEnable() {
        return this.defaultEnable;
    }

    @Override // app.ui.HeaderConfig
    public final boolean getDefaultVisible() {
        return this.defaultVisible;
    }

    @Override // app.ui.HeaderConfig
    public final DynamicBehavior getDynamicBehavior() {
        return this.dynamicBehavior;
    }

    @Override // app.ui.HeaderConfig
    public final DynamicCondition getDynamicCondition() {
        return this.dynamicCondition;
    }

    public NewGroupHeaderConfig() {
        // These true, true arguments mirror the field initializers, because the getters read the
        // fields while HeaderConfig receives its own copies.
        super("id_new_group", true, true, null, null);
        this.dynamicCondition = null;
    }

    /**
     * Since every field is constant, any two instances compare equal, and only the type check can
     * fail.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewGroupHeaderConfig)) {
            return false;
        }
        NewGroupHeaderConfig other = (NewGroupHeaderConfig) obj;
        if (this.defaultEnable != other.defaultEnable) {
            return false;
        }
        if (this.defaultVisible != other.defaultVisible) {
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

    public final int hashCode() {
        // Folds two booleans and then two nullable fields, multiplying by 31 at each step. Both
        // booleans true give (1231*31+1231)*31 = 1221152. Adding 0 for the null behavior and
        // multiplying by 31 gives 37855712, and the null condition adds 0.
        int hashBoolean = ((Boolean.hashCode(this.defaultEnable) * 31) + Boolean.hashCode(this.defaultVisible)) * 31;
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
     * The builder is taken from StringBuilderUtils.obtain and turned into the result by
     * StringBuilderUtils.release.
     */
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain().append("CreateGroupHeaderProtocolConfig(defaultEnable=");
        sb.append(this.defaultEnable);
        sb.append(", defaultVisible=");
        sb.append(this.defaultVisible);
        sb.append(", dynamicBehavior=");
        sb.append(this.dynamicBehavior);
        sb.append(", dynamicCondition=");
        sb.append(this.dynamicCondition);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
