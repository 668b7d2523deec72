/*
 * Fills a slot config with a class reference for the poll member list assem and with its container
 * id. SubSpacePollMemberFragmentInit registers it as a slot of the poll member fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollMemberListInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(PollMemberListAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.ehg;
        return Unit.INSTANCE;
    }

    public PollMemberListInit() {
        super(1);
    }
}
