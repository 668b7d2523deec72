/*
 * Adapts the component's onItemClick to a three-argument callback by unpacking the item, the
 * position and the view from untyped arguments.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

public final class ItemClickAdapter extends FunctionReferenceBase implements ThreeArgCallback {
    public ItemClickAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(3, editorProBottomComponent, EditorProBottomComponent.class, "onItemClick",
                "onItemClick(Lcom/ss/ugc/android/editor/base/bottombar/FunctionItem;ILandroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BottomBarItem bottomBarItem = (BottomBarItem) o;
        // The position may arrive as any boxed Number; intValue narrows it, so a Long of 7 becomes
        // the int 7.
        int i = ((Number) o1).intValue();
        View view = (View) o2;
        ((EditorProBottomComponent) this.receiver).onItemClick(bottomBarItem, i, view);
        return Unit.INSTANCE;
    }
}
