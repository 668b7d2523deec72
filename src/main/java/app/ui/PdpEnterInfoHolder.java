/*
 * Holds optional entry parameters and derives the page's SectionContract from their biz type on
 * each getPdpSource call, so no result is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

public final class PdpEnterInfoHolder implements PdpEnterInfo {
    public final IPdpStarter.PdpEnterParam enterParam;

    @Override
    public final IPdpStarter.PdpEnterParam getEnterParam() {
        return this.enterParam;
    }

    @Override
    public final SectionContract getPdpSource() {
        String str;
        IPdpStarter.PdpEnterParam pdpEnterParam = this.enterParam;
        if (pdpEnterParam != null) {
            str = pdpEnterParam.getBizType();
        } else {
            str = null;
        }
        // With no parameters, the biz type is null, and resolveTemplate receives null for both
        // arguments.
        return PdpTemplateResolver.resolveTemplate(str, null);
    }

    public PdpEnterInfoHolder(IPdpStarter.PdpEnterParam pdpEnterParam) {
        this.enterParam = pdpEnterParam;
        if (pdpEnterParam != null) {
            pdpEnterParam.getFullScreen();
        }
    }

    /**
     * Delegates with null, so getEnterParam returns null and getPdpSource resolves from a null biz
     * type.
     */
    public PdpEnterInfoHolder() {
        this(null);
    }
}
