/*
 * Groups one tab's page config with its base config and header configs, and it is the element type
 * of the tab list a selector is built from.
 */
package app.ui;

import java.util.List;

public final class InviteGroupParams {
    public final ContentTabDataProtocolConfig pageConfig;
    public final BaseProtocolConfig baseConfig;
    public final List<HeaderConfig> headerConfigs;

    public InviteGroupParams(ContentTabDataProtocolConfig tabInfo, BaseProtocolConfig baseParams) {
        // Without headers, an empty list is stored.
        this(tabInfo, baseParams, EmptyList2.INSTANCE);
    }

    public InviteGroupParams(ContentTabDataProtocolConfig pageConfig, BaseProtocolConfig baseConfig, List<? extends HeaderConfig> headerConfigs) {
        this.pageConfig = pageConfig;
        this.baseConfig = baseConfig;
        // The wildcard list is cast unchecked and kept by reference, so later changes to the
        // caller's list show through.
        this.headerConfigs = (List<HeaderConfig>) headerConfigs;
    }
}
