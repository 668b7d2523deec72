/*
 * Builds editor bottom-bar entries as CallOptions values, each made by filling a fresh
 * BottomItemBuilder and calling build. The single-item factories set a localized title, a key and
 * a click handler bound to the host activity. createAiChildren returns a two-entry list whose
 * header, label, icon and tint depend on three flags and on AiLibraryGate.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8

object BottomItems {

    /**
     * A non-null key replaces the default "bottom_item_edit_magic", so the root menu can reuse
     * this item under "bottom_item_root_magic".
     */
    fun createMagicItem(context: HostActivity, key: String?): CallOptions {
        val b = BottomItemBuilder()
        b.title = context.getString(R.string.flo)
        b.key = key ?: "bottom_item_edit_magic"
        b.onClick = AwS535S0100000_8(context, 756)
        b.icon = IconConfigFactory.createIconConfig(false, 7)
        return b.build()
    }

    fun createAdjustItem(context: HostActivity): CallOptions {
        val b = BottomItemBuilder()
        b.title = context.getString(R.string.i5e)
        b.onClick = AwS535S0100000_8(context, 757)
        b.key = "bottom_item_edit_adjust"
        return b.build()
    }

    fun createAiCreateItem(context: HostActivity): CallOptions {
        val b = BottomItemBuilder()
        b.title = context.getString(R.string.cke)
        b.onClick = AwS535S0100000_8(context, 758)
        b.key = "bottom_item_edit_ai_create"
        return b.build()
    }

    fun createAiChildren(
        context: HostActivity,
        imageKey: String = "bottom_item_edit_ai_image",
        videoKey: String = "bottom_item_edit_ai_video",
        isPrimary: Boolean = false,
        isAltLabel: Boolean = false,
        isSecondary: Boolean = false
    ): List<CallOptions> {
        // isPrimary takes precedence over isSecondary, and the third string is used only when both
        // are false.
        val header = if (isPrimary) context.getString(R.string.ckm)
            else if (isSecondary) context.getString(R.string.cky)
            else context.getString(R.string.ckf)

        val label: String
        val icon: Int
        val tint: Int?
        if (isAltLabel) {
            label = context.getString(R.string.ckn)
            icon = R.raw.icon_ai_video
            tint = if (isSecondary && AiLibraryGate.isFlagEnabled()) null else R.attr.e5
        } else if (isSecondary && AiLibraryGate.isFlagEnabled()) {
            label = context.getString(R.string.cke)
            icon = R.raw.icon_color_ai_library_stroke
            tint = null
        } else {
            label = context.getString(R.string.ckg)
            icon = R.raw.icon_ai_video
            tint = R.attr.e5
        }

        // The drawable is built once and attached only to the second entry.
        val b = IconDrawableBuilder()
        b.iconRes = icon
        b.tint = tint
        b.isFilled = true
        val drawable = b.build(context)

        // Only the header entry gets a click handler; the second entry carries the drawable and
        // videoKey but has no onClick set here.
        return mutableListOf<CallOptions>(
            BottomItemBuilder().also {
                it.title = header
                it.onClick = AwS535S0100000_8(context, 775)
                it.key = imageKey
            }.build(),
            BottomItemBuilder().also {
                it.title = label
                it.iconDrawable = drawable
                it.key = videoKey
            }.build()
        )
    }
}
