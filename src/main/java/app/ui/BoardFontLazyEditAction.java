/*
 * Updates the text-mode icon from a deferred builder. The second argument must be a Function0,
 * which is invoked on every call to produce the IconDrawableBuilder handed to bindIcon.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoardFontLazyEditAction extends LambdaBase implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The builder function runs each time this callback runs, so its result is never cached
        // here; the first argument is unused.
        this.assembly.bindIcon((LiveIconView) this.assembly.textModeIconLazy.getValue(), (IconDrawableBuilder) ((Function0) obj2).invoke());
        return Unit.INSTANCE;
    }

    public BoardFontLazyEditAction(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(2);
        this.assembly = assembly;
    }
}
