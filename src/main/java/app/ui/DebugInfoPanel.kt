package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import boxlayout.BoxPolicies

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.settings.IAVSettingsService
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS117S1000000_23
import kotlin.jvm.internal.AwS129S1200000_23
import kotlin.jvm.internal.AwS16S1001000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS269S0300000_23
import kotlin.jvm.internal.AwS38S1101000_23
import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS68S1000000_23

import uinode.UiNodes

object DebugInfoPanel {

    /** Composition local holding the host consumed by [ShowMessage]. */
    @JvmField
    val LocalMessageHost = StaticLocal<Any?>(AFwS201S0000000_23.`get$arr$`(122))

    /** Launches an effect keyed on [message] once the message is present. */
    @JvmStatic
    fun ShowMessage(message: String, onShown: () -> Unit, parentComposer: UiComposer, changed: Int) {
        val composer = parentComposer.startRestartGroup(1247772064)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(message)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onShown)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else if (TextChecks.isPresent(message)) {
            val host = composer.consume(LocalMessageHost) as MessageHost
            composer.startReplaceGroup(-1746271574)
            val invalid = ((dirty and 0xe) == 4) or composer.changedInstance(host) or ((dirty and 0x70) == 32)
            var effect = composer.rememberedValue()
            if (invalid || effect === ComposerDefaults.EMPTY) {
                effect = ShowMessageTask(host, message, onShown, null)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val block = effect as (Any?, Any?) -> Any?
            composer.endGroup(false)
            Effects.launched(message, block, composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS38S1101000_23(message, changed, onShown, 2)
        }
    }

    @JvmStatic
    fun DebugInfoPanel(state: ModelState, parentComposer: UiComposer, changed: Int) {
        val composer = parentComposer.startRestartGroup(1485262473)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            var rememberedTime = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (rememberedTime === empty) {
                rememberedTime = LongStates.create(0L)
                composer.updateRememberedValue(rememberedTime)
            }
            val timeState = rememberedTime as LongState
            composer.endGroup(false)
            composer.startReplaceGroup(1849434622)
            var rememberedCount = composer.rememberedValue()
            if (rememberedCount === empty) {
                rememberedCount = IntStates.create(0)
                composer.updateRememberedValue(rememberedCount)
            }
            val countState = rememberedCount as IntState
            composer.endGroup(false)
            val context = composer.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
            val modifier = UiModifier.BASE
            val columnModifier = c.LJIJ(c.LJ(modifier, 1.0f), null, 3)
            val columnAlignment = Alignments.HORIZONTAL
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.VERTICAL, columnAlignment, composer, 48)
            val columnKeyHash = ComposerUtils.currentKeyHash(composer)
            val columnLocals = composer.currentLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val createNode = UiNodes.Setters.CONSTRUCTOR
            if (composer.applier !is NodeApplier) {
                ComposerUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodes.Setters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNodes.Setters.SET_LOCAL_MAP
            NodeUpdater.set(composer, columnLocals, setLocalMap)
            val setKeyHash = UiNodes.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.applyValue(columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodes.Setters.SET_MODIFIER
            NodeUpdater.set(composer, columnMaterialized, setModifier)
            val infoBoxModifier = PaddingModifiers.paddingDefault(c.LJ(modifier, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13)
            val boxAlignment = Alignments.BOX
            val infoBoxPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
            val infoBoxKeyHash = ComposerUtils.currentKeyHash(composer)
            val infoBoxLocals = composer.currentLocalMap()
            val infoBoxMaterialized = ModifierMaterializer.materialize(composer, infoBoxModifier)
            if (composer.applier !is NodeApplier) {
                ComposerUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, infoBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, infoBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != infoBoxKeyHash) {
                composer.updateRememberedValue(infoBoxKeyHash)
                composer.applyValue(infoBoxKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, infoBoxMaterialized, setModifier)
            composer.startReplaceGroup(511838503)
            if (state.showDebugInfo) {
                composer.startReplaceGroup(1849434622)
                var rememberedInfo = composer.rememberedValue()
                if (rememberedInfo === empty) {
                    val deviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId() ?: ""
                    val settings: IAVSettingsService = ServiceManager.get().getService(IExternalService::class.java).configService()
                        .avsettingsConfig()
                    val liveService = ServiceManager.get().getService(ILiveOuterService::class.java)
                    val liveInfo = liveService?.liveVersionInfo()
                    val builder = StringBuilder()
                    builder.append("UserId: " + (AccountProvider.userService() as UserService).getCurUserId())
                    builder.append("\n")
                    builder.append("DeviceId: " + deviceId)
                    builder.append("\n")
                    builder.append("UpdateVersionCode: " + AppBuildInfo.updateVersionCode())
                    builder.append("\n")
                    val installedVersionCode = SystemCalls.getPackageInfo(context.packageManager, context.packageName, 0).versionCode
                    // With style 1 the installed version code is reported as "202" + code + "0"
                    builder.append("Hook Version Code: " + (if (AppBuildInfo.versionCodeStyle == 1)
                        CastIntegerProtector.parseInt(StringBuilderPool.release(StringBuilderPool.acquire().append("202")
                            .append(installedVersionCode).append("0"))) else installedVersionCode).toString())
                    builder.append("\n")
                    builder.append("Channel: " + AppBuildInfo.channel)
                    builder.append("\n")
                    builder.append("GitSHA: " + AppBuildInfo.gitSha)
                    builder.append("\n")
                    builder.append("VESDK: " + settings.getVESDKVersion())
                    builder.append("\n")
                    builder.append("EffectSdk: " + settings.getEffectVersion())
                    builder.append("\nVmsdkAndroid: 3.7.2-tt\n")
                    val liveCoreVersion = liveInfo?.getLiveCoreVersion() ?: ""
                    builder.append("LiveCore: " + liveCoreVersion)
                    builder.append("\n")
                    val rtcVersion = liveInfo?.getRtcVersion() ?: ""
                    builder.append("RtcVersion: " + rtcVersion)
                    builder.append("\n")
                    val rtcDeviceID = liveInfo?.getRtcDeviceID() ?: ""
                    builder.append("RtcDeviceID: " + rtcDeviceID)
                    builder.append("\n")
                    builder.append(DebugExtras.text())
                    if (!TextUtils.isEmpty(AppBuildInfo.bitsMrid)) {
                        builder.append(TextIndents.trimIndent("\n            \n            BitsMRID: " + AppBuildInfo.bitsMrid
                                + "\n            "))
                        builder.append("\n")
                    }
                    ServiceManager.get().getService(IUgCommonService::class.java).syncTagState()
                    val tag = TagStore.instance.currentTag()
                    if (!TextUtils.isEmpty(tag)) {
                        builder.append("\nTag: ")
                        builder.append(tag)
                    }
                    rememberedInfo = builder.toString()
                    composer.updateRememberedValue(rememberedInfo)
                }
                val info = rememberedInfo as String
                composer.endGroup(false)
                val view = composer.consume(AndroidCompositionLocals_androidKt.LJFF) as View
                val infoModifier = c.LJIILJJIL(modifier, Float.NaN, 30f, Float.NaN, Float.NaN)
                composer.startReplaceGroup(-1746271574)
                val invalid = composer.changedInstance(context) or composer.changedInstance(view)
                var rememberedCopy = composer.rememberedValue()
                if (invalid || rememberedCopy === empty) {
                    rememberedCopy = AwS129S1200000_23(context, view, info, 2)
                    composer.updateRememberedValue(rememberedCopy)
                }
                @Suppress("UNCHECKED_CAST")
                val onInfoClick = rememberedCopy as () -> Unit
                composer.endGroup(false)
                val clickableInfo = ClickModifiers.clickable(infoModifier, false, null, onInfoClick, 7)
                val infoStyle = AppTheme.typography(composer).body
                TextComponent.text(info, clickableInfo, AppTheme.colors(composer).textColor(), infoStyle, 0L, 3, 0, false, 0,
                    null, null, composer, 6, 0, 2000)
            }
            composer.endGroup(false)
            composer.endGroup(true)
            val versionBoxModifier = c.LJI(c.LJ(modifier, 1.0f), 50f)
            val versionBoxPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
            val versionBoxKeyHash = ComposerUtils.currentKeyHash(composer)
            val versionBoxLocals = composer.currentLocalMap()
            val versionBoxMaterialized = ModifierMaterializer.materialize(composer, versionBoxModifier)
            if (composer.applier !is NodeApplier) {
                ComposerUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, versionBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, versionBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != versionBoxKeyHash) {
                composer.updateRememberedValue(versionBoxKeyHash)
                composer.applyValue(versionBoxKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, versionBoxMaterialized, setModifier)
            composer.startReplaceGroup(1849434622)
            var rememberedVersion = composer.rememberedValue()
            if (rememberedVersion === empty) {
                val template = context.getString(R.string.s6z)
                val args = arrayOf<Any?>(AppBuildInfo.versionName(), AppBuildInfo.versionCode().toString())
                rememberedVersion = "" + SystemCalls.format(template, *args)
                composer.updateRememberedValue(rememberedVersion)
            }
            val versionText = rememberedVersion as String
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            val stateChanged = (dirty and 0xe) == 4
            var rememberedTap = composer.rememberedValue()
            if (stateChanged || rememberedTap === empty) {
                rememberedTap = AwS269S0300000_23(timeState, countState, state, 9)
                composer.updateRememberedValue(rememberedTap)
            }
            @Suppress("UNCHECKED_CAST")
            val onVersionClick = rememberedTap as () -> Unit
            composer.endGroup(false)
            val clickableVersion = ClickModifiers.clickable(modifier, false, null, onVersionClick, 7)
            val versionStyle = AppTheme.typography(composer).body
            TextComponent.text(versionText, clickableVersion, AppTheme.colors(composer).accentColor(), versionStyle, 0L, 0, 0,
                false, 0, null, null, composer, 6, 0, 2032)
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS174S0101000_23(state, changed, 39)
        }
    }

    /**
     * Title row with an optional trailing close icon. Bits of [defaults] mark the
     * parameters that fall back to their default values.
     */
    @JvmStatic
    fun TitleRow(title: String, extraTopPadding: Boolean, showClose: Boolean, noTopPadding: Boolean, onClose: () -> Unit,
            parentComposer: UiComposer, changed: Int, defaults: Int) {
        var showCloseIcon = showClose
        var noTop = noTopPadding
        var closeAction = onClose
        val composer = parentComposer.startRestartGroup(783080290)
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedFlag(extraTopPadding)) 32 else 16)
        }
        val showCloseDefault = defaults and 4
        if (showCloseDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFlag(showCloseIcon)) 256 else 128)
        }
        val noTopDefault = defaults and 8
        if (noTopDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(noTop)) 2048 else 1024)
        }
        val onCloseDefault = defaults and 0x10
        if (onCloseDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(closeAction)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (showCloseDefault != 0) {
                showCloseIcon = false
            }
            if (noTopDefault != 0) {
                noTop = false
            }
            if (onCloseDefault != 0) {
                composer.startReplaceGroup(1849434622)
                var rememberedClose = composer.rememberedValue()
                if (rememberedClose === ComposerDefaults.EMPTY) {
                    rememberedClose = AFwS201S0000000_23.`get$arr$`(123)
                    composer.updateRememberedValue(rememberedClose)
                }
                @Suppress("UNCHECKED_CAST")
                closeAction = rememberedClose as () -> Unit
                composer.endGroup(false)
            }
            var topGap = if (extraTopPadding) 8 else 0
            val top: Float
            if (noTop) {
                top = 0f
            } else {
                topGap += 16
                top = topGap.toFloat()
            }
            val modifier = UiModifier.BASE
            val rowModifier = c.LJIJ(c.LJ(modifier, 1.0f), null, 3)
            val horizontal = 8f
            val paddedRow = PaddingModifiers.paddingDefault(rowModifier, horizontal, 0.0f, horizontal, 0.0f, 10)
            val arrangement = Arrangements.HORIZONTAL
            val rowPolicy = RowPolicies.rowPolicy(arrangement, Alignments.VERTICAL, composer, 0)
            val rowKeyHash = ComposerUtils.currentKeyHash(composer)
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, paddedRow)
            val createNode = UiNodes.Setters.CONSTRUCTOR
            if (composer.applier !is NodeApplier) {
                ComposerUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, UiNodes.Setters.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, rowLocals, UiNodes.Setters.SET_LOCAL_MAP)
            val setKeyHash = UiNodes.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.applyValue(rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, rowMaterialized, UiNodes.Setters.SET_MODIFIER)
            composer.startReplaceGroup(5004770)
            val titleChanged = dirty and 0xe
            val titleInvalid = titleChanged == 4
            var rememberedSemantics = composer.rememberedValue()
            if (titleInvalid || rememberedSemantics === ComposerDefaults.EMPTY) {
                rememberedSemantics = AwS68S1000000_23(title, 2)
                composer.updateRememberedValue(rememberedSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = rememberedSemantics as (Any?) -> Unit
            composer.endGroup(false)
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock)
            val start = 16f
            val titleModifier = PaddingModifiers.padding(semanticsModifier, start, top, if (showCloseIcon) 3f else start, horizontal)
            val titleColor = AppTheme.colors(composer).textColor()
            val titleStyle = AppTheme.typography(composer).title
            TextComponent.text(title, titleModifier, titleColor, titleStyle, 0L, 0, 0, false, 0, null, null, composer,
                titleChanged, 0, 2032)
            composer.startReplaceGroup(1249150217)
            if (showCloseIcon) {
                val iconModifier = PaddingModifiers.paddingDefault(modifier, 0.0f, top, start, horizontal, 1)
                composer.startReplaceGroup(5004770)
                val closeInvalid = (dirty and 0xe000) == 16384
                var rememberedClick = composer.rememberedValue()
                if (closeInvalid || rememberedClick === ComposerDefaults.EMPTY) {
                    rememberedClick = AwS550S0100000_23(closeAction, 229)
                    composer.updateRememberedValue(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onIconClick = rememberedClick as () -> Unit
                composer.endGroup(false)
                val clickableIcon = ClickModifiers.clickable(iconModifier, false, null, onIconClick, 7)
                IconComponent.icon(IconSet.DISMISS, null, clickableIcon, AppTheme.colors(composer).textColor(), start, start,
                    false, composer, 221232, 64)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = TitleRowRestart(title, extraTopPadding, showCloseIcon, noTop, closeAction, changed, defaults)
        }
    }

    @JvmStatic
    fun SectionLabel(changed: Int, parentComposer: UiComposer, text: String) {
        val composer = parentComposer.startRestartGroup(-743381079)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val color = AppTheme.colors(composer).labelColor()
            val modifier = UiModifier.BASE
            composer.startReplaceGroup(5004770)
            val textChanged = dirty and 0xe
            val textInvalid = textChanged == 4
            var rememberedSemantics = composer.rememberedValue()
            if (textInvalid || rememberedSemantics === ComposerDefaults.EMPTY) {
                rememberedSemantics = AwS68S1000000_23(text, 15)
                composer.updateRememberedValue(rememberedSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = rememberedSemantics as (Any?) -> Unit
            composer.endGroup(false)
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock)
            val horizontal = 32f
            val vertical = 8f
            val paddedModifier = PaddingModifiers.padding(semanticsModifier, horizontal, vertical, horizontal, vertical)
            val baseStyle = AppTheme.typography(composer).display
            TextComponent.text(text, paddedModifier, color, TextStyleSpec.copyWith(0, 0, 16646141, 0L, TextUnits.sp(28),
                TextUnits.sp(35), null, baseStyle, null, null), 0L, 0, 0, false, 0, null, null, composer, textChanged, 0, 2032)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS16S1001000_23(text, changed, 9)
        }
    }

    @JvmStatic
    fun InfoCard(text: String, onAction: () -> Unit, parentComposer: UiComposer, changed: Int) {
        val composer = parentComposer.startRestartGroup(-639990208)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        val flags = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changedInstance(onAction)) 32 else 16)
        } else {
            dirty
        }
        if ((flags and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
            CardComponent.card(null, false, 0L, AppTheme.colors(composer).backgroundColor(), null,
                ComposableLambdas.remember(-970348215, AwS451S0200000_23(context, onAction, 21), composer),
                ComposableLambdas.remember(1390412682, AwS117S1000000_23(text, 3), composer), null, composer, 1769472, 151)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS38S1101000_23(text, changed, onAction, 3)
        }
    }

    @JvmStatic
    fun rememberIconPainter(icon: VectorIcon, composer: UiComposer): IconPainter {
        composer.startReplaceGroup(-747320915)
        val size = 18f
        val painter = Painters.rememberPainter(icon, AppTheme.colors(composer).accentColor(), size, size, false, composer,
            3456, 16)
        composer.endReplaceGroup()
        return painter
    }
}
