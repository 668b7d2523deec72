/*
 * Fills a content config with a class reference for the rec boards templates assem and with its
 * container id. RecTemplatesPageInit adds it as the page's second content, after the title bar
 * binder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecBoardsTemplatesInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(RecBoardsTemplatesAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.s7r;
        return Unit.INSTANCE;
    }

    public RecBoardsTemplatesInit() {
        super(1);
    }
}
