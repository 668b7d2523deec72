/*
 * Configures a ContentAssemConfigBase for NoticeAssem by setting type through
 * ReflectionFactoryHolder.createKClass and viewId to R.id.nbn, which MainPageLogAssemBinder also
 * targets.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(NoticeAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.nbn;
        return Unit.INSTANCE;
    }

    public NoticeAssemBinder() {
        super(1);
    }
}
