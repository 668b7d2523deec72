/*
 * Lookup table from each EffectDownloadStatus ordinal to a case number: DOWNLOADING is 1,
 * DOWNLOAD_SUCCESS is 2, DOWNLOAD_FAILED is 3, and any other status is 0.
 */
package app.ui;

public final class DownloadStateSwitchMap {
   public static final int[] $SwitchMap$app$ui$EffectDownloadStatus;

   static {
      int[] mapping = new int[EffectDownloadStatus.values().length];
      // A constant that is absent at run time raises NoSuchFieldError, which is swallowed so that
      // slot stays 0.
      try {
         mapping[EffectDownloadStatus.DOWNLOADING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[EffectDownloadStatus.DOWNLOAD_SUCCESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[EffectDownloadStatus.DOWNLOAD_FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$EffectDownloadStatus = mapping;
   }
}
