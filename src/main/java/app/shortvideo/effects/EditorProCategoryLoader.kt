/*
 * Loads effect categories for the recorder and reorders them in the same list with
 * CreateTabSorter. When the creative model's editor-pro scheme qualifies, it then drops the
 * categories that EditorProAnchorUtils marks as hidden.
 */
package app.shortvideo.effects

import app.ui.CategoryHolder
import app.ui.CategoryLoaderBase
import app.ui.CollectionUtils
import app.ui.CreateTabSorter
import app.ui.EditorProAnchorUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class EditorProCategoryLoader(
    val context: ShortVideoContext?
) : CategoryLoaderBase() {

    val lazyCategoryHolder = lazy { CategoryHolder() }

    override fun onCategoriesLoaded(categories: MutableList<EffectCategoryModel>) {
        super.onCategoriesLoaded(categories)
        // Sorting runs after the base handling and before the filter, on the same mutable list,
        // and a null context is passed through unchanged.
        CreateTabSorter.applyCreateTabOrder(
            context,
            categories,
            false
        )

        val editorProSchemeModel = context?.creativeModel?.editorProSchemeModel
        if (EditorProAnchorUtils.isEditorProScheme(editorProSchemeModel)) {
            // Removes, in place, the categories the predicate matches.
            CollectionUtils.filterInPlace(
                categories,
                { category: EffectCategoryModel -> EditorProAnchorUtils.shouldHideCategory(category) },
                true
            )
        }
    }
}
