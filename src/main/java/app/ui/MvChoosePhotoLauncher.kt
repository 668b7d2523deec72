/*
 * Opens MvChoosePhotoActivity or hands the request to SceneLauncher. launch, launchFromContext and
 * startForResult first check, when PluginCheckSetting is enabled, that the creative-tools plugin
 * is ready; a missing service or a plugin that isn't ready ends the call without launching. launch
 * and launchWithAnchor choose between a direct start and SceneLauncher.openChoosePhoto, based on
 * two redirect gates and the allowed-scene list. Each direct start runs in the same order: monitor
 * dispatch, IntentLauncher.prepare, then an ApiCallHooks start call.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

object MvChoosePhotoLauncher {

    /**
     * The default scene of -1 is not in this list, so a bundle without "key_choose_scene" always
     * takes the direct path.
     */
    private val allowedScenes: List<Int> = ArrayUtils.asList(arrayOf(6, 40, 29, 36, 24))

    @JvmStatic
    fun isSceneAllowed(scene: Int): Boolean = allowedScenes.contains(scene)

    /** Opens the photo chooser, or hands supported scenes to [SceneLauncher] when that path is enabled. */
    @JvmStatic
    fun launch(activity: Activity, bundle: Bundle, requestCode: Int) {
        if (PluginCheckSetting.isEnabled()) {
            // If the extra is missing or is not a ShortVideoContext, the safe cast gives null and
            // shootWay falls back to "MvChoosePhotoActivity".
            val shortVideoContext = bundle.getParcelable<Parcelable>("key_short_video_context") as? ShortVideoContext
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
            val shootWay = shortVideoContext?.shootWay ?: "MvChoosePhotoActivity"
            if (!pluginService.ensurePluginReady(activity, shootWay, true)) {
                return
            }
        }

        val scene = bundle.getInt("key_choose_scene", -1)
        // && binds tighter than ||, so the direct start runs when both gates are off or the scene
        // is not listed. For example, scene 6 with SceneRedirectSetting on goes to SceneLauncher,
        // while scene 12 starts the activity directly.
        if (!SceneRedirectSetting.isEnabled() && !AutoCutAnchorGate.isEnabled() || !isSceneAllowed(scene)) {
            val intent = Intent(activity, MvChoosePhotoActivity::class.java).apply { putExtras(bundle) }
            // The request code travels only as an extra, because the start below is a plain
            // startActivity, not a start for a result.
            intent.putExtra("key_choose_request_code", requestCode)
            RouterPageMonitor.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
            IntentLauncher.prepare(intent, activity)
            ApiCallHooks.startActivity(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbXFeSF3RS6so=", null))
            return
        }

        // This path passes null as the last argument, where launchWithAnchor passes its extraCode.
        SceneLauncher.openChoosePhoto(activity, bundle, requestCode, null)
    }

    /** Opens the photo chooser from a plain [Context]. */
    @JvmStatic
    fun launchFromContext(context: Context, requestCode: Int, bundle: Bundle) {
        if (PluginCheckSetting.isEnabled()) {
            val shortVideoContext = bundle.getParcelable<Parcelable>("key_short_video_context") as? ShortVideoContext
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
            val shootWay = shortVideoContext?.shootWay ?: "MvChoosePhotoActivity"
            if (!pluginService.ensurePluginReady(context, shootWay, true)) {
                return
            }
        }

        // This entry ignores the scene gates and always starts the activity directly.
        val intent = Intent(context, MvChoosePhotoActivity::class.java).apply { putExtras(bundle) }
        intent.putExtra("key_choose_request_code", requestCode)
        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        IntentLauncher.prepare(intent, context)
        ApiCallHooks.startActivity(context, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbXFeSF3RS6so=", null))
    }

    /** Builds the chooser intent carrying both request codes. */
    @JvmStatic
    fun createIntent(activity: Activity, bundle: Bundle, requestCode: Int, startRequestCode: Int): Intent {
        val intent = Intent(activity, MvChoosePhotoActivity::class.java)
        intent.putExtras(bundle)
        intent.putExtra("key_choose_request_code", requestCode)
        // Both codes go in as extras; startForResult also uses startRequestCode as the actual
        // result code.
        intent.putExtra("key_start_activity_request_code", startRequestCode)
        return intent
    }

    /** Opens the chooser for MV anchor launches; all other launches go to [SceneLauncher]. */
    @JvmStatic
    fun launchWithAnchor(activity: Activity, bundle: Bundle, requestCode: Int, extraCode: Int?) {
        // A missing "is_mv_anchor" reads as 0, which sends the request to SceneLauncher whatever
        // the gates say. This method does no plugin check.
        val isMvAnchor = bundle.getInt("is_mv_anchor")
        val scene = bundle.getInt("key_choose_scene", -1)
        if (isMvAnchor == 1) {
            if (!SceneRedirectSetting.isEnabled() && !AutoCutAnchorGate.isEnabled() || !isSceneAllowed(scene)) {
                val intent = Intent(activity, MvChoosePhotoActivity::class.java).apply { putExtras(bundle) }
                intent.putExtra("key_choose_request_code", requestCode)
                RouterPageMonitor.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                IntentLauncher.prepare(intent, activity)
                ApiCallHooks.startActivity(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbXFeSF3RS6so=", null))
                return
            }
            SceneLauncher.openChoosePhoto(activity, bundle, requestCode, extraCode)
        } else {
            SceneLauncher.openChoosePhoto(activity, bundle, requestCode, extraCode)
        }
    }

    /** Starts the chooser for a result delivered with [startRequestCode]. */
    @JvmStatic
    fun startForResult(activity: Activity, bundle: Bundle, requestCode: Int, startRequestCode: Int) {
        if (PluginCheckSetting.isEnabled()) {
            val shortVideoContext = bundle.getParcelable<Parcelable>("key_short_video_context") as? ShortVideoContext
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
            val shootWay = shortVideoContext?.shootWay ?: "MvChoosePhotoActivity"
            if (!pluginService.ensurePluginReady(activity, shootWay, true)) {
                return
            }
        }

        val intent = createIntent(activity, bundle, requestCode, startRequestCode)
        // Unlike the other entries, this uses a for-result label and start, so the result returns
        // to the activity with startRequestCode.
        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2")
        IntentLauncher.prepare(intent, activity)
        ApiCallHooks.startActivityForResult(startRequestCode, activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbXFeSF3RS6so=", null))
    }
}
