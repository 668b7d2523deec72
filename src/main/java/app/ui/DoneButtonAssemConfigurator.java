/*
 * A configuration callback that fills a ContentAssemConfigBase with the Kotlin class of
 * DecorationDoneButtonAssem and, as its content, the content view of the captured SaveAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.DecorationDoneButtonAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoneButtonAssemConfigurator extends LambdaBase implements Function1 {
    public final SaveAssem assem;

    @Override
    public final Object invoke(Object p0) {
        ContentAssemConfigBase config = (ContentAssemConfigBase)p0;
        config.type = ReflectionFactoryHolder.createKClass(DecorationDoneButtonAssem.class);
        // The content view is read each time the callback runs, not at construction, so it
        // reflects the assem's view at configuration time.
        config.content = this.assem.getContentView();
        return Unit.INSTANCE;
    }

    public DoneButtonAssemConfigurator(SaveAssem assem) {
        super(1);
        this.assem = assem;
    }
}
