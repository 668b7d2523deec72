/*
 * Adapts TemplateListViewActionImpl.onTemplateShow(TemplateShowInfo, boolean) into a Kotlin
 * Function2; invoke casts both arguments, calls the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference for onTemplateShow(TemplateShowInfo, boolean).
 */
public final class OnTemplateShowRef extends FunctionReferenceBase implements Function2 {
    public OnTemplateShowRef(TemplateListViewActionImpl recv) {
        super(2, recv, TemplateListViewActionImpl.class, "onTemplateShow", "onTemplateShow(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplateShowInfo;Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateShowInfo info = (TemplateShowInfo) p1;
        // Unboxes a Boolean; null throws NullPointerException and any other type throws
        // ClassCastException.
        boolean flag = (boolean) p2;
        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.onTemplateShow(info, flag);
        return Unit.INSTANCE;
    }
}
