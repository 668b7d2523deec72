/*
 * Fills a content config with a class reference for the rec boards templates page bottom assem and
 * with its container id. RecTemplatesPageInit registers it last of the page's three content
 * entries.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecBoardsTemplatesPageBottomInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(RecBoardsTemplatesPageBottomAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.s6f;
        return Unit.INSTANCE;
    }

    public RecBoardsTemplatesPageBottomInit() {
        super(1);
    }
}
