/*
 * Fills an AssemConfig2 with PollMemberListAssem as the assem class and R.id.ehg as the container
 * id, returning Unit. SubSpacePollMemberAssembly registers it for a SubSpacePollMemberFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollMemberListSetup extends LambdaBase implements Function1 {
    public PollMemberListSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(PollMemberListAssem.class);
        // SpaceMemberListSetup writes this same container id.
        config.containerId = R.id.ehg;
        return Unit.INSTANCE;
    }
}
