/*
 * Creates a bitmap of the given size that has an alpha channel and wraps it in an AvatarResult. On
 * API 26 and above, it calls the createBitmap overload that takes hasAlpha and a ColorSpace. The
 * ColorSpace comes from a local ColorSpaces value, mapped to a platform named space or built from
 * a custom RGB spec. Below API 26, no color space can be given, so the bitmap is created from the
 * config alone and marked as having alpha afterwards.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics

object ColorBitmapFactory {

    /**
     * 创建带透明通道的 sRGB Bitmap
     *
     * @param width 位图宽度（像素）
     * @param height 位图高度（像素）
     * @param depth 整型配置值，经 toBitmapConfig 转换为 Bitmap.Config
     * @return 包装后的 Bitmap 对象
     */
    fun createBitmap(width: Int, height: Int, depth: Int): AvatarResult {
        // This value drives every mapping below. Because it is set to SRGB, the bitmap gets the
        // platform's named sRGB space.
        val colorSpace = ColorSpaces.SRGB
        // The overload that takes a ColorSpace and hasAlpha exists only from API 26.
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The converted depth is cast to Bitmap.Config, so a converter result of any other
            // type throws ClassCastException here.
            Bitmap.createBitmap(
                null as DisplayMetrics?,
                width, height,
                depth.toBitmapConfig() as Bitmap.Config,
                true,
                when (colorSpace) {
                    // Each named constant maps one-to-one to the platform's matching
                    // ColorSpace.Named entry.
                    ColorSpaces.SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
                    ColorSpaces.ACES -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES)
                    ColorSpaces.ACESCG -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG)
                    ColorSpaces.ADOBE_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB)
                    ColorSpaces.BT2020 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020)
                    ColorSpaces.BT709 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709)
                    ColorSpaces.CIE_LAB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB)
                    ColorSpaces.CIE_XYZ -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ)
                    ColorSpaces.DCI_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3)
                    ColorSpaces.DISPLAY_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
                    ColorSpaces.EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB)
                    ColorSpaces.LINEAR_EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB)
                    ColorSpaces.LINEAR_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB)
                    ColorSpaces.NTSC_1953 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953)
                    ColorSpaces.PRO_PHOTO_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB)
                    ColorSpaces.SMPTE_C -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C)

                    else -> when {
                        // Android 14+ 扩展支持 HDR 标准
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> when (colorSpace) {
                            // BT2020_HLG and BT2020_PQ exist only from API 34. On older devices
                            // these fall through to null, and the custom-spec branch then takes
                            // over.
                            ColorSpaces.BT2020_HLG -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_HLG)
                            ColorSpaces.BT2020_PQ -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_PQ)
                            else -> null
                        }
                        else -> null
                    }
                } ?: when (colorSpace) {
                    // 自定义 RGB 色彩空间

                    is ColorSpaceSpec -> {
                        // A ColorSpaceSpec supplies its own primaries, white point and transfer
                        // functions, used to build an RGB space.
                        val whitePoint = colorSpace.whitePoint.toFloats()
                        // When parametric transfer values are present, they become the platform's
                        // coefficient form a to f plus gamma.
                        val transferParameters = colorSpace.transferParams?.let {
                            android.graphics.ColorSpace.Rgb.TransferParameters(
                                it.a,
                                it.b,
                                it.c,
                                it.d,
                                it.e,
                                it.f,
                                it.gamma
                            )
                        }
                        // With parameters, the curve constructor is used. Without them, the spec's
                        // own OETF and EOTF functions and its luminance range are used.
                        if (transferParameters != null) {
                            android.graphics.ColorSpace.Rgb(
                                colorSpace.name,  // 色彩空间名称标识
                                colorSpace.primaries,  // 色彩空间原色
                                whitePoint,  // 白点
                                transferParameters  // 传输参数
                            )
                        } else {
                            android.graphics.ColorSpace.Rgb(
                                colorSpace.name,  // 色彩空间名称标识
                                colorSpace.primaries,  // 色彩空间原色
                                whitePoint,  // 白点
                                colorSpace.oetf::invoke,  // 光电转换函数
                                colorSpace.eotf::invoke,  // 电光转换函数
                                colorSpace.minLuminance,  // 最小值
                                colorSpace.maxLuminance  // 最大值
                            )
                        }
                    }

                    // 走默认 sRGB 色彩空间
                    else -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
                }
            )
        } else {
            // Before API 26 there is no hasAlpha argument, so alpha is turned on after creation to
            // match the newer path.
            Bitmap.createBitmap(
                null as DisplayMetrics?,
                width, height,
                depth.toBitmapConfig() as Bitmap.Config
            ).apply { setHasAlpha(true) }
        }
        // The same wrapper is returned on both API paths.
        return AvatarResult(bitmap)
    }
}
