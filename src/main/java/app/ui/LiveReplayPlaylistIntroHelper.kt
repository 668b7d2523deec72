/*
 * Builds and shows the live replay playlist intro sheet, whose primary button opens settings. It
 * records that the given intro version was shown in a lazily created store on a background scope,
 * then reports the show. introVersion selects both the tracked enter_from and the button label.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

object LiveReplayPlaylistIntroHelper {
    val introState = LazyFactory2.of { PlaylistIntroStore() }

    fun showPlaylistIntro(
        introVersion: Int,
        activity: HostActivity,
    ) {
        // Versions other than 1 or 2 track an empty enter_from, both here and in the cancel
        // listener.
        val enterFrom = when(introVersion) {
            1 -> "live_recording"
            2 -> "setting_page"
            else -> ""
        }
        val sheet = IntroSheetBuilder().apply {
            // Finds the sheet by the same tag used in show; if no TuxSheet has that tag, the safe
            // cast yields null and nothing is dismissed.
            closeAction = {
                (activity.supportFragmentManager.findFragmentByTag("LiveReplayPlaylistIntroHelper") as? TuxSheet)?.dismiss()
            }
            sheetType = 2
            title = DisplayUtils3.getStringResource(R.string.wwt)
            setItems(ChoiceItem2(R.raw.icon_playlist_fill, loadVideo = null,
                desc = DisplayUtils3.getStringResource(R.string.wwp),
                backgroundColor = ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.a0u, activity)),
                ChoiceItem2(R.raw.icon_eye_fill, loadVideo = null,
                    desc = DisplayUtils3.getStringResource(R.string.wwq),
                    backgroundColor = ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.a0u, activity)))
            // Version 1 gets one button label and every other version the second.
            setPrimaryButton(DisplayUtils3.getStringResource(if (introVersion == 1) R.string.wwr else R.string.wws)){
                MainScreenTabConfig.startActivity(activity, SettingsActivity::class.java)
            }
            draggable = true
            cancelable = true
        }.build().sheet
        sheet.cancelListener = SheetCancelListener2(enterFrom)
        // markShown runs asynchronously, so it may complete after the sheet is already shown.
        SharedPreferencesBridge.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher)) {
            introState.value.markShown(introVersion)
        }
        ReplayReporter.report(enterFrom, "show", null)
        sheet.show(activity.supportFragmentManager, "LiveReplayPlaylistIntroHelper")
    }
}
