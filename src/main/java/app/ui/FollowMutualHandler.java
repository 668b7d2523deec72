/*
 * Reacts to a follow status update and acts only when the new status is FOLLOW_MUTUAL. In that
 * case it builds a report key from the user's uid, page name, event name and entry point, in that
 * order, and reports it through the light interaction manager's reporter. The lifecycle owner
 * comes from the constructor, or when that is null it is looked up from the relation button's
 * context. Tracker params, if given, supply the source id and source tag; without them, both go to
 * the report as null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowMutualHandler extends LambdaBase implements Function1 {

    public final String pageName;
    public final TrackerParams trackerParams;
    public final String entryPoint;
    public final User user;
    public final LifecycleOwner owner;
    public final RelationButton button;
    public final String eventName;

    public FollowMutualHandler(LifecycleOwner owner,
                               RelationButton button,
                               User user,
                               String pageName,
                               String eventName,
                               String entryPoint,
                               TrackerParams trackerParams) {
        super(1);
        this.pageName = pageName;
        this.trackerParams = trackerParams;
        this.entryPoint = entryPoint;
        this.eventName = eventName;
        this.owner = owner;
        this.button = button;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        // The status is compared by reference, so any other status, including null, skips
        // reporting and only returns Unit.
        if (obj == FollowStatus2.FOLLOW_MUTUAL) {
            LightInteractionManager manager = LightInteractionManager.dataChannel;
            // A null owner needs the button, because the owner is then derived from the button's
            // context.
            LifecycleOwner effectiveOwner = this.owner != null
                    ? this.owner
                    : FollowStatusMapper.getLifecycleOwner(this.button.getContext());
            InteractionReporter reporter = manager.getInteractionReporter(effectiveOwner);

            // The four parts go into the key in this fixed order, so reordering them yields
            // different keys for the same user and page.
            String key = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(this.user.getUid())
                            .append(this.pageName)
                            .append(this.eventName)
                            .append(this.entryPoint));

            String entryPointStr = this.entryPoint;
            TrackerParams params = this.trackerParams;

            String sourceId = null;
            String backupId = null;
            if (params != null) {
                sourceId = params.sourceId;
                backupId = params.sourceTag;
            }

            // The entry point goes through the manager's resolveEntry, and the resolved value, not
            // the raw string, is what reaches report.
            String resolved = manager.resolveEntry(entryPointStr);
            reporter.report(key, sourceId, backupId, null, null, null, resolved);
        }
        return Unit.INSTANCE;
    }
}
