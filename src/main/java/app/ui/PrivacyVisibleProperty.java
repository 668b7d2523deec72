/*
 * Shared property reference for ChipState.privacyVisible; get reads the boolean field directly and
 * returns it boxed.
 */
package app.ui;

public final class PrivacyVisibleProperty extends PropertyReference {
  public static final PrivacyVisibleProperty INSTANCE = new PrivacyVisibleProperty();

  public PrivacyVisibleProperty() {
    super(ChipState.class, "privacyVisible", "getPrivacyVisible()Z", 0);
  }

  @Override
  public Object get(Object obj) {
    return ((ChipState) obj).privacyVisible;
  }
}
