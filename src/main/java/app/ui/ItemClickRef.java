/*
 * Adapts RetouchPanelComponent.onItemClick to the three-argument ThreeArgFunction interface.
 * invoke unboxes a Boolean, takes the int value of any Number, and casts the third argument to
 * ResourceItem before forwarding.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;

public final class ItemClickRef extends FunctionReferenceBase implements ThreeArgFunction {
    public ItemClickRef(RetouchPanelComponent component) {
        super(3, component, RetouchPanelComponent.class, "onItemClick", "onItemClick(ZILcom/ss/ugc/android/editor/base/resource/ResourceItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ((RetouchPanelComponent) this.receiver).onItemClick(((Boolean) p0).booleanValue(), ((Number) p1).intValue(), (ResourceItem) p2);
        return Unit.INSTANCE;
    }
}
