/*
 * No-argument function returning whatever the assem's footerContainer field holds at the moment it
 * is invoked, so a value set after construction is still seen.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

import kotlin.jvm.functions.Function0;

public final class ContentAssemLookup extends BaseLambda implements Function0 {
    public final PcsServiceBioContentAssem assem;
    public ContentAssemLookup(PcsServiceBioContentAssem pcsServiceBioContentAssem) {
        super(0);
        this.assem = pcsServiceBioContentAssem;
    }

    @Override
    public final Object invoke() {
        return assem.footerContainer;
    }
}
