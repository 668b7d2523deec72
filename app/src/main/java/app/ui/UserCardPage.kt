package app.ui

/**
 * The presenter of a user card page.
 */
interface UserCardPage
