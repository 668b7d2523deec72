/*
 * Builds the notification-permission UI: a Compose settings card with push switches, the state
 * holders behind it, and a View-based permission dialog with a remotely loaded illustration. The
 * remember*State functions read platform state (push permission, channel importance, power-save
 * mode, media volume) into Compose MutableState and re-read it on resume, effect start or back
 * press. NotificationPermissionSection reads those states and picks which switches to show.
 * bindPermissionView builds the dialog, calls bindContent to fetch its image, rebinds on
 * configuration change and tears down on ON_DESTROY. Both the dialog's confirm button and other
 * callers reach the system settings screen through openNotificationSettings and
 * startSettingsIntent.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.view.View

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle

import com.bytedance.forest.model.RequestParams
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.extension.onLifecycleEvent
import com.ss.android.ugc.awemepushapi.IPushApi
import com.ss.android.ugc.tiktok.lite.R

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every settings launch from this file goes through here, so the monitor dispatch and
 * IntentInspector check always run before ActivityStarter starts the activity; the ApiCallInfo
 * string is passed through unchanged. Exceptions from starting the activity reach the caller.
 */
fun startSettingsIntent(context: Context, intent: Intent) {
    RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
    IntentInspector.inspect(intent, context)
    ActivityStarter.startActivity(
        context,
        intent,
        ApiCallInfo(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLY/bzzrBgM+9inPz57KedQ9LkfDLyI03tWb0YSRiCZJHPshcP5OAV394bYdDNR9bZZ/z0W8FeDsjJdBHINhuib8ZH3mi",
            null
        )
    )
}

/**
 * The caller owns the checked value. Tapping the cell body calls onCheckedChange(!checked); with
 * checked = false that sends true, the same value a switch tap would send. The switch just reports
 * the value it computes, and onClick only becomes the cell's info action.
 */
@Composable
fun PushSwitchItem(
    title: String = "",
    subtitle: String = "",
    enabled: Boolean = true,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    val cellStyle = CellStyle(0)
    SettingsListCell(
        title = title,
        subtitle = subtitle,
        enabled = enabled,
        style = cellStyle,
        onClick = { onCheckedChange(!checked) },
        onInfoClick = onClick,
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        }
    )
}

/**
 * Both actions receive clicks only and change no state here. The card title click calls
 * showEmptyDialog, and the switches pass their new value as "true" or "false" to showDialog.
 */
@Composable
fun NotificationPermissionSection(
    showDialog: (String) -> Unit = {},
    showEmptyDialog: () -> Unit = {},
) {

    val ctx = LocalContext.current

    // Remembered so PushSettings and the PowerManager lookup are made once per composition rather
    // than on every recomposition.
    val pushSettings = remember { PushSettings(ctx) }
    val powerManager = remember {
        ViewUtils2.getSystemService(ctx, Context.POWER_SERVICE) as PowerManager
    }

    val notificationState = rememberPushState(zr = pushSettings)
    val switchState = rememberSwitchState(zr = pushSettings)
    val volumeLevel = rememberVolumeState()
    val batteryOptimizationState = rememberBatteryState(manager = powerManager)

    val notificationsEnabled = notificationState.isEnabled.value
    // switchDisabled inverts SwitchState, so !switchDisabled below is simply
    // isDetailNotificationSwitch.
    val switchDisabled = !switchState.isDetailNotificationSwitch.value

    TitledCard(title = ctx.getString(R.string.e0q), onClick = showEmptyDialog, content = {

        if (notificationsEnabled) {
            PushSwitchItem(
                title = ctx.getString(R.string.e0r),
                checked = !switchDisabled,
                onCheckedChange = { checked ->
                    showDialog(checked.toString())
                }
            )

            // Display-only row: always checked and disabled. The subtitle formats max volume first
            // and then current volume, for example 15 and 7, into R.string.e0v.
            PushSwitchItem(
                title = ctx.getString(R.string.e0u),
                subtitle = ctx.getString(
                    R.string.e0v,
                    volumeLevel.maxVolume.value,
                    volumeLevel.volumeLevel.value
                ),
                checked = true,
                enabled = false
            )
        } else {
            // With push disabled, only the first switch is shown, and it is greyed out while
            // isPowerSaveMode reports true.
            PushSwitchItem(
                title = ctx.getString(R.string.e0r),
                checked = !switchDisabled,
                enabled = !batteryOptimizationState.isPowerSaveMode.value,
                onCheckedChange = { checked ->
                    showDialog(checked.toString())
                }
            )

        }
    })
}

