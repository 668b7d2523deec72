package app.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AFwS211S0000000_30

class LegacyFloatingHelper {
	val lazyHolder = lazy(AFwS211S0000000_30.`get$arr$`(448))
	val bpeaHandler = BPEAHandler(Looper.getMainLooper())

	companion object {
		fun traverseLegacyFloating(fragment: Fragment) {
			try {
				(fragment as? LegacyFloatingFragment)?.handleLegacyFloating()
			} catch (e: Exception) {
				ProfileBannerLog.logWarn("traverseLegacyFloating failed: ${e.message}")
			}
		}
	}
}
