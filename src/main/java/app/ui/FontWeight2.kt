/*
 * Wraps a font weight from 1 to 1000 that is ordered, compared and hashed purely by that number,
 * with named constants and a list of the nine hundred-step weights.
 */
package app.ui

public class FontWeight2(public val weight: Int) : Comparable<FontWeight2> {

  init {
        // Both ends are inclusive: 1 and 1000 pass, while 0 or 1001 go to PreconditionHelper.fail.
        if (weight !in 1..1000) {
            PreconditionHelper.fail("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }
  
  public override operator fun compareTo(other: FontWeight2): Int {
        return weight.compareTo(other.weight)
    }

  public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontWeight2) {
            return false
        }
        return weight == other.weight
    }

  /**
   * Returning the weight keeps hashCode consistent with equals, which compares only weight.
   */
  public override fun hashCode(): Int {
        return weight
    }
  
  public override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }
  
  public companion object {
        public val Light: FontWeight2 = FontWeight2(300)
        public val Normal: FontWeight2 = FontWeight2(400)
        public val Medium: FontWeight2 = FontWeight2(500)
        public val SemiBold: FontWeight2 = FontWeight2(600)
        /**
         * The aliases point at the same instances as Normal, Medium and SemiBold, so they are both
         * equal and identical.
         */
        public val NormalAlias: FontWeight2 = Normal
        public val MediumAlias: FontWeight2 = Medium
        public val SemiBoldAlias: FontWeight2 = SemiBold
        public val Bold: FontWeight2 = FontWeight2(700)
        public val Black: FontWeight2 = FontWeight2(900)
    
        /** The nine font weights from 100 to 900 in ascending order. */
        public val AllWeights: List<FontWeight2> = listOf(
            FontWeight2(100),
            FontWeight2(200),
            Light,
            NormalAlias,
            MediumAlias,
            SemiBoldAlias,
            Bold,
            FontWeight2(800),
            Black
        )
    }
}
