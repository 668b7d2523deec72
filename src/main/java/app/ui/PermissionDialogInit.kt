/*
 * Fills a dialog builder with two buttons in order: q5o runs firstAction and q5n runs
 * secondAction. Each button goes through AwS7S3300000_22, built from the same activity, service,
 * title, message and source, plus 2 or 3.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS7S3300000_22

class PermissionDialogInit(
    val activity: Activity,
    val locationService: InAppLocationPermissionService,
    val firstAction: () -> Unit,
    val title: String,
    val message: String,
    val source: String,
    val secondAction: () -> Unit,
) : Function1<DialogBuilder5, Unit> {
    override fun invoke(p1: DialogBuilder5) {
        p1.addButton(
            R.string.q5o,
            AwS7S3300000_22(
                activity,
                locationService,
                title,
                message,
                source,
                firstAction,
                2,
            ),
        )
        // The second button differs from the first only in its string, its action lambda and the
        // value 3.
        p1.addButton(
            R.string.q5n,
            AwS7S3300000_22(
                activity,
                locationService,
                title,
                message,
                source,
                secondAction,
                3,
            ),
        )
    }
}
