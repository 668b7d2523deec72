/*
 * Turns one PromptModel into sheet items. createItems resolves the prompt text against
 * buildContext.context and returns either nothing or a single PromptItem. That item holds the
 * text, the layout's title config and size, and the prompt's label/value pairs as ComponentItems.
 */
package app.ui

import android.content.Context
import android.text.TextUtils

class PauseInteractionItemProvider(val buildContext: BuildContext, val promptModel: PromptModel) :
    ComponentSection() {
    /**
     * create basic sheet components for current param setting.
     */
    override fun createItems(context: Context): List<BaseSheetItem> {
        val result = mutableListOf<BaseSheetItem>()
        val text = promptModel.text.resolve(buildContext.context)
        // TextUtils.isEmpty treats null and empty text alike, so either one yields an empty list.
        if (!TextUtils.isEmpty(text)) {
            val visibilityCheck = promptModel.visibilityCheck
            // A missing check counts as visible; only a check that returns false drops the item.
            if (visibilityCheck != null && visibilityCheck(buildContext.context).not()) {
                return result
            }
            val items = promptModel.items?.map {
                ComponentItem(
                    TextResource(it.label),
                    TextResource(it.value)
                )
            }
            var titleRes: Int? = null
            var subTitle: Int? = null
            var titleStyle: TypographyStyle? = null
            var maxLines = 1
            promptModel.layout?.run {
                config?.run {
                    titleRes = title
                    subTitle = subtitle
                    titleStyle = style
                    // this.maxLines reads the config's field, because the bare name would refer to
                    // the local var.
                    maxLines = this.maxLines
                }
            }
            var width = 0
            var height = 0
            promptModel.layout?.run {
                // A missing layout or size leaves both dimensions at 0.
                width = size?.width ?: 0
                height = size?.height ?: 0
            }
            result.add(
                PromptItem(
                    text,
                    titleRes,
                    subTitle,
                    titleStyle,
                    maxLines,
                    width,
                    height,
                    items
                )
            )
        }
        return result
    }
}
