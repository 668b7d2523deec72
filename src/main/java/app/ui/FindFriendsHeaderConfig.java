/*
 * Fixed configuration for the find-friends header. The constructor always passes the id
 * "id_header_find_friend" with enabled true, visible false and no dynamic behavior or condition.
 * The class keeps its own copies of those values, and its overriding getters, equals, hashCode and
 * toString use those copies.
 */
package app.ui;

public final class FindFriendsHeaderConfig extends HeaderConfig {

    /**
     * These fields shadow the same-named fields of HeaderConfig; the overriding getters read these
     * copies, not the superclass ones.
     */
    public final boolean defaultEnable;

    public final boolean defaultVisible;

    public final DynamicBehavior dynamicBehavior;

    public final DynamicCondition dynamicCondition;

    @Override
    public final boolean getDefaultEnable() {
        return this.defaultEnable;
    }

    @Override
    public final boolean getDefaultVisible() {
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

    /**
     * The flags argument is not read, so every instance ends up with the same four values.
     */
    public FindFriendsHeaderConfig(int flags) {
        super("id_header_find_friend", true, false, null, null);
        this.defaultEnable = true;
        this.defaultVisible = false;
        this.dynamicBehavior = null;
        this.dynamicCondition = null;
    }

    public FindFriendsHeaderConfig() {
        this(0);
    }

    /**
     * configId is not compared; because the constructor always sets the same values, any two
     * instances compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FindFriendsHeaderConfig)) {
            return false;
        }
        FindFriendsHeaderConfig that = (FindFriendsHeaderConfig) other;
        if (this.defaultEnable != that.defaultEnable) {
            return false;
        }
        if (this.defaultVisible != that.defaultVisible) {
            return false;
        }
        // Behavior and condition are compared by reference, not with equals().
        if (this.dynamicBehavior != that.dynamicBehavior) {
            return false;
        }
        return this.dynamicCondition == that.dynamicCondition;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with the usual multiply-by-31 scheme; a null behavior or
        // condition contributes 0.
        int i = ((ViewUtils.hashBoolean(this.defaultEnable) * 31) + ViewUtils.hashBoolean(this.defaultVisible)) * 31;
        DynamicBehavior behavior = this.dynamicBehavior;
        int hashCode = (i + (behavior == null ? 0 : behavior.hashCode())) * 31;
        DynamicCondition condition = this.dynamicCondition;
        return hashCode + (condition != null ? condition.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FindFriendsHeaderProtocolConfig(defaultEnable=").append(this.defaultEnable).append(", defaultVisible=").append(this.defaultVisible).append(", dynamicBehavior=").append(this.dynamicBehavior).append(", dynamicCondition=").append(this.dynamicCondition).append(')'));
    }
}
