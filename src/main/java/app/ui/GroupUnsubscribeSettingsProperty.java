/*
 * Mutable property over the groupUnsubscribeSettings field of a SourceStateReducer: get reads the
 * field and set assigns the value cast to List. A receiver of another type, or a non-List value in
 * set, throws ClassCastException.
 */
package app.ui;

import java.util.List;

public final class GroupUnsubscribeSettingsProperty extends MutablePropertyReference {
    public static final GroupUnsubscribeSettingsProperty INSTANCE = new GroupUnsubscribeSettingsProperty();

    public GroupUnsubscribeSettingsProperty() {
        super(SourceStateReducer.class, "groupUnsubscribeSettings", "getGroupUnsubscribeSettings()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SourceStateReducer) receiver).groupUnsubscribeSettings;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((SourceStateReducer) receiver).groupUnsubscribeSettings = (List) value;
    }
}
