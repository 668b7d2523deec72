package app.ui;

/**
 * Reads quickPostSetting, a List, from a BulletinState; the list is returned without copying.
 */
public final class QuickPostSettingProperty extends PropertyGetter {
  public static final QuickPostSettingProperty INSTANCE = new QuickPostSettingProperty();

  @Override
  public final Object get(Object obj) {
    return ((BulletinState) obj).quickPostSetting;
  }

  public QuickPostSettingProperty() {
    super(BulletinState.class, "quickPostSetting", "getQuickPostSetting()Ljava/util/List;", 0);
  }
}
