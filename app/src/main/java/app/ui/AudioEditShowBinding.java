/*
 * Kotlin property reference that reads audioEditShow from an EditSecondPageModel; ShowFlagBinder
 * passes this instance to the controller it subscribes.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioEditShowBinding extends PropertyReference1Impl {
    public static final AudioEditShowBinding INSTANCE = new AudioEditShowBinding();

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so a non-model argument throws ClassCastException.
        return Boolean.valueOf(((EditSecondPageModel) obj).audioEditShow);
    }

    public AudioEditShowBinding() {
        super(EditSecondPageModel.class, "audioEditShow", "getAudioEditShow()Z", 0);
    }
}
