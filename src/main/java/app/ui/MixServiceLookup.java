/*
 * Looks up a service for a card, first through the ModuleServiceLocator provided by the tab
 * controller of the card's page, then through the global ServiceLocator. The two methods have the
 * same body and differ only in the card type they accept.
 */
package app.ui;

public final class MixServiceLookup {
    // Prefers the page's module service locator, then the global service locator.
    public static final <T> T findCardService(MixPageCard card, Class<T> serviceType) {
        Object ret;
        // A null card, page, tab controller or module locator, or a null service from that
        // locator, falls through to the global lookup.
        if (card != null) {
            MixPage page = card.getPage();
            if (page != null) {
                TabController tabController = page.getTabController();
                if (tabController != null) {
                    ModuleServiceLocator moduleServiceLocator = tabController.getService(ModuleServiceLocator.class);
                    if (moduleServiceLocator != null) {
                        ret = moduleServiceLocator.get(serviceType);
                        if (ret != null) {
                            return (T) ret;
                        }
                    }
                }
            }
        }
        // No null check follows, so whatever the global locator returns is passed back to the
        // caller.
        ret = ServiceLocator.getService(serviceType);
        return (T) ret;
    }

    /**
     * Same lookup order as findCardService, for any MixCard.
     */
    public static final <T> T findService(MixCard card, Class<T> serviceType) {
        Object ret;
        if (card != null) {
            MixPage page = card.getPage();
            if (page != null) {
                TabController tabController = page.getTabController();
                if (tabController != null) {
                    ModuleServiceLocator moduleServiceLocator = tabController.getService(ModuleServiceLocator.class);
                    if (moduleServiceLocator != null) {
                        ret = moduleServiceLocator.get(serviceType);
                        if (ret != null) {
                            return (T) ret;
                        }
                    }
                }
            }
        }
        ret = ServiceLocator.getService(serviceType);
        return (T) ret;
    }
}
