package app.ui

import android.util.TypedValue
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's compose theme: the colours, type styles, shapes and motion that its screens read,
 * under each name and form (property, getter, with or without the composer) that they use.
 * There is one light theme; the composer argument selects nothing.
 */
object ThemeProvider {
    @JvmStatic
    val current: Values = Values()

    @JvmStatic
    val colors: Colors = current

    @JvmStatic
    val typography: Typography = Typography()

    @JvmStatic
    val motion: Motion = Motion()

    @JvmStatic
    val shapes: Shapes = Shapes()

    @JvmStatic
    val defaultTextColor: Color = current.textPrimary

    @JvmStatic
    fun colors(): Colors = colors

    @JvmStatic
    fun colors(composer: Any?): Colors = colors

    @JvmStatic
    fun typography(): Typography = typography

    @JvmStatic
    fun typography(composer: Any?): Typography = typography

    @JvmStatic
    fun current(composer: Any?): Values = current

    @JvmStatic
    fun get(composer: Any?): Values = current

    @JvmStatic
    fun currentColors(): Values = current

    @JvmStatic
    fun currentTypography(): Typography = typography

    @JvmStatic
    fun getCurrentThemeProvider(): Values = current

    @JvmStatic
    fun getCurrentTypography(): Typography = typography

    /** The colour that the app context's theme gives the attribute, else the primary text colour. */
    @JvmStatic
    fun color(attr: Int): Color {
        val context = AppContextProvider.getContext() ?: return defaultTextColor
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            return defaultTextColor
        }
        val argb = if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        return Color(argb)
    }

    /** The theme's colours. */
    open class Colors {
        val textPrimary = Color(0xFF161823)
        val textSecondary = Color(0x99161823)
        val textSuccess = Color(0xFF0BA06F)
        val textHighlight = Color(0xFFE8445A)
        val contentPrimary = textPrimary
        val contentSecondary = textSecondary
        val enabledContent = textPrimary
        val disabledContent = Color(0x57161823)
        val primaryText = textPrimary
        val titleColor = textPrimary
        val subtitleColor = textSecondary
        val footerText = textSecondary
        val link = Color(0xFF2A6AD8)
        val accent = textHighlight
        val primary = textHighlight
        val secondary = textSecondary
        val highlight = textHighlight
        val background = Color(0xFFFFFFFF)
        val backgroundColor = background
        val backgroundSecondary = Color(0xFFF8F8F8)
        val surface = background
        val colorSurface = background
        val container = Color(0xFFF1F1F2)
        val footerBackground = background
        val selectedBackground = container
        val hintBackground = container
        val badge = textHighlight
        val badgeBackground = textHighlight
        val badgeText = Color(0xFFFFFFFF)
        val buttonBackground = container
        val buttonPrimary = textHighlight
        val onButtonPrimary = Color(0xFFFFFFFF)
        val iconBackground = container
        val iconSecondary = textSecondary
        val checkBoxBackground = container
        val checkBoxChecked = textHighlight
        val switchBackground = container
        val switchGradientStart = Color(0xFFFF6B8A)
        val switchGradientEnd = textHighlight
        val switchIconBackground = background
        val switchIconTintOn = textHighlight
        val switchIconTintOff = textSecondary
        val switchLabelOn = textPrimary
        val switchLabelOff = textSecondary
        val color = textPrimary

        fun primary(): Color = primary
        fun onPrimary(): Color = Color(0xFFFFFFFF)
        fun background(): Color = background
        fun surface(): Color = surface
        fun onSurface(): Color = textPrimary
        fun container(): Color = container
        fun topBar(): Color = background
        fun getSurfaceColor(): Color = surface
        fun getOnSurfaceColor(): Color = textPrimary
        fun getSurfaceContainerColor(): Color = container
        fun getTextColor(): Color = textPrimary
        fun textColor(): Color = textPrimary
        fun textPrimary(): Color = textPrimary
        fun primaryText(): Color = textPrimary
        fun secondaryText(): Color = textSecondary
        fun primaryTextColor(): Color = textPrimary
        fun secondaryTextColor(): Color = textSecondary
        fun sectionTitleColor(): Color = textPrimary
        fun accentText(): Color = textHighlight
        fun accentColor(): Color = accent
        fun contentColor(): Color = textPrimary
        fun linkColor(): Color = link
        fun iconTint(): Color = textPrimary
        fun iconPrimary(): Color = textPrimary
        fun bannerBackground(): Color = container
        fun floatingBackground(): Color = background
        fun cardBackground(): Color = container
        fun dividerColor(): Color = Color(0x1F161823)
        fun outlineColor(): Color = Color(0x33161823)
        fun placeholderColor(): Color = container
        fun scrimColor(): Color = Color(0x80000000)
        fun onScrimColor(): Color = Color(0xFFFFFFFF)
        fun dimmingBlack(): Color = Color(0x66000000)
        fun neutral(): Color = Color(0xFF8A8B91)
        fun primaryButtonBackground(): Color = textHighlight
        fun primaryButtonText(): Color = Color(0xFFFFFFFF)
        fun progressColor(): Color = textHighlight
        fun errorColor(): Color = Color(0xFFE5484D)
    }

    /** The colours with the text styles and fills that the screens read from the current theme. */
    class Values : Colors() {
        val textStyle = TextStyle(fontSize = 14.sp)
        val titleStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        val titleTextStyle = titleStyle
        val bodyTextStyle = textStyle
        val linkStyle = TextStyle(fontSize = 14.sp, color = link)
        val sheetBackground = SolidColor(background)
    }

    /** The theme's text styles. */
    class Typography {
        val headline = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val title = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        val titleStyle = title
        val sectionTitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        val sectionTitleStyle = sectionTitle
        val itemTitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
        val subtitle = TextStyle(fontSize = 15.sp)
        val subtitleStyle = subtitle
        val itemSubtitle = TextStyle(fontSize = 13.sp)
        val body = TextStyle(fontSize = 14.sp)
        val bodyStyle = body
        val textStyle = body
        val bodyEmphasized = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        val bannerText = body
        val emptyText = body
        val hashTagStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        val linkStyle = body
        val caption = TextStyle(fontSize = 12.sp)
        val captionStyle = caption
        val captionCompact = TextStyle(fontSize = 11.sp)
        val captionEmphasized = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        val footerLabel = caption
        val hint = caption
        val detail = caption
        val labelStyle = caption
        val countStyle = caption
        val badge = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
        val switchLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
        val switchLabelCompact = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium)
        val largeText = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
        val smallText = caption

        fun bodyStyle(): TextStyle = body
    }

    /** The theme's motion: the easing of its standard transitions. */
    class Motion {
        val standardEasing: Easing = FastOutSlowInEasing
    }

    /** The theme's shapes: the corner radius of its rounded containers. */
    class Shapes {
        val cornerShape: Dp = 12.dp
    }
}
