/*
 * Content configuration callback that casts its argument to ContentAssemConfigBase, sets type to
 * RecBoardsTemplatePageTitleBarAssem's class reference and viewId to R.id.s6i, and returns Unit.
 * An argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatePageTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecBoardsTemplatePageTitleBarAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(RecBoardsTemplatePageTitleBarAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.s6i;
        return Unit.INSTANCE;
    }

    public RecBoardsTemplatePageTitleBarAssemBinder() {
        super(1);
    }
}
