/*
 * Defines two setting groups, each built by SectionFactory from sheet arguments that carry a
 * settings key, a title and two numbered option choices. Titles are resource-backed TextValues.
 * The first choice in each group formats one string resource into another through a Context
 * lambda, so its text is produced only when a Context is supplied.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

object AccountRemoveOptions {
    @JvmField
    val accountRemoveCommentOptions: SettingGroup =
        SectionFactory.create(
            LocationSheetArgs("", "comment").apply {
                key = "account_remove_off_comment_options"
                title = TextValue(R.string.c04)
                options = listOf(
                    OptionChoice(0).apply {
                        title = TextValue { context: Context ->
                            context.getString(R.string.f9z, context.getString(R.string.f9y))
                        }
                    },
                    OptionChoice(1).apply {
                        title = TextValue(R.string.f_0)
                    }
                )
            }
        ).apply {
            // The comment group is created hidden.
            visible = false
        }

    @JvmField
    val contentReuseOptions: SettingGroup =
        SectionFactory.create(
            LocationSheetArgs("", "content_reuse_permission").apply {
                key = "account_remove_off_content_reuse_options"
                title = TextValue(R.string.c05)
                options = listOf(
                    OptionChoice(1).apply {
                        title = TextValue { context: Context ->
                            context.getString(R.string.m5t, context.getString(R.string.d7_))
                        }
                    },
                    OptionChoice(4).apply {
                        title = TextValue(R.string.f_0)
                    }
                )
            }
        ).apply {
            // This group is created hidden as well.
            visible = false
        }

}
