/*
 * Fallback album configuration used through one shared instance: both switches report false and
 * the group value is zero.
 */
package app.ui;

public final class DefaultAlbumConfig implements AlbumConfig {
  public static final DefaultAlbumConfig INSTANCE = new DefaultAlbumConfig();

  @Override
  public boolean isOpenAlbumThreeColumns() {
    return false;
  }

  @Override
  public boolean isOpenTaskDegradation() {
    return false;
  }

  @Override
  public int getOpenAlbumGroup() {
    return 0;
  }
}
