/*
 * Configures the bottom save assem. invoke casts its argument to a content config and sets two
 * fields: the type, a class reference made from BottomSaveAssem, and the container id, taken from
 * the app's generated R.id. It then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.BottomSaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSaveInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(BottomSaveAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.c65;
        return Unit.INSTANCE;
    }

    public BottomSaveInit() {
        super(1);
    }
}
