/*
 * Configuration callback for a content assem that casts its argument to ContentAssemConfigBase,
 * sets type to BoardSceneryAssem's class reference from ReflectionFactoryHolder.createKClass and
 * viewId to R.id.tc1, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSceneryAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(BoardSceneryAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.tc1;
        return Unit.INSTANCE;
    }

    public BoardSceneryAssemBinder() {
        super(1);
    }
}
