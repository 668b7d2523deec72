/*
 * Derives three verdicts from two nullable flags, with checkFirst and checkSecond choosing which
 * flags count; a null flag counts as unanswered, so it never makes a verdict true.
 */
package app.ui

import webcast.api.sub.TemplateInfo

class SubscriptionState2 {

    var templates: List<TemplateInfo>? = null

    var hasOwnedFlag: Boolean? = null

    var secondaryFlag: Boolean? = null

    var checkFirst = true
    var checkSecond = true

    /**
     * With both switches on, either flag being true qualifies, but only once both are non-null;
     * with neither switch on, both flags must be true.
     */
    val isEligible: Boolean
        get() {
            if (checkFirst && checkSecond) {
                val owned = hasOwnedFlag
                val flag2 = secondaryFlag
                return if (owned == null || flag2 == null) {
                    false
                } else {
                    (owned == true) || (flag2 == true)
                }
            }
            if (!checkFirst && checkSecond) {
                return secondaryFlag == true
            }
            if (checkFirst && !checkSecond) {
                return hasOwnedFlag == true
            }
            return hasOwnedFlag == true && secondaryFlag == true
        }

    /**
     * Equals isEligible when both switches are on, and is false otherwise.
     */
    val isAnyFlagSet: Boolean
        get() {
            if (checkFirst && checkSecond) {
                val owned = hasOwnedFlag
                val flag2 = secondaryFlag
                return if (owned == null || flag2 == null) {
                    false
                } else {
                    (owned == true) || (flag2 == true)
                }
            }
            return false
        }

    /**
     * Mirrors isEligible: with both switches on, both flags must be false; with neither on, one
     * false flag is enough.
     */
    val isRejected: Boolean
        get() {
            return if (checkFirst && checkSecond) {
                hasOwnedFlag == false && secondaryFlag == false
            } else if (!checkFirst && checkSecond) {
                secondaryFlag == false
            } else {
                if (checkFirst && !checkSecond) {
                    hasOwnedFlag == false
                } else
                    hasOwnedFlag == false || secondaryFlag == false

            }
        }
}
