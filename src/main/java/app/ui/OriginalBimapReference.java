/*
 * Singleton property reference to SceneryPictureState.originalBimap, whose getter signature
 * returns an AssemEvent; callers share INSTANCE.
 */
package app.ui;

public final class OriginalBimapReference extends PropertyReference3 {
    public static final OriginalBimapReference INSTANCE = new OriginalBimapReference();

    public OriginalBimapReference() {
        super(SceneryPictureState.class, "originalBimap", "getOriginalBimap()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SceneryPictureState) receiver).originalBimap;
    }
}
