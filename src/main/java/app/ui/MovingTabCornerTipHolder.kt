/*
 * Holds a constant corner-tip config and a nullable-typed lazy handle returning that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.MovingTabCornerTip

object MovingTabCornerTipHolder {
    val movingTabCornerTip: MovingTabCornerTip = MovingTabCornerTip(
    72,
    2
    )
    val movingTabCornerTipDeferred: Lazy<MovingTabCornerTip?> = createDeferred {
        movingTabCornerTip
    }
}
