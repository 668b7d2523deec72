/*
 * Kotlin property reference to EditSecondPageModel's boolean audioEditShow; the shared INSTANCE's
 * get casts the receiver to that model and returns the field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioEditShowProperty2 extends PropertyReference1Impl {
  public static final AudioEditShowProperty2 INSTANCE = new AudioEditShowProperty2();

  public AudioEditShowProperty2() {
    super(EditSecondPageModel.class, "audioEditShow", "getAudioEditShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).audioEditShow;
  }
}
