/*
 * A single shared instance, exposed as the Companion constant of StickerListApi; it holds no
 * state.
 */
package app.ui;

public final class StickerListApiCompanion {
  public static final StickerListApiCompanion INSTANCE = new StickerListApiCompanion();

  public StickerListApiCompanion() {
    super();
  }
}
