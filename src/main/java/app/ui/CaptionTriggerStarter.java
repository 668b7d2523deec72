/*
 * Each invoke shows the caption trigger's container view and returns Unit. It does so by passing
 * 0, the value of View.VISIBLE, to ViewUtils5.setVisibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.caption.VideoCLACaptionTrigger;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaptionTriggerStarter extends LambdaBase implements Function0 {
    public final VideoCLACaptionTrigger trigger;

    @Override
    public Object invoke() {
        ViewUtils5.setVisibility(0, trigger.getContainerView());
        return Unit.INSTANCE;
    }

    public CaptionTriggerStarter(VideoCLACaptionTrigger trigger, VideoItemParams params) {
        super(0);
        this.trigger = trigger;
    }
}
