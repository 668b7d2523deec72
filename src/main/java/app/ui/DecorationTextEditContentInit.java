/*
 * Fills a slot config, not a content config, with a class reference for the decoration text edit
 * content assem and with its container id, then returns Unit. An argument of another type fails
 * the cast.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationTextEditContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationTextEditContentInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(DecorationTextEditContentAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.gen;
        return Unit.INSTANCE;
    }

    public DecorationTextEditContentInit() {
        super(1);
    }
}
