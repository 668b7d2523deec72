package app.ui

object NoticeListConstants {
  /**
   * listValue is delegated to LazyFactory2 and supplies a bare Any() with no state.
   */
  val listValue by LazyFactory2.create { Any() }
}
