/*
 * Opens a pop-up web sheet for a URL. It builds a session from the context, the URL and the stored
 * extras, then finds a bottom-sheet launcher from the context's activity. Nothing happens when
 * there is no launcher, or when an existing sheet's state is 3 or 4. The launch runs immediately
 * if the launcher already has its padding layout; otherwise it is stored in pendingTask.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS410S0200000_16

class PopUpWebLauncher(extraParams: HashMap<String, String>) : PopUpLauncher {
    @JvmField
    val extraParams: HashMap<String, String> = extraParams

    override fun openPopUpWeb(context: Context?, url: String?) {
        val builder = PopUpWebParamsBuilder().apply {
            this.context = context
            this.url = url
            // Copies the stored extras into the builder's map, leaving this launcher's map
            // unchanged.
            extraParams.putAll(this@PopUpWebLauncher.extraParams)
        }
        val builderContext = builder.context
        val session =
            PopUpWebSession(
                builderContext,
                builder.url,
                builder.extraParams,
            )
        val launcher = if (builderContext != null) {
            val activity = findActivity(builderContext)
            if (activity != null) {
                BottomSheetFinder.find(activity)
            } else {
                null
            }
        } else {
            null
        }
        // A null context, an activity that cannot be found, or no bottom sheet all end here
        // without any launch.
        if (launcher == null) return

        val popupWebSheet = launcher.getPopUpWebBottomSheetFromXml()
        if (popupWebSheet != null) {
            val state = popupWebSheet.sheetConfig.state
            // For example, a sheet in state 4 blocks a new launch, while any other state or a
            // missing sheet lets it continue.
            if (state == 3 || state == 4) {
                return
            }
        }

        val execution =
            AwS410S0200000_16(
                launcher,
                session,
                12,
            )
        val layout = launcher.getPaddingLayoutFromXml()
        // Without a layout, the launch is not run now. It replaces any task already stored in
        // pendingTask.
        if (layout != null) {
            execution()
            return
        }
        launcher.pendingTask = execution
    }
}
