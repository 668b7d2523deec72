/*
 * Stateless lambda that writes the customized board edit page assem class and its view id into the
 * AssemConfig it receives, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.CustomizedBoardEditPageAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for CustomizedBoardEditPageAssem at bv3
 */
public final class CustomizedBoardEditSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CustomizedBoardEditSlotConfig() {
        // Arity 1 for the single AssemConfig parameter.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(CustomizedBoardEditPageAssem.class);
        config.layoutId = R.id.bv3;
        // Any earlier layout id on config is replaced.
        return Unit.INSTANCE;
    }
}
