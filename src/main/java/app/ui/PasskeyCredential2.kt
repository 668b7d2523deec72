/*
 * Holds a passkey assertion payload and its ticket as an auth result, with equality and hashing
 * over both strings, so two credentials match only when both fields are equal.
 */
package app.ui

class PasskeyCredential2(
    val credentialAssertionData: String,
    val webauthnTicket: String,
) : AuthResultBase() {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is PasskeyCredential2 -> false
    else -> credentialAssertionData == other.credentialAssertionData &&
      webauthnTicket == other.webauthnTicket
  }

  /**
   * Combines the two hashes with the usual multiplier 31, matching the two fields compared in
   * equals.
   */
  override fun hashCode(): Int {
    var result = credentialAssertionData.hashCode()
    result = 31 * result + webauthnTicket.hashCode()
    return result
  }

  override fun toString(): String =
    "Passkey(credentialAssertionData=$credentialAssertionData, webauthnTicket=$webauthnTicket)"
}
