package app.ui

/**
 * The configuration of a user card page.
 */
interface UserCardConfig