/**
 * Persisted value: once set, it is read instead of Build.BRAND on later runs.
 */
private var brandDebug by KevaProperty("keva_repo_im_notification", "notification_permission_brand", "")

private val brands = arrayOf("xiaomi", "poco", "redmi")

/**
 * Returns the cached brand, or, on first use when the stored value is empty, lowercases
 * Build.BRAND and stores it. For example "HONOR" becomes "honor" and is reused later.
 */
fun brand(): String {
    var brand = brandDebug
    if (brand.isEmpty()) {
        brand = Build.BRAND.lowercase()
        brandDebug = brand
    }
    return brand
}

fun isHuaweiOrHonor(): Boolean {
    val huaweiBrands = arrayOf("huawei", "honor")
    return huaweiBrands.indexOf(brand()) >= 0
}

/**
 * Asks about the application package taken from ActivityHelper's context, not the manager's
 * caller, so the answer is the same on any screen.
 */
fun isIgnoringBatteryOptimizations(manager: PowerManager): Boolean {
    return manager.isIgnoringBatteryOptimizations(ActivityHelper.context.applicationContext.packageName)
}

/**
 * The vendor checks read Settings.System keys and compare them with fixed values. Any exception,
 * such as a missing key, yields false rather than falling back to PowerManager. Every other brand
 * uses PowerManager.isPowerSaveMode.
 */
fun isPowerSaveMode(context: Context, manager: PowerManager): Boolean {
    return if (Build.BRAND.lowercase() in brands) {
        try {
            Settings.System.getInt(context.contentResolver, "POWER_SAVE_MODE_OPEN") == 1
        } catch (e: Exception) {
            false
        }
    } else if (isHuaweiOrHonor()) {
        try {
            Settings.System.getInt(
                context.contentResolver,
                "SmartModeStatus"
            ) == 4
        } catch (e: Exception) {
            false
        }
    } else {
        manager.isPowerSaveMode
    }
}

/**
 * The `true` parameter is the result when the channel does not exist. Below Android O there are no
 * channels, so the answer is always true. Otherwise the channel counts as enabled when its
 * importance is nonzero.
 */
fun isChannelEnabled(
    zr: PushSettings,
    channel: String,
    `true`: Boolean
): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 获取真实的渠道ID
        val realChannelId = if (channel == "im_push_custom_tone") {
            "im_push_custom_tone"
        } else {
            with(
                pluggableSpiForReal(IPushApi::class.java)
            ) {
                // If IPushApi is not available, the channel name itself is used as the ID.
                this?.getRealChannelId(channel) ?: channel
            }
        }

        val notificationChannel =
            NotificationChannelHelper.getNotificationChannel(
                zr.notificationManager,
                realChannelId
            ) ?: return `true`
        return ChannelImportance(notificationChannel).value != 0
    }
    return true
}

/**
 * initAccount runs before the event so the tracking call happens after account setup.
 */
fun reportPermissionClick(action: String) {
    ServiceLocator.instance.initAccount()
    EventLogger.trackEventAll(
        "notifications_permissions_click", mapOf("click_entry" to action)
    )
}

/**
 * Has three outcomes: system-settings mode or missing content or message only runs negativeAction,
 * with no dialog. Only when both content and message are present is a dialog built, and then
 * negativeAction runs after the settings screen is opened from the confirm button.
 */
