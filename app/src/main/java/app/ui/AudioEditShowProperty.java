/*
 * A second property reference to the audioEditShow flag, built the same way as
 * AudioEditShowBinding, for code that selects model fields by reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioEditShowProperty extends PropertyReference1Impl {
    public static final AudioEditShowProperty INSTANCE = new AudioEditShowProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).audioEditShow);
    }

    public AudioEditShowProperty() {
        // Names the getter by its JVM descriptor: no parameters and a boolean result.
        super(EditSecondPageModel.class, "audioEditShow", "getAudioEditShow()Z", 0);
    }
}
