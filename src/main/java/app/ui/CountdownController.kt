/*
 * Turns each banner value from CohostBannerHandler into an InviteListState that holds the
 * formatted description and zero-padded hour, minute and second strings, and exposes the result as
 * a StateFlow.
 */
package app.ui

import android.text.Spannable
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.livesdk.model.message.common.Text
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Maps the banner data into [InviteListState] countdown values and keeps
 * the resulting state flow while it has collectors, plus an extra 5s.
 */
class CountdownController(
  scope: LifecycleCoroutineScope,
  bannerHandler: CohostBannerHandler,
  private val formatter: (Text?) -> Spannable,
) : CountdownSource {
  /**
   * The countdown state.
   */
  override val job: StateFlow<InviteListState>
  init {
    val state = bannerHandler.getBannerData().map { value ->
      formatCountdown(value.countdown, value.payloadDescription)
    }
    // Before the first banner value arrives, collectors see a zero countdown, 00:00:00, with the
    // formatter applied to null.
    job = state.stateIn(
      scope = scope,
      started = SharingStarted.WhileSubscribed(5000),
      initialValue = formatCountdown(0L, null)
    )
  }

  fun formatCountdown(duration: Long, invitationDescription: Text?): InviteListState {
    // Hours are not wrapped, e.g. 3,725,000 ms gives 01, 02 and 05, and 100 hours or more gives
    // three digits; Locale.US keeps the digits ASCII on any device locale.
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
    return InviteListState(
      formatter(invitationDescription),
      "%02d".format(Locale.US, hours),
      "%02d".format(Locale.US, minutes),
      "%02d".format(Locale.US, seconds),
    )
  }
}
