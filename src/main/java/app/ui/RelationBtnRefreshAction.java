/*
 * One-argument callback bound to a relation-button trigger; it ignores its argument, dispatches
 * event code 0 to the trigger's current event target through ViewUtils2 on each call, and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationBtnRefreshAction extends LambdaBase implements Function1<Object, Unit> {
    public final VideoRelationBtnTrigger trigger;

    public RelationBtnRefreshAction(VideoRelationBtnTrigger videoRelationBtnTrigger) {
        super(1);
        this.trigger = videoRelationBtnTrigger;
    }

    @Override
    public Unit invoke(Object event) {
        ViewUtils2.dispatchEvent(0, this.trigger.getEventTarget());
        return Unit.INSTANCE;
    }
}
