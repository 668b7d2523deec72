/*
 * Wraps the component's onMobListShow as a Kotlin Function1 that takes a single list argument.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobListShowAdapter extends FunctionReferenceBase implements Function1 {
    public MobListShowAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(1, editorProBottomComponent, EditorProBottomComponent.class, "onMobListShow",
                "onMobListShow(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast to a raw List does not check element types, so a wrong element type only shows
        // up where the elements are used.
        List list = (List) o;
        ((EditorProBottomComponent) this.receiver).onMobListShow(list);
        return Unit.INSTANCE;
    }
}
