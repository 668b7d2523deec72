/*
 * Wraps the component's onMobItemClick as a Kotlin Function2 that takes an item and a boxed
 * position.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobItemClickAdapter extends FunctionReferenceBase implements Function2 {
    public MobItemClickAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(2, editorProBottomComponent, EditorProBottomComponent.class, "onMobItemClick",
                "onMobItemClick(Lcom/ss/ugc/android/editor/base/bottombar/FunctionItem;I)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BottomBarItem bottomBarItem = (BottomBarItem) o;
        // Any boxed Number works as the position; intValue narrows it to an int.
        int i = ((Number) o1).intValue();
        ((EditorProBottomComponent) this.receiver).onMobItemClick(bottomBarItem, i);
        // Unit is returned because a Kotlin Function2 must return a value.
        return Unit.INSTANCE;
    }
}
