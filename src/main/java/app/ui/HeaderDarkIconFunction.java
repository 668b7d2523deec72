/*
 * Creates a header icon view by passing the attribute R.attr.dmq and the given LinearLayout to the
 * static PcsThirdPartyLinkHeaderAssem.createIconView.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkHeaderAssem;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

// variant of HeaderLightIconFunction with R.attr.dmq
public final class HeaderDarkIconFunction extends _0mlQ implements Function1<LinearLayout, View> {

    public final PcsThirdPartyLinkHeaderAssem header;

    public HeaderDarkIconFunction(PcsThirdPartyLinkHeaderAssem header) {
        super(1);
        this.header = header;
    }

    @Override
    public View invoke(LinearLayout container) {
        // getClass() is called only for its null check: a null header throws NullPointerException
        // before the static call, which does not use the instance.
        header.getClass();
        return PcsThirdPartyLinkHeaderAssem.createIconView(com.ss.android.ugc.tiktok.lite.R.attr.dmq, container);
    }
}
