/*
 * Passes a nullable Boolean to the assem's target view as its group-clickable flag. It does this
 * only when the value is non-null and the target view is a GroupClickableView; otherwise it does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableSetter2 extends LambdaBase implements Function1 {
    public final VideoAuthorInfoRelationAssem assem;

    @Override
    public final Object invoke(Object value) {
        Boolean clickable = (Boolean) value;
        if (clickable != null) {
            clickable.booleanValue();
            if (assem.getTargetView() instanceof GroupClickableView) {
                ((GroupClickableView) assem.getTargetView()).setGroupClickable(clickable);
            }
        }
        return Unit.INSTANCE;
    }

    public GroupClickableSetter2(VideoAuthorInfoRelationAssem assem) {
        super(1);
        this.assem = assem;
    }
}