fun bindPermissionView(
    context: Context,
    message: Int?,
    content: PermissionStatus?,
    isSystemSettings: Boolean,
    negativeAction: (() -> Unit)?
) {

    if (isSystemSettings) {
        negativeAction?.invoke()
    } else if (content != null && message != null) {
        val builder = AlertDialogBuilder(context)
        builder.setMessage(context.getString(message))

        val view = ViewUtils2.inflate(
            ViewUtils2.getActivityContext(context), R.layout.cu6, null, false
        )
        // The same holder is kept by the receiver below, so later rebinds update this dialog's
        // views in place.
        val holder = PermissionViewHolder.bind(view)

        // 初始绑定
        bindContent(holder, context, content)

        // 监听系统配置变更
        val onConfigChange = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context?, intent: Intent?) {
                // 当配置变更时重新绑定内容
                if (receiverContext != null) {
                    // bindContent's isDarkMode default is read from receiverContext's
                    // configuration, so a theme change switches between the dark and light image
                    // URLs.
                    bindContent(holder, receiverContext, content)
                }
            }
        }

        ViewUtils2.registerReceiver(
            context, onConfigChange, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        )

        // The receiver and, below, the dialog are cleaned up only if a lifecycle owner is found
        // for this context.
        ActivityResolver.findLifecycleOwner(context)?.onLifecycleEvent(Lifecycle.Event.ON_DESTROY) {
            context.unregisterReceiver(onConfigChange)
        }

        DialogShower.setContentView(builder, holder.root)
        if (negativeAction != null) {
            DialogUtils.setConfirmAction(builder) {
                openNotificationSettings(context)
                negativeAction.invoke()
            }
        } else {
            DialogUtils.setConfirmAction(builder) {
                openNotificationSettings(context)
            }
        }

        // The dialog is shown first, and an ON_DESTROY observer then dismisses it.
        val alertDialog = AlertDialogWrapper(builder)
        alertDialog.show()
        ActivityResolver.findLifecycleOwner(context)?.onLifecycleEvent(Lifecycle.Event.ON_DESTROY) {
            alertDialog.dismiss()
        }
    } else {
        negativeAction?.invoke()
    }

}

/**
 * Each call first resets the views to a loading state, then lays out for the content variant, then
 * starts an async fetch whose callback ends loading. The default isDarkMode is true when the
 * night-mode bits of uiMode equal UI_MODE_NIGHT_YES.
 */
