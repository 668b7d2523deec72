/*
 * Singleton property reference for openByPanelService on AigcMediaItemCopier, whose getter
 * signature returns boolean. get casts its argument and returns the field.
 */
package app.ui;

import X._18oh;

public final class OpenByPanelServiceProperty extends _18oh {
    public static final OpenByPanelServiceProperty INSTANCE = new OpenByPanelServiceProperty();

    public OpenByPanelServiceProperty() {
        super(AigcMediaItemCopier.class, "openByPanelService", "getOpenByPanelService()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).openByPanelService;
    }
}
