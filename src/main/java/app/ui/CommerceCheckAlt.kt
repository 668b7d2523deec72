/*
 * Works like the commerce check step, but adds a content check as a third link before the group
 * completes. The chain stays pending until the group calls proceed or cancel.
 */
package app.ui

class CommerceCheckAlt(val creativeToolsService: CreativeToolsService) :
    Deferred2<Unit>() {

    override val name = PublishCheckKeys.COMMERCE_CHECK.value.second as String

    override fun check(chain: CheckChain) {
        chain.pending(this)

        val group = CommerceCheckGroup(
            { chain.proceed(this) },
            { chain.cancel() }
        )
        with(creativeToolsService) {
            group.add { checkCommerceSettings() }
            group.add { checkCommerceAuthorization() }
            // The content check is added between authorization and completion.
            group.add { checkCommerceContent() }
            group.add { group.complete() }
            group.head?.start()
        }
    }

}
