/*
 * Runs one of two tasks chosen by selector, each between TraceLogger begin and end calls that
 * share a label. Selector 0 reads listener as a GeckoUpdateContext and uses the version map and
 * channel pairs to pick which of its listener's callbacks to fire. Selector 1 appends new contacts
 * to the list held in versionMap and returns that same list. Any other selector returns null.
 */
package Y

import X.ContactModel
import X.ConversationMember2
import X.GeckoUpdateContext
import X.TraceLogger

import android.util.Pair

import com.bytedance.geckox.model.UpdatePackage

import java.util.concurrent.Callable

class SelectorCallable1(@JvmField var listener: Any?, @JvmField var versionMap: Any?, @JvmField var channelPairs: Any?, @JvmField val selector: Int) : Callable<Any?> {
    override fun call(): Any? = when (selector) {
        0 -> {
            TraceLogger.begin("BridgeGeckoUpdateListener@90e1.onCheckServerVersionSuccess$1")
            val updateContext = listener as GeckoUpdateContext
            // Local contexts only check whether the map exists. A null map fires onNoVersions, and
            // any non-null map, even an empty one, fires onUpdateAvailable.
            if (updateContext.isLocal) {
                val map = versionMap as Map<String, List<UpdatePackage>>?
                if (map == null) {
                    updateContext.listener.onNoVersions()
                } else {
                    updateContext.listener.onUpdateAvailable()
                }
            } else {
                val accessVersions = (versionMap as Map<*, *>?)?.get(updateContext.accessKey) as List<*>?
                if (accessVersions != null && accessVersions.firstOrNull { (it as UpdatePackage).channel == updateContext.channel } != null) {
                    updateContext.listener.onUpdateAvailable()
                } else {
                    // Reached when no package under accessKey has the context's channel. onNoMatch
                    // fires only if no pair's first equals the channel either, so a matching pair
                    // means no callback fires at all.
                    val accessPairs = (channelPairs as Map<*, *>?)?.get(updateContext.accessKey) as List<*>?
                    if (accessPairs == null || accessPairs.firstOrNull { (it as Pair<*, *>).first == updateContext.channel } == null) {
                        updateContext.listener.onNoMatch()
                    }
                }
            }
            TraceLogger.end("BridgeGeckoUpdateListener@90e1.onCheckServerVersionSuccess$1")
            Unit
        }
        1 -> {
            TraceLogger.begin("GroupMemberUtil@7ee8.addMemberToCache$1")
            val members = listener as List<ConversationMember2>
            val uids = channelPairs as List<*>
            // Adds every member whose uid is not cached yet
            val result = (versionMap as MutableList<ContactModel>).apply({
                // uids is not updated inside the loop, so members that share an uncached uid are
                // each added. Example: uids ["1","2"] and members with uids 2 and 3 add one
                // contact, for uid 3.
                for (conversationMember in members) {
                    if (!uids.contains(conversationMember.uid.toString())) {
                        val contactModel = ContactModel(conversationMember.uid.toString(), conversationMember.secUid)
                        contactModel.setMember(conversationMember)
                        add(contactModel)
                    }
                }
            })
            TraceLogger.end("GroupMemberUtil@7ee8.addMemberToCache$1")
            result
        }
        else -> null
    }
}
