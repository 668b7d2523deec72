/*
 * Reads EditPlaylistState.cover through one shared INSTANCE; its getter signature types it as a
 * UrlModel.
 */
package app.ui;

public final class CoverProperty extends PropertyGetter {
  public static final CoverProperty INSTANCE = new CoverProperty();

  @Override
  public final Object get(Object obj) {
    return ((EditPlaylistState) obj).cover;
  }

  public CoverProperty() {
    super(EditPlaylistState.class, "cover", "getCover()Lcom/ss/android/ugc/aweme/base/model/UrlModel;", 0);
  }
}
