/*
 * Wraps composable content in the app theme and picks the colour scheme from theme attributes when
 * none is given. TOKENS is built once, when the object is first loaded, and both provide calls
 * here pass it, so all themed content shares one icon and resource set. themedContent resolves the
 * scheme through themeLight or themeDark. darkThemedContent always uses the built-in dark scheme.
 * The two setContent helpers wrap a caller's lambda before installing it in an activity or a
 * ComposeView.
 */
package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS172S0101000_21
import kotlin.jvm.internal.AwS615S0100000_19

object ComposeHostUtils {
    @JvmField
    val TOKENS: StyleTokens2

    init {
        val arrowBack = ToolbarIcons.arrowBack
        val arrowForward = ToolbarIcons.arrowForward
        val close = ToolbarIcons.close
        val check = ToolbarIcons.check
        val chevronRight = ToolbarIcons.chevronRight
        val chevronDown = ToolbarIcons.chevronDown
        val chevronUp = ToolbarIcons.chevronUp
        val add = ToolbarIcons.add
        val remove = ToolbarIcons.remove
        val search = ToolbarIcons.search
        val more = ToolbarIcons.more
        val edit = ToolbarIcons.edit
        val delete = ToolbarIcons.delete
        val share = ToolbarIcons.share
        val info = ToolbarIcons.info
        val warning = ToolbarIcons.warning
        val error = ToolbarIcons.error
        val success = ToolbarIcons.success
        val refresh = ToolbarIcons.refresh
        val settings = ToolbarIcons.settings
        val profile = ToolbarIcons.profile
        val help = ToolbarIcons.help
        TOKENS = StyleTokens2(
            arrowBack, arrowForward, close, check, R.drawable.ffk, R.drawable.ffj, chevronRight, chevronDown,
            chevronUp, search, check, remove, add, more, edit, delete, R.drawable.ffn, R.drawable.ffm, share,
            chevronRight, info, warning, error, success, R.string.ayi, R.string.ayh, R.string.ayf, chevronRight,
            refresh, R.string.b1w, R.string.b1v, R.string.b1x, R.string.b7h, settings, profile, R.string.ata,
            R.string.atb, help, error
        )
    }

    @JvmStatic
    fun themedContent(
        theme: NullableOverlay?,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var theme = theme
        val composerImpl = composer.startRestartGroup(270353895)
        // Bit 0 of defaults means the caller omitted theme. Its slot is then filled with 6 so it
        // is never compared, and the value is cleared to null further down.
        val themeDefault = defaults and 1
        var dirty: Int
        if (themeDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            // Bit 3 of changed chooses the comparison: when clear, changed() is used, and when
            // set, changedInstance() is used.
            dirty = (if (if ((changed and 8) == 0) composerImpl.changed(theme) else composerImpl.changedInstance(theme)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bit 1 of defaults marks content as omitted and fills its slot with 0x30, so content
        // takes no part in comparison.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
        }
        // 0x13 keeps bit 0 and the low bit of the theme and content slots. A result of 18 (2 + 16)
        // means both compared unchanged and nothing forces recomposition.
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (themeDefault != 0) {
                // A defaulted theme becomes null even if a value was passed, which sends control
                // into attribute resolution.
                theme = null
            }
            composerImpl.startReplaceGroup(2112059409)
            val resolvedTheme: NullableOverlay
            if (theme == null) {
                // Without an explicit theme, the theme attribute picks the scheme.
                val themeMode = ThemeAttrResolver2.resolveInt(
                    R.attr.fpn,
                    composerImpl.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
                )
                // Only an attribute value of exactly 0 picks themeLight. A missing attribute or
                // any other value falls to themeDark.
                if (themeMode != null && themeMode == 0) {
                    composerImpl.startReplaceGroup(2112063991)
                    resolvedTheme = themeLight(composerImpl)
                } else {
                    composerImpl.startReplaceGroup(2112063256)
                    resolvedTheme = themeDark(composerImpl)
                }
                composerImpl.end(false)
            } else {
                resolvedTheme = theme
            }
            // Closes the group opened before the null check, for both branches.
            composerImpl.end(false)
            // Flags trace: content's slot sits at bits 4 to 6 of dirty and is shifted by 15 to
            // bits 19 to 21 (mask 0x380000), which is the slot of the seventh argument, content.
            // 0x30000 fills the sixth slot, TOKENS. The final 30 sets bits 1 to 4, which line up
            // with the four null arguments.
            AppTheme.provide(
                resolvedTheme, null, null, null, null, TOKENS, content, composerImpl,
                ((dirty shl 15) and 0x380000) or 0x30000, 30
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Reruns with the possibly cleared theme and the original defaults mask, so a
            // defaulted theme is resolved from attributes again.
            scope.block = ThemedContentRestart(theme, content, changed, defaults)
        }
    }

    @JvmStatic
    fun darkThemedContent(
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.startRestartGroup(1520877006)
        val dirty: Int
        if ((changed and 6) == 0) {
            // content is the only tracked parameter here, at bits 1 to 3. Mask 3 equal to 2 means
            // it is unchanged and not forced.
            dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            AppTheme.provide(
                ColorSchemes.darkScheme(composerImpl), null, null, null, null, TOKENS, content, composerImpl,
                ((dirty shl 18) and 0x380000) or 0x30000, 30
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = AwS172S0101000_21(changed, content, 9)
        }
    }

    @JvmStatic
    fun themeLight(composer: Composer): NullableOverlay {
        composer.startReplaceGroup(-1631108973)
        val schemeMode = ThemeAttrResolver2.resolveInt(
            R.attr.fpm,
            composer.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        )
        val scheme: NullableOverlay
        // An attribute value of -1 takes the light scheme from the composition local. A missing
        // attribute or any other value builds the scheme directly.
        if (schemeMode != null && schemeMode == -1) {
            composer.startReplaceGroup(892716391)
            // Two nested groups open here and both close inside the branch; the group opened at
            // the method start is closed after the if.
            composer.startReplaceGroup(1622357435)
            scheme = composer.consume(ColorSchemes.LocalLightScheme) as NullableOverlay
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(892761651)
            scheme = ColorSchemes.lightScheme(composer)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return scheme
    }

    @JvmStatic
    fun themeDark(composer: Composer): NullableOverlay {
        composer.startReplaceGroup(2118271423)
        val schemeMode = ThemeAttrResolver2.resolveInt(
            R.attr.fpm,
            composer.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        )
        val scheme: NullableOverlay
        // Same rule as themeLight, but using the dark composition local and the dark scheme
        // builder.
        if (schemeMode != null && schemeMode == -1) {
            composer.startReplaceGroup(-530372422)
            composer.startReplaceGroup(344949751)
            scheme = composer.consume(ColorSchemes.LocalDarkScheme) as NullableOverlay
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-530326170)
            scheme = ColorSchemes.darkScheme(composer)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return scheme
    }

    @JvmStatic
    fun setActivityContent(activity: ComponentActivity, content: ComposableLambda) {
        // The caller's lambda is wrapped and placed in a tracked ComposableLambda with a fixed key
        // before it becomes the activity's content.
        val wrapped = AwS615S0100000_19(content, 171)
        ActivityCompose.setContent(activity, ComposableLambda(-148593541, wrapped, true))
    }

    @JvmStatic
    fun setViewContent(view: ComposeView, content: ComposableLambda) {
        val wrapped = AwS615S0100000_19(content, 170)
        // Same wrapping as setActivityContent, but the result is installed on the given view
        // rather than on an activity.
        view.setContent(ComposableLambda(293954021, wrapped, true))
    }
}
