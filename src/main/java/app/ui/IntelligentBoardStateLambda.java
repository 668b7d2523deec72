/*
 * Fills a sheet value binding with IntelligentBoardHierarchyData built from the sheet's enterFrom
 * and args.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentBoardStateLambda extends LambdaBase implements Function1 {
    public final IntelligentBoardTemplateForYouSheet $sheet;

    public IntelligentBoardStateLambda(IntelligentBoardTemplateForYouSheet sheet) {
        super(1);
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke(Object $this$sheetValueBinding) {
        // The middle flag is true only when enterFrom is not "live_detail" and args is null. For
        // example, "live_detail" gives false, while a null enterFrom with null args gives true,
        // because TextUtils.equals accepts null.
        String enterFrom;
        ((ValueBinding) $this$sheetValueBinding).value = new IntelligentBoardHierarchyData(
                enterFrom = this.$sheet.enterFrom,
                !TextUtils.equals(enterFrom, "live_detail") && this.$sheet.args == null,
                this.$sheet.args);
        return Unit.INSTANCE;
    }
}
