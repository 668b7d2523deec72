/*
 * Passes a Boolean to the assem's desc view as its group-clickable flag, doing so only when the
 * value is non-null and the view implements GroupClickable; otherwise nothing changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableSetter3 extends Lambda implements Function1 {
    public final VideoDescAssem assem;

    public GroupClickableSetter3(VideoDescAssem videoDescAssem) {
        super(1);
        this.assem = videoDescAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            bool.booleanValue();
            // getDescView is called again for the cast, so it must return the same view both
            // times.
            if (this.assem.getDescView() instanceof GroupClickable) {
                ((GroupClickable) this.assem.getDescView()).setGroupClickable(bool);
            }
        }
        return Unit.INSTANCE;
    }
}
