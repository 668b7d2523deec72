/*
 * Two-argument observer that binds a post's title into the held TextView through the held title
 * assem.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailTitleUpdater extends LambdaBase implements Function2 {
    public final DetailTitleAssem assem;
    public final TextView view;

    public DetailTitleUpdater(DetailTitleAssem titleAssem, TextView titleView) {
        this.assem = titleAssem;
        this.view = titleView;
        super(2);
    }

    @Override
    public final Object invoke(Object unused, Object result) {
        // The first argument is ignored. The second must be a OneShot or null, and its value must
        // be the SpacePost. A null holder or a null post leaves the view untouched; any other type
        // makes the cast throw.
        OneShot holder = (OneShot) result;
        if (holder != null) {
            SpacePost post = (SpacePost) holder.value;
            if (post != null) {
                this.assem.bindPostTitle(post, this.view);
            }
        }
        return Unit.INSTANCE;
    }
}
