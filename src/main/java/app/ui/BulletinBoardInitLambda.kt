/*
 * Casts its argument to AssemBuilderFragment and sets type from the bulletin service's LJIILIIL(),
 * or null when no service exists.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.IBulletinBoardService

class BulletinBoardInitLambda(): Lambda(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        obj as AssemBuilderFragment
        obj.type = pluggableSpi(IBulletinBoardService::class.java)?.LJIILIIL()
        return Unit
    }
}
