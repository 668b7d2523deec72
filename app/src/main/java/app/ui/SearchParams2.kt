package app.ui

/**
 * The parameters that a search page was entered with.
 */
class SearchParams2
