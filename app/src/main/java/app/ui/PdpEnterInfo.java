/*
 * Exposes the entry parameters and the SectionContract resolved from them.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

public interface PdpEnterInfo {
    IPdpStarter.PdpEnterParam getEnterParam();

    SectionContract getPdpSource();
}
