/*
 * One-argument function that forwards a Boolean clickable flag to the assem's slot view when that
 * view implements GroupClickable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableAction extends LambdaBase implements Function1 {

    public final VideoMusicTitleAssem assem;

    public GroupClickableAction(VideoMusicTitleAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object checkGroup) {
        Boolean clickable = (Boolean) checkGroup;
        // A null flag is ignored.
        if (clickable != null) {
            clickable.booleanValue();
            // Slot views of other types get nothing; the view is fetched again for the cast.
            boolean isInstance = ((VideoMusicTitleAssem) assem).getSlotView() instanceof GroupClickable;
            if (isInstance) {
                GroupClickable target = (GroupClickable) assem.getSlotView();
                target.setGroupClickable(clickable);
            }
        }
        return Unit.INSTANCE;
    }

}
