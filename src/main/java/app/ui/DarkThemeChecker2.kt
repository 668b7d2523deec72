/*
 * Returns whether the context's theme string resolves to Dark; call arguments are ignored.
 */
package app.ui

class DarkThemeChecker2 : AbstractTrackedFunction() {
    override fun handle(context: JsContext?, list: List<Any>): Any {
        val theme = context?.lookup<Any>("theme") as? String
        return TuxResources.themeName(theme) == "Dark"
    }
}
