/*
 * Value-type header configuration under the bulletin board header id. It passes that fixed id and
 * its four settings to HeaderConfig and keeps its own copies for the overridden getters. Equality,
 * hashing and text form are all defined over those four values.
 */
package app.ui;

public final class CreateBBHeaderProtocolConfig extends HeaderConfig {

    public final boolean defaultEnable;
    public final boolean defaultVisible;
    public final DynamicBehavior dynamicBehavior;
    public final DynamicCondition dynamicCondition;

    public CreateBBHeaderProtocolConfig() {
        // The no-argument form delegates through the int constructor, which ignores its argument.
        // Both produce a config that is enabled and visible, with no dynamic behavior and no
        // dynamic condition.
        this(0);
    }

    public CreateBBHeaderProtocolConfig(int i) {
        this(true, true, null, null);
    }

    public CreateBBHeaderProtocolConfig(boolean z, boolean z2, DynamicBehavior dynamicBehavior, DynamicCondition dynamicCondition) {
        super("id_header_bulletin_board", z, z2, dynamicBehavior, dynamicCondition);
        this.defaultEnable = z;
        this.defaultVisible = z2;
        this.dynamicBehavior = dynamicBehavior;
        this.dynamicCondition = dynamicCondition;
    }

    @Override
    public final boolean isDefaultEnable() {
        return this.defaultEnable;
    }

    @Override
    public final boolean isDefaultVisible() {
        return this.defaultVisible;
    }

    @Override
    public final DynamicBehavior getDynamicBehavior() {
        return this.dynamicBehavior;
    }

    @Override
    public final DynamicCondition getDynamicCondition() {
        return this.dynamicCondition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CreateBBHeaderProtocolConfig)) {
                return false;
            }
            CreateBBHeaderProtocolConfig createBBHeaderProtocolConfig = (CreateBBHeaderProtocolConfig) obj;
            // The booleans are compared by value, but dynamicBehavior and dynamicCondition are
            // compared by reference. Two configs therefore match only when they share the same
            // instances.
            if (this.defaultEnable != createBBHeaderProtocolConfig.defaultEnable || this.defaultVisible != createBBHeaderProtocolConfig.defaultVisible || this.dynamicBehavior != createBBHeaderProtocolConfig.dynamicBehavior || this.dynamicCondition != createBBHeaderProtocolConfig.dynamicCondition) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with null fields hashing to 0. For the
        // defaults, with hashBoolean(true) = b, the result is (b*31 + b)*31*31 = 30752*b.
        return ((((ViewUtils5.hashBoolean(this.defaultEnable) * 31) + ViewUtils5.hashBoolean(this.defaultVisible)) * 31) + (this.dynamicBehavior == null ? 0 : this.dynamicBehavior.hashCode())) * 31 + (this.dynamicCondition == null ? 0 : this.dynamicCondition.hashCode());
    }

    @Override
    public final String toString() {
        // For the default instance this produces CreateBBHeaderProtocolConfig(defaultEnable=true,
        // defaultVisible=true, dynamicBehavior=null, dynamicCondition=null).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CreateBBHeaderProtocolConfig(defaultEnable=");
        newBuilder.append(this.defaultEnable);
        newBuilder.append(", defaultVisible=");
        newBuilder.append(this.defaultVisible);
        newBuilder.append(", dynamicBehavior=");
        newBuilder.append(this.dynamicBehavior);
        newBuilder.append(", dynamicCondition=");
        newBuilder.append(this.dynamicCondition);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }

}
