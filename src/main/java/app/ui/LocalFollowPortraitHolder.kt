/*
 * Shared holder for a LocalFollowPortraitMock(0,0,0) and a LazyFactory2 value whose factory builds
 * a LocalFollowPortraitExp.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.experiment.LocalFollowPortraitMock

object LocalFollowPortraitHolder {

    val portraitMock = LocalFollowPortraitMock(0,0,0)

    val portraitLazy = LazyFactory2.createValue {

        LocalFollowPortraitExp()
    }


}
