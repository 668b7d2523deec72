/*
 * Property reference reading the playTabs list of a MultiTopLivePlayTabState, shared through
 * INSTANCE; the base receives the owner class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class PlayTabsProperty extends _18oh {
    public static final PlayTabsProperty INSTANCE = new PlayTabsProperty();

    public PlayTabsProperty() {
        super(MultiTopLivePlayTabState.class, "playTabs", "getPlayTabs()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((MultiTopLivePlayTabState) target).playTabs;
    }
}
