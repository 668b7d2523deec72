/*
 * Two-argument callback that ignores both arguments and has the description assem run
 * showEditRestriction on its own edit text. It returns Unit, so it fits a Kotlin Function2 whose
 * result callers discard.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRefreshFunction extends LambdaBase implements Function2 {
    public final CustomizedBoardTextEditContentDescriptionAssem contentAssem;

    @Override
    public Object invoke(Object first, Object second) {
        this.contentAssem.showEditRestriction(this.contentAssem.getEditText());
        return Unit.INSTANCE;
    }

    public ContentRefreshFunction(CustomizedBoardTextEditContentDescriptionAssem typingAssem) {
        super(2);
        this.contentAssem = typingAssem;
    }
}
