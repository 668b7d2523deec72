package app.ui;

/**
 * PROVIDER is static, so every caller shares one delegate, chosen once.
 */
public interface AlbumConfig {

  /** Used to get album configurations. */
  AlbumConfigProvider PROVIDER = AlbumConfigProvider.INSTANCE;

  /** Get group photo configuration of the album. */
  int getOpenAlbumGroup();

  /** Is album three columns enabled? */
  boolean isOpenAlbumThreeColumns();

  /** Is task degradation enabled? */
  boolean isOpenTaskDegradation();

}