fun bindContent(
    holder: PermissionViewHolder,
    context: Context,
    content: PermissionStatus,
    isDarkMode: Boolean = (context.resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES,
    isNavigating: Boolean = false
) {

    // 图片加载失败时显示默认图标
    val onLoadFailed: () -> Unit = {
        if (content is ContentWithImage) {
            // Only the image variant needs this fallback, because its branch below hides
            // iconImage. The text variant already shows the same icon.
            ViewUtils2.setVisibility(View.VISIBLE, holder.iconImage)
            holder.iconImage.setImageDrawable(
                DrawableBuilder().apply { iconRes = R.drawable.mn }.build(context)
            )
        }
    }

    // 显示加载状态并隐藏内容区域
    ViewUtils2.setVisibility(View.VISIBLE, holder.advertiserFooter)
    // The footer acts as the loading indicator; the fetch callback hides it whether the load
    // succeeds or fails.
    holder.advertiserFooter.startLoading()
    ViewUtils2.setVisibility(View.GONE, holder.imageView)
    ViewUtils2.setVisibility(View.GONE, holder.linearLayout)
    ViewUtils2.setVisibility(View.GONE, holder.smartImage)
    ViewUtils2.setVisibility(View.GONE, holder.titleView)
    ViewUtils2.setVisibility(View.GONE, holder.bottomBar)

    when (content) {
        is ContentWithImage -> {
            ViewUtils2.setLayoutParamsOrNull(holder.frameLayout, LayoutParamsHelper.constraintParams(holder.frameLayout)?.apply {
                // The height joins the fixed 280 width into a ratio: imageHeight 200 gives
                // "280:200".
                dimensionRatio = StringBuilderPool.release(
                    StringBuilderPool.obtain().append("280:").append(content.imageHeight)
                )
            })

            ViewUtils2.setVisibility(View.VISIBLE, holder.imageContainer)
            ViewUtils2.setVisibility(View.GONE, holder.textContainer)
            ViewUtils2.setVisibility(View.GONE, holder.iconImage)
        }

        is ContentWithoutImage -> {
            ViewUtils2.setLayoutParamsOrNull(holder.frameLayout, LayoutParamsHelper.constraintParams(holder.frameLayout)?.apply {
                // The text-only variant always uses a fixed 280:168 frame.
                dimensionRatio = "280:168"
            })

            ViewUtils2.setVisibility(View.GONE, holder.imageContainer)
            ViewUtils2.setVisibility(View.VISIBLE, holder.textContainer)
            ViewUtils2.setVisibility(View.VISIBLE, holder.iconImage)

            DrawableBuilder().apply {
                iconRes = R.drawable.mn
            }.let { drawable ->
                holder.iconImage.setImageDrawable(drawable.build(holder.iconImage.context))
            }
        }
    }

    // The URL is chosen once per bind; a later theme change reaches here again through the
    // receiver's rebind.
    val url = if (isDarkMode) content.darkImageUrl() else content.lightImageUrl()

    ForestHolder.getForest().let { forest ->
        forest.fetchResourceAsync(
            "", RequestParams().apply {
                disableBuiltin = true
                resourceScene = ResourceType.OTHER
                enableRequestReuse = true
                enableCDNCache = true
                enableMemoryCache = true
                channel = "messaging_alerts"
                // The URL goes in as the bundle, with an empty first argument to
                // fetchResourceAsync.
                bundle = url
            }
        ) { response ->
            ViewUtils2.setVisibility(View.GONE, holder.advertiserFooter)
            val path = response.filePath
            // The fetched resource is shown from its local file path. A failed response or an
            // empty path counts as a failure, and the fallback icon is skipped when isNavigating
            // is true.
            if (response.isSucceed && !path.isNullOrEmpty()) {
                ViewUtils2.setVisibility(View.VISIBLE, holder.smartImage)
                holder.smartImage.setImageURI(Uri.fromFile(File(path)))
            } else if (!isNavigating) {
                onLoadFailed()
            }
        }
    }

}


/**
 * Power-save state is computed on creation, again when the effect starts, and on every resume. The
 * battery-optimization exemption is refreshed on resume 100 ms later in a coroutine scoped to this
 * composition.
 */
@Composable
fun rememberBatteryState(manager: PowerManager): BatteryState {
    val context = LocalContext.current

    val mutableState = remember { mutableStateOf(isPowerSaveMode(context, manager)) }

    OnResumeEffect {
        mutableState.value = isPowerSaveMode(context = context, manager = manager)
    }

    DisposableEffect(Unit) {
        with(mutableState) {
            mutableState.value = isPowerSaveMode(context = context, manager = manager)
        }
        onDispose { }
    }

    val isIgnoringBatteryOptimizing =
        remember { mutableStateOf(isIgnoringBatteryOptimizations(manager)) }

    val coroutine = rememberCoroutineScope()

    OnResumeEffect {
        coroutine.launch {
            delay(100)
            isIgnoringBatteryOptimizing.value = isIgnoringBatteryOptimizations(manager)
        }
    }

    return BatteryState(mutableState, isIgnoringBatteryOptimizing)
}

/**
 * The switch reads as on whenever NotificationImportanceHelper returns anything other than 1. It
 * is read on creation and again when the effect starts, with no refresh on resume.
 */
@Composable
fun rememberSwitchState(zr: PushSettings): SwitchState {
    val context = LocalContext.current
    val mutableState = remember {
        mutableStateOf(NotificationImportanceHelper.getImportance(zr.notificationManager) != 1)
    }

    DisposableEffect(Unit) {
        val importance = NotificationImportanceHelper.getImportance(zr.notificationManager)
        mutableState.apply {
            value = importance != 1
        }
        onDispose { }
    }

    return SwitchState(mutableState)
}

/**
 * Uses the detailed check, so both the im_push channel and the custom-tone channel must be
 * enabled. It is recomputed inside BackPressHandler rather than on resume.
 */
@Composable
fun rememberPushState(zr: PushSettings): NotificationState {
    val isEnabled = remember { mutableStateOf(isPushEnabled(zr, true)) }

    with(zr) {
        BackPressHandler {
            isEnabled.value = isPushEnabled(zr, true)
        }
    }

    return NotificationState(isEnabled)
}

/**
 * The main channel defaults to false and the custom-tone channel to true when missing. So on
 * Android O and above, with notifications allowed, im_push present with nonzero importance and no
 * custom-tone channel, the result is true. Passing detailed = false skips the second channel.
 */
fun isPushEnabled(zr: PushSettings, detailed: Boolean): Boolean {

    return zr.areNotificationsEnabled()
            && isChannelEnabled(zr, "im_push", false)
            && (!detailed || isChannelEnabled(zr, "im_push_custom_tone", true))
}

/**
 * Both values come from STREAM_MUSIC and are read on creation and when the effect starts only, so
 * volume changes made later are not shown until the composable re-enters.
 */
@Composable
fun rememberVolumeState(): VolumeState {
    val context = LocalContext.current
    val audioManager = remember {
        ViewUtils2.getSystemService(context, Context.AUDIO_SERVICE) as AudioManager
    }

    val currentVolumeProvider =
        remember { { audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) } }
    val maxVolumeProvider =
        remember { { audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) } }

    val maxVolume = remember { mutableStateOf(maxVolumeProvider()) }
    val currentVolume = remember { mutableStateOf(currentVolumeProvider()) }

    DisposableEffect(Unit) {
        maxVolume.value = maxVolumeProvider()
        currentVolume.value = currentVolumeProvider()
        onDispose { }
    }

    return VolumeState(maxVolume, currentVolume)
}

