/*
 * Wraps TemplateListViewActionImpl.onTemplateShow(TemplateShowInfo, boolean) as a Kotlin
 * Function2; invoke casts the info and flag in order, calls the stored receiver and yields Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference for onTemplateShow(TemplateShowInfo, boolean).
 */
public final class OnTemplateShowRefCopy extends FunctionReferenceBase implements Function2 {
    public OnTemplateShowRefCopy(TemplateListViewActionImpl recv) {
        super(2, recv, TemplateListViewActionImpl.class, "onTemplateShow", "onTemplateShow(Lcom/ss/android/ugc/aweme/tools/mvtemplate/mob/TemplateShowInfo;Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateShowInfo info = (TemplateShowInfo) p1;
        // The flag must arrive as a Boolean; null or another type throws here.
        boolean flag = (boolean) p2;
        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.onTemplateShow(info, flag);
        return Unit.INSTANCE;
    }
}
