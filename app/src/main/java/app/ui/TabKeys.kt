package app.ui

/** Lazily initialized tab configuration keys. */
object TabKeys {
  /**
   * These are four independent constants; each lazy initializes only on its own first read.
   */
  val firstlazy = lazy { "__axeiqjpsa\$\$__" }
  val secondlazy = lazy { "\$xgtgjiwpkhv" }
  val thirdlazy = lazy { "tab_config" }
  val fourthlazy = lazy { "__jkbkgqi\$\$_" }
}