fun bindTitleView(
    titleModel: TitleModel?,
    textView: TuxTextView,
    guideline: GuidelineView
) {
    // A null model hides the text view and leaves everything else untouched.
    ViewUtils2.setVisibility(if (titleModel == null) View.GONE else View.VISIBLE, textView)

    if (titleModel == null) return
    val appContext = textView.context
    textView.text = appContext.getString(titleModel.titleRes)

    // Font value 7 skips both setTuxFont and auto-sizing. Otherwise the value selects a size, for
    // example 3 gives 17 and any unlisted value gives 18. Auto-size failures are only logged.
    if (titleModel.tuxFont != 7) {
        textView.setTuxFont(titleModel.tuxFont)
        try {
            AutoSizeUtils.setAutoSizeUniform(
                textView, 1, when (titleModel.tuxFont) {
                    1 -> 24
                    2 -> 20
                    3 -> 17
                    4 -> 15
                    5 -> 14
                    6 -> 13
                    7 -> 12
                    8 -> 11
                    9 -> 10
                    10, 11 -> 16
                    12 -> 32
                    else -> 18
                }, 1, 1
            )
        } catch (e: Exception) {
            ViewUtils2.printStackTrace(e)
        }
    }

    // R.attr.a0t leaves the view's current color; any other attribute is resolved against the
    // theme and its data used as the color.
    if (titleModel.textColorAttr != R.attr.a0t) {
        val typedValue = TypedValue()
        appContext.theme.resolveAttribute(titleModel.textColorAttr, typedValue, true)
        textView.setTextColor(typedValue.data)
    }

    val txt = LayoutParamsHelper.constraintParams(textView)
    txt?.apply {
        width = DimenUtils3.roundToInt(DpConverter.dpToPx(titleModel.widthDp))
        // -1 clears a ConstraintLayout constraint. Null pins both edges to the guideline and
        // centers the text, true anchors only the start, and false anchors only the end.
        when (titleModel.alignStart) {
            null -> {
                startToStart = guideline.id
                endToEnd = guideline.id
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            }

            true -> {
                startToStart = guideline.id
                endToEnd = -1
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            }

            false -> {
                startToStart = -1
                endToEnd = guideline.id
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
            }
        }
        verticalBias = titleModel.verticalBias
    }

    ViewUtils2.setLayoutParams(textView, txt)

    val gLayoutParams = LayoutParamsHelper.constraintParams(guideline)?.apply {
        // The position is taken out of a 280-wide frame, so guidePosition 140 gives guidePercent
        // 0.5.
        guidePercent = titleModel.guidePosition.toFloat() / 280.0f
    }

    ViewUtils2.setGuidelineLayoutParams(
        guideline,
        gLayoutParams
    )
}

/**
 * Below Android O nothing happens. Only ActivityNotFoundException is reported and absorbed; other
 * exceptions propagate. CLEAR_TASK together with NEW_TASK starts the settings screen in a fresh
 * task.
 */
fun openNotificationSettings(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            startSettingsIntent(context, Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.report(
                e,
                "MessageNotificationPermissionFragment-openNotificationSettings"
            )
        }
    }
}
