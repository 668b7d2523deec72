/*
 * Supplies delegated property values by looking them up in the owner's DI container, with the
 * lookup chosen by the type code. Types 0 and 1 fetch a StickerEditView and ask it for a service.
 * Types 2 to 4 fetch MusicPanelApi and return it only while FeatureGate is enabled. Any other type
 * yields null.
 */
package app.ui;

public class DiContainerDelegate implements PropertyDelegate {
    public final int type;
    /**
     * Always holds the DiContainerOwner given to the constructor, and each getter casts it back to
     * that class.
     */
    public Object owner;

    public DiContainerDelegate(DiContainerOwner diContainerOwner, int type) {
        this.type = type;
        this.owner = diContainerOwner;
    }

    public static final Object getImageFilterController(DiContainerDelegate diContainerDelegate, Object obj, DelegatedProperty property) {
        // When the container has no StickerEditView, the property reads as null instead of
        // failing.
        StickerEditView stickerEditView = (StickerEditView) ((DiContainerOwner) diContainerDelegate.owner).getDiContainer().get(null, StickerEditView.class);
        return stickerEditView != null ? stickerEditView.getService(ImageFilterController.class) : null;
    }

    public static final Object getReuseTemplateScene(DiContainerDelegate diContainerDelegate, Object obj, DelegatedProperty property) {
        StickerEditView stickerEditView = (StickerEditView) ((DiContainerOwner) diContainerDelegate.owner).getDiContainer().get(null, StickerEditView.class);
        return stickerEditView != null ? stickerEditView.getService(ReuseTemplateScene.class) : null;
    }

    public static final Object getMusicPanelApiFirst(DiContainerDelegate diContainerDelegate, Object obj, DelegatedProperty property) {
        // The lookup runs before the gate check, so it happens even when its result is then
        // discarded.
        Object musicPanelApi = ((DiContainerOwner) diContainerDelegate.owner).getDiContainer().get(null, MusicPanelApi.class);
        // With the gate off the property reads as null, so callers must handle a missing panel
        // API.
        if (FeatureGate.isEnabled()) {
            return musicPanelApi;
        }
        return null;
    }

    public static final Object getMusicPanelApiSecond(DiContainerDelegate diContainerDelegate, Object obj, DelegatedProperty property) {
        Object musicPanelApi = ((DiContainerOwner) diContainerDelegate.owner).getDiContainer().get(null, MusicPanelApi.class);
        if (FeatureGate.isEnabled()) {
            return musicPanelApi;
        }
        return null;
    }

    public static final Object getMusicPanelApiThird(DiContainerDelegate diContainerDelegate, Object obj, DelegatedProperty property) {
        Object musicPanelApi = ((DiContainerOwner) diContainerDelegate.owner).getDiContainer().get(null, MusicPanelApi.class);
        if (FeatureGate.isEnabled()) {
            return musicPanelApi;
        }
        return null;
    }

    /**
     * obj and property are passed through, but no getter reads them; the value depends only on
     * type and owner.
     */
    @Override
    public final Object getValue(Object obj, DelegatedProperty property) {
        switch (this.type) {
            case 0:
                return getImageFilterController(this, obj, property);
            case 1:
                return getReuseTemplateScene(this, obj, property);
            case 2:
                return getMusicPanelApiFirst(this, obj, property);
            case 3:
                return getMusicPanelApiSecond(this, obj, property);
            case 4:
                return getMusicPanelApiThird(this, obj, property);
            default:
                return null;
        }
    }
}
