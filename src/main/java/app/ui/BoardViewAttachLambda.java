/*
 * Callback given to text board views: it binds the BaseTextBoardView it receives to the assem's
 * current Context through the state view model. It does nothing when the assem has no Context, and
 * a non-BaseTextBoardView argument throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.virtual.AudienceBoardVirtualMeasureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardViewAttachLambda extends LambdaBase implements Function1 {
    public final AudienceBoardVirtualMeasureAssem assem;

    @Override
    public final Object invoke(Object arg2) {
        BaseTextBoardView boardView = (BaseTextBoardView) arg2;
        Context context = this.assem.getContext();
        if (context != null) {
            this.assem.getStateViewModel2().bindViewToContext(boardView, context);
        }
        return Unit.INSTANCE;
    }

    public BoardViewAttachLambda(AudienceBoardVirtualMeasureAssem assem) {
        super(1);
        this.assem = assem;
    }
}
