/*
 * Zero-argument click action for the guest showdown tool. It sends two click reports, refreshes
 * the polymerization actions, and then asks the link-mic ability registry to start guest_showdown
 * with a sender built from the holder.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestShowdownClickAction extends LambdaBase implements Function0 {

    public final PlaybookViewHolder holder;

    public GuestShowdownClickAction(PlaybookViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The entrance-specific click report goes first, followed by the generic tool click
        // report. Unlike the other tool actions, the refresh here happens after the reporting.
        GuestShowdownReporter.reportShowdownEntranceClick();
        PlaybookViewHolder playbookViewHolder = this.holder;
        PlayToolType type = PlayToolType.GUEST_SHOWDOWN;
        playbookViewHolder.getClass();
        EventReporter24.report(type, "click", ToolSource.MULTI_TOOL, false);
        this.holder.polymerizationActions.refresh();
        PlaybookViewHolder playbookViewHolder2 = this.holder;
        playbookViewHolder2.getClass();
        LinkMicAbilityManager.instance.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getAbilityManager();
        // The registry is called directly, with no preview-on-top check and no failure log. The
        // holder binds this action only when the preview is not on top. A null registry skips the
        // start, and the isFalse result is not used.
        LiveUtilsKt.isFalse(registry != null ? Boolean.valueOf(registry.tryStartAbility("guest_showdown", new GuestShowdownClickSender(playbookViewHolder2), null)) : null);
        return Unit.INSTANCE;
    }
}
