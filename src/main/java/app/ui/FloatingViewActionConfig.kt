package app.ui

/**
 * Configuration of the action UI.
 */
data class FloatingViewActionConfig<T>(
        /**
         * The icon of action UI.
         */
        val icon: IconRes? = null,
        /**
         * Priority of the image action.
         */
        val imageActionPriority: Int = -1,
        /**
         * Title
         */
        val title: String,
        /**
         * The content of action UI.
         */
        val content: T?,
        /**
         * Action after dismiss.
         */
        val onDismiss: ((DismissAction8) -> Unit)? = null,
        /**
         * Action of the floating view.
         */
        val action: () -> Unit,
)
