/*
 * Singleton property reference that reads the lastValidCursorPosition field of a
 * ProfileEditBioState; its signature declares a kotlin Pair.
 */
package app.ui;

public final class LastValidCursorPositionProperty extends PropertyReference {

  public static final LastValidCursorPositionProperty INSTANCE = new LastValidCursorPositionProperty();

  @Override
  public final Object get(Object obj) {
    // The argument must be a ProfileEditBioState, or the cast throws ClassCastException.
    return ((ProfileEditBioState) obj).lastValidCursorPosition;
  }

  public LastValidCursorPositionProperty() {
    super(ProfileEditBioState.class, "lastValidCursorPosition", "getLastValidCursorPosition()Lkotlin/Pair;", 0);
  }
}
