/*
 * Content configuration callback for MainPageLogAssem that sets type to its class reference and
 * viewId to R.id.nbn, the same id NoticeAssemBinder uses, then returns Unit.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageLogAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainPageLogAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(MainPageLogAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.nbn;
        return Unit.INSTANCE;
    }

    public MainPageLogAssemBinder() {
        super(1);
    }
}
