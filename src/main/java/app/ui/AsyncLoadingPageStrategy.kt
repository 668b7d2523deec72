/*
 * Route stage that opens the async loading page for the context's draft. Its tracked, execute and
 * onError hooks do nothing. Because shouldInterrupt is true, route does not start the default
 * editor after dispatch.
 */
package app.ui

import android.content.Intent

class AsyncLoadingPageStrategy : IntentPipelineStage {

    override val name = "AsyncLoadingPage"
    override val priority = 1000

    override val checklist = itemList<RouteContext> {
    }

    override fun isEnabled() {}

    override fun fillData(ctx: RouteContext): Intent {
        ToolsLog.debug(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name fillData")
        return Intent()
    }

    override fun dispatch(ctx: RouteContext, intent: Intent) {
        ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name routing to async loading page")
        AsyncLoadingNavigator.open(ctx.activity, ctx.draft)
    }

    override fun tracked(ctx: RouteContext) {}

    override fun execute(ctx: RouteContext) {}

    override fun shouldInterrupt(): Boolean = true

    override fun onError(reason: String) {
    }
}
