/*
 * Creates a header icon view from the attribute R.attr.cml and the given LinearLayout through the
 * static PcsThirdPartyLinkHeaderAssem.createIconView.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkHeaderAssem;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class HeaderLightIconFunction extends _0mlQ implements Function1<LinearLayout, View> {

    public final PcsThirdPartyLinkHeaderAssem header;

    public HeaderLightIconFunction(PcsThirdPartyLinkHeaderAssem header) {
        super(1);
        this.header = header;
    }

    @Override
    public View invoke(LinearLayout container) {
        // Used purely as a null check on header, which throws NullPointerException when it is
        // null; the created view does not depend on header.
        header.getClass();
        return PcsThirdPartyLinkHeaderAssem.createIconView(com.ss.android.ugc.tiktok.lite.R.attr.cml, container);
    }
}
