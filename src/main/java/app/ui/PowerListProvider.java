/*
 * Function object that returns the PowerList captured at construction; the base class receives
 * reflection metadata naming PhotoEditorController's providePowerList.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PowerListProvider extends PublishedApi2 implements Function0 {
    public PowerListProvider(PowerList powerList) {
        super(0, PhotoEditorController.class,
                "providePowerList",
                "initViews$lambda$4$providePowerList(Lcom/bytedance/ies/powerlist/PowerList;)Lcom/bytedance/ies/powerlist/PowerList;",
                0);
        this.powerList = powerList;
    }

    @Override
    public final Object invoke() {
        return this.powerList;
    }

    public final PowerList powerList;
}
