/*
 * Two debug gates for new-user behaviour; both return false while the debug time lock is off or
 * compliance blocks it. A non-zero override from the optional debug service decides first,
 * otherwise a lazily computed default variant decides.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService

object NewUserDebugGate {
    val defaultVariant = LazyFactory2.createLazy(DefaultVariantProvider())

    fun isNewUserForced(): Boolean {
        if (!TimeLock45.isNewUserDebugEnabled) {
            return false
        }

        if (ComplianceStateHolder.checkComplianceBlocked()) {
            return false
        }

        // A non-zero override forces only when it equals 2; with no override, default variant 1
        // forces.
        val overrideValue = pluggableSpi(INewUserDebugService::class.java)?.overrideValue ?: 0
        return if (overrideValue != 0) {
            overrideValue == 2
        } else {
            defaultVariant.value == 1
        }
    }

    fun isNewUserAllowed(): Boolean {
        if (!TimeLock45.isNewUserDebugEnabled) {
            return false
        }

        if (ComplianceStateHolder.checkComplianceBlocked()) {
            return false
        }

        // Override 1 or 3 allows and any other non-zero override denies; with no override, only
        // default variant 0 allows, so the default never both forces and allows.
        val overrideValue = pluggableSpi(INewUserDebugService::class.java)?.overrideValue
        if (overrideValue != null && overrideValue != 0) {
            return overrideValue == 1 || overrideValue == 3
        }

        return defaultVariant.value == 0
    }
}
