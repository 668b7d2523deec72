package app.ui

object NoticeListConstants {
  /**
   * listValue is delegated to lazy and supplies a bare Any() with no state.
   */
  val listValue by lazy { Any() }
}
