/*
 * A configuration callback that sets a ContentAssemConfigBase's type to the Kotlin class of
 * IntelligentBoardSaveAssem and its content to the owner's viewRef.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentSaveAssemConfigurator extends LambdaBase implements Function1 {
    public final BoardDisplayView owner;

    @Override
    public final Object invoke(Object p0) {
        ContentAssemConfigBase config = (ContentAssemConfigBase)p0;
        config.type = ReflectionFactoryHolder.createKClass(IntelligentBoardSaveAssem.class);
        // viewRef is read when the callback runs, so a later change to the owner's field is picked
        // up.
        config.content = this.owner.viewRef;
        return Unit.INSTANCE;
    }

    public IntelligentSaveAssemConfigurator(BoardDisplayView owner) {
        super(1);
        this.owner = owner;
    }
}
