/*
 * Shared read-only property accessor whose get casts its argument to FullScreenStates and returns
 * that object's playState field.
 */
package app.ui;

public final class PlayStateProperty
extends PropertyReference {
    public static final PlayStateProperty INSTANCE = new PlayStateProperty();

    public PlayStateProperty() {
        super(FullScreenStates.class, "playState", "getPlayState()Lcom/ss/ugc/android/editor/components/base/api/PlayViewState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((FullScreenStates)object).playState;
    }
}
