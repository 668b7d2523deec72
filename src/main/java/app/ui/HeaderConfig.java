/*
 * Base header configuration holding an id, default enable and visible flags, and an optional
 * dynamic behavior and condition, all final and set once by the constructor. The getters are not
 * final, so a subclass such as FindFriendsHeaderConfig can override them to return its own values;
 * configId has no getter and is read directly.
 */
package app.ui;

public class HeaderConfig {

    public final String configId;

    public final boolean defaultEnable;

    public final boolean defaultVisible;

    public final DynamicBehavior dynamicBehavior;

    public final DynamicCondition dynamicCondition;

    public boolean getDefaultEnable() {
        return this.defaultEnable;
    }

    public boolean getDefaultVisible() {
        return this.defaultVisible;
    }

    public DynamicBehavior getDynamicBehavior() {
        return this.dynamicBehavior;
    }

    public DynamicCondition getDynamicCondition() {
        return this.dynamicCondition;
    }

    public HeaderConfig(String configId, boolean defaultEnable, boolean defaultVisible, DynamicBehavior dynamicBehavior, DynamicCondition dynamicCondition) {
        this.configId = configId;
        this.defaultEnable = defaultEnable;
        this.defaultVisible = defaultVisible;
        this.dynamicBehavior = dynamicBehavior;
        this.dynamicCondition = dynamicCondition;
    }
}
