/*
 * Exposes button spacing and size values as named Int properties, each read by number from
 * getDimenToken. Every token sits behind lazyValue, so its lookup runs on the first read of the
 * matching property rather than when the object is set up, and later reads return the stored
 * value.
 */
package app.ui

object ButtonDimenTokens {
  private val dimenToken482 = lazyValue { getDimenToken(482) }
  private val dimenToken488 = lazyValue { getDimenToken(488) }
  private val dimenToken493 = lazyValue { getDimenToken(493) }
  private val dimenToken494 = lazyValue { getDimenToken(494) }
  private val dimenToken497 = lazyValue { getDimenToken(497) }
  private val dimenToken499 = lazyValue { getDimenToken(499) }
  private val dimenToken483 = lazyValue { getDimenToken(483) }
  private val dimenToken484 = lazyValue { getDimenToken(484) }
  private val dimenToken485 = lazyValue { getDimenToken(485) }
  private val dimenToken486 = lazyValue { getDimenToken(486) }
  private val dimenToken487 = lazyValue { getDimenToken(487) }
  private val dimenToken489 = lazyValue { getDimenToken(489) }
  private val dimenToken490 = lazyValue { getDimenToken(490) }
  private val dimenToken491 = lazyValue { getDimenToken(491) }
  private val dimenToken492 = lazyValue { getDimenToken(492) }
  private val dimenToken495 = lazyValue { getDimenToken(495) }
  private val dimenToken496 = lazyValue { getDimenToken(496) }
  private val dimenToken498 = lazyValue { getDimenToken(498) }

  /**
   * The getters are not in token order; for example, doubleLineMainTextSize reads token 496 and
   * doubleLineTopMargin reads token 498. When editing, keep each property paired with the field it
   * already uses.
   */
  val singleLineHorizontalPadding: Int
    get() = dimenToken488.value

  val singleLineTopTextGap: Int
    get() = dimenToken493.value

  val singleLineBottomTextGap: Int
    get() = dimenToken494.value

  val singleLineTopMargin: Int
    get() = dimenToken497.value

  val singleLineBottomMargin: Int
    get() = dimenToken499.value

  val doubleLineMinWidth: Int
    get() = dimenToken483.value

  val doubleButtonVerticalPadding: Int
    get() = dimenToken484.value

  val doubleLineHorizontalPadding: Int
    get() = dimenToken486.value

  val doubleLineTokenHorizontalPadding: Int
    get() = dimenToken491.value

  val doubleLineMainTextGap: Int
    get() = dimenToken492.value

  val doubleLineMainTextSize: Int
    get() = dimenToken496.value

  val doubleLineTopMargin: Int
    get() = dimenToken498.value
}
