/*
 * Singleton property reference for musicCheckStatus on VideoEditVMState. Its get casts the
 * receiver and returns the field, typed as MusicCheckStatus in the signature string.
 */
package app.ui;

public final class MusicCheckStatusGetter extends PropertyReference {
    public static final MusicCheckStatusGetter INSTANCE = new MusicCheckStatusGetter();

    public MusicCheckStatusGetter() {
        super(VideoEditVMState.class, "musicCheckStatus", "getMusicCheckStatus()Lcom/ss/android/ugc/aweme/pcs/course/videoeditpage/model/MusicCheckStatus;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VideoEditVMState) receiver).musicCheckStatus;
    }
}
