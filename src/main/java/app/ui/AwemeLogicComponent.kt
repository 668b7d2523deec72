/*
 * Exposes one Aweme to the logic-holder framework under the AwemeLogicKeys.aweme key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeLogicComponent(val aweme: Aweme) : AbsLogicHolder() {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic<Aweme>(AwemeLogicKeys.aweme) {
            aweme
        },
    )

}
