/*
 * Competition message built from a DropBeanList, keeping its drop-bean list as anchorInfos; two
 * messages are equal when their lists hold equal elements in the same order, and the hash is the
 * list's own hash.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansDropBeanInfo

class CatchBeansArtifactMessage(state: DropBeanList) : CompetitionMessage2() {
    val anchorInfos: List<CatchBeansDropBeanInfo> = state.dropBeans

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatchBeansArtifactMessage) return false
        if (anchorInfos != other.anchorInfos) return false
        return true
    }

    override fun hashCode(): Int = anchorInfos.hashCode()

    override fun toString(): String = "CatchBeansArtifactMessage(anchorInfos=$anchorInfos)"
}
