package app.ui;

/**
 * TakoStorageCleanTask hands an implementation, StorageCleanCallback, to the clean service.
 */
public interface StorageCleanListener {
  /**
   * 清理回调。
   *
   * @param storageCleaned 清理掉的存储量
   * @param success        是否清理成功
   */
  void onCleanFinished(long storageCleaned, boolean success);
}
