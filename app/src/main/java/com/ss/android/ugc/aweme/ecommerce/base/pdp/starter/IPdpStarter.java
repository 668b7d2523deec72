package com.ss.android.ugc.aweme.ecommerce.base.pdp.starter;

/** Opens a product detail page. */
public interface IPdpStarter {
    /** The parameters that a product detail page is entered with. */
    class PdpEnterParam {
    }
}
