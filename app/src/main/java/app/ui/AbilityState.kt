package app.ui

/** Where a link-mic scene stands, as its ability registry tells its listeners: begun or ended. */
enum class AbilityState {
    START,
    END
}
