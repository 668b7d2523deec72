/*
 * Fills a ReusedUISlotAssemHolder for the ad tag beside the sponsor label: default slot policy,
 * the AdBesideSponsorLabelTagAssem class, the ad_beside_sponsor_label_tag container and ACTIVE
 * state. Each invoke overwrites these four holder fields and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.tag.AdBesideSponsorLabelTagAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdSponsorTagBinder extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object target) {
        ReusedUISlotAssemHolder holder = (ReusedUISlotAssemHolder) target;
        holder.policy = AssemSlotKey.DEFAULT_POLICY;
        holder.assemClass = ReflectionFactoryHolder.createKClass(AdBesideSponsorLabelTagAssem.class);
        holder.containerId = com.ss.android.ugc.tiktok.lite.R.id.ad_beside_sponsor_label_tag;
        holder.activeState = AssemActiveState.ACTIVE;
        return Unit.INSTANCE;
    }

    public AdSponsorTagBinder() {
        super(1);
    }
}
