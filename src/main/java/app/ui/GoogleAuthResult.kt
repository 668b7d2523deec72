/*
 * Wraps a Google AuthResult as an auth result, and two wrappers are equal exactly when their
 * wrapped results are equal, with hashCode and toString taken from that same result.
 */
package app.ui

import android.os.Parcelable
import com.bytedance.lobby.auth.AuthResult

class GoogleAuthResult(
  result: AuthResult
) : AuthResultBase() {
  val authResultParcelable: Parcelable = result

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    return when (other) {
      !is GoogleAuthResult -> false
      else -> authResultParcelable == other.authResultParcelable
    }
  }

  override fun hashCode(): Int = authResultParcelable.hashCode()

  override fun toString(): String = "Google(authResultParcelable=$authResultParcelable)"
}
