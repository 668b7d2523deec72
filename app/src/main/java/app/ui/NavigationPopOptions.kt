package app.ui

/**
 * How a scene leaves the navigation stack when it is popped.
 */
class NavigationPopOptions
