package app.ui

/**
 * Actions of the multi-column template scene.
 */
data class MultiColTemplateSceneActions(
    val selectCategory: SelectCategoryRef,
    val retryLoadCategories: RetryLoadRef,
    val exit: ExitRef,
    val createPugcTemplate: CreatePugcRef,
    val onTitleBarCreateFinish: TitleBarCreateFunction,
    val onEditTabRefresh: EditTabRefreshRef,
    val openSearchPage: OpenSearchPageFunction,
    val templateListViewActions: TemplateListViewActions
)
