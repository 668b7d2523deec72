/*
 * A publish-check step that holds the chain pending and runs the commerce settings and
 * authorization checks as links of a CommerceCheckGroup. The group's callbacks then resume or
 * cancel the chain.
 */
package app.ui

class CommerceCheck(val creativeToolsService: CreativeToolsService) : Deferred2<Unit>() {

    override val name = PublishCheckKeys.COMMERCE_CHECK.value.second as String

    override fun check(chain: CheckChain) {
        // Marked pending before any link starts, because the group may call proceed or cancel on
        // the chain.
        chain.pending(this)
        val checker = CommerceCheckGroup(
            { chain.proceed(this) },
            { chain.cancel() }
        )
        with(creativeToolsService) {
            checker.add { checkCommerceSettings() }
            checker.add { checkCommerceAuthorization() }
            // The last link completes the group itself.
            checker.add { checker.complete() }
            checker.head?.start()
        }
    }
}
