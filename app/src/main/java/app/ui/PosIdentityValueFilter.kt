/*
 * Acts as a predicate that matches a PosIdentity whose value equals the stored string.
 */
package app.ui

import alrelin.linkmic.common.PosIdentity

class PosIdentityValueFilter(
	val posIdentity: String
) : Function1<PosIdentity, Boolean> {
	override fun invoke(posIdentity: PosIdentity): Boolean {
		// The match is plain string equality, so a difference in case fails it.
		return posIdentity.value == this.posIdentity
	}
}
