/*
 * Configures a content assem for an EmotePollStartDialog: the type is the Kotlin class of
 * EmotePollStartFunctionAssem and the view is the dialog's own root view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartFunctionAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartInit extends LambdaBase implements Function1 {
    public final EmotePollStartDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.type = ReflectionFactoryHolder.createKClass(EmotePollStartFunctionAssem.class);
        // Unlike the sub-space initializers, no child lookup or null check is done; whatever
        // getView returns is stored.
        config.view = dialog.getView();
        return Unit.INSTANCE;
    }

    public EmotePollStartInit(EmotePollStartDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
