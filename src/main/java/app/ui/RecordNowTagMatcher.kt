package app.ui

/**
 * 判断 tag 是否为"现在拍"类型
 */
object RecordNowTagMatcher {
  /**
   * Lets Java callers use this as a static method.
   */
  @JvmStatic
  fun isRecordNow(tag: Any?): Boolean = tag == RecordTabType.RECORD_NOW.tag
}
