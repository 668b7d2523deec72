/*
 * One-argument lambda that passes a Boolean to the captured assem's group view as its clickable
 * flag, but only when that view implements GroupClickable.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.ui.TranslationControlsAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableSetter4 extends LambdaBase implements Function1 {
    public final TranslationControlsAssem assem;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean is ignored, and a group view that is not GroupClickable is skipped, so
        // either case returns Unit without error.
        if (bool != null) {
            if (this.assem.getGroupView() instanceof GroupClickable) {
                ((GroupClickable) this.assem.getGroupView()).setGroupClickable(bool);
            }
        }
        return Unit.INSTANCE;
    }

    public GroupClickableSetter4(TranslationControlsAssem translationControlsAssem) {
        super(1);
        this.assem = translationControlsAssem;
    }
}
