package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS228S0000000_7
import task.PreloadTask

/**
 * 预加载文本编辑框字体数据
 */
class FontPrefetchTask(override val diContainer: DiContainer) :
    PreloadTask(),
    ApiComponentOwner {

    init {
        configure(AFwS228S0000000_7.`get$arr$`(249))
    }

    override fun execute() {
        if (FontStyleManager.languageManager.allStyleData.isEmpty()) {
            Logger2.info(
                LogTags2.shared.tag,
                "TextFontListFetchTask -> EditStickerFontStyleManager -> start prefetch",
            )
            FontStyleManager.languageManager.fetchFontListAsync(
                diContainer.resolve(
                    Context::class.java,
                    null,
                ),
                false,
            )
        }
    }
}
