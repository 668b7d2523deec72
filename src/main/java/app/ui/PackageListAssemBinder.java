/*
 * Content configuration callback for PackageListAssem whose argument must be a
 * ContentAssemConfigBase; its type becomes PackageListAssem's class reference and its viewId
 * becomes R.id.pb7. SubGiftChangePlanSheetBinder passes a new instance of it to assembleContent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.PackageListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageListAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(PackageListAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.pb7;
        return Unit.INSTANCE;
    }

    public PackageListAssemBinder() {
        super(1);
    }
}
