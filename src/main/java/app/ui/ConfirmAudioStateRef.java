/*
 * Property reference that reads confirmAudioState from a PcsCourseMusicPeelState receiver and
 * registers the owner class, name and getter signature with PropertyRef.
 */
package app.ui;

public final class ConfirmAudioStateRef extends PropertyRef { public static final ConfirmAudioStateRef INSTANCE = new ConfirmAudioStateRef();
    @Override
    public final Object get(Object receiver) {
        // The receiver must be a PcsCourseMusicPeelState, or the cast throws.
        return ((PcsCourseMusicPeelState) receiver).confirmAudioState;
    }

    public ConfirmAudioStateRef() {
        super(PcsCourseMusicPeelState.class, "confirmAudioState", "getConfirmAudioState()Lcom/ss/android/ugc/aweme/pcs/course/musicpeelpage/viewmodel/PcsCourseMusicPeelState$ConfirmAudioState;", 0);
    }
}
