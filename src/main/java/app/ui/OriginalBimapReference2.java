/*
 * Singleton property reference to SceneryPictureState.originalBimap, whose getter signature
 * returns an AssemEvent; callers share INSTANCE.
 */
package app.ui;

public final class OriginalBimapReference2 extends PropertyReference3 {
    public static final OriginalBimapReference2 INSTANCE = new OriginalBimapReference2();

    public OriginalBimapReference2() {
        super(SceneryPictureState.class, "originalBimap", "getOriginalBimap()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SceneryPictureState) receiver).originalBimap;
    }
}
