/*
 * Treats two interest structs as the same only when both id and text are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct

object InterestStructUtil {

    fun isSameInterest(interestA: NewUserInterestStruct, interestB: NewUserInterestStruct): Boolean {
        return interestA.id == interestB.id && interestA.text == interestB.text
    }
}
