/*
 * Holds sixteen private, nullable, untyped values, all null by default. Outside code supplies them
 * when it builds the event but cannot read any of them back by name. They all still count toward
 * equals, hashCode and the generated toString, so two events differ if any one of the sixteen
 * differs.
 */
package app.ui

data class NativeNetworkEvent(
    private val triggerId: Any? = null,
    private val taskId: Any? = null,
    private val urlObj: Any? = null,
    private val url: Any? = null,
    private val domainBeforeTnc: Any? = null,
    private val domainAfterTnc: Any? = null,
    private val path: Any? = null,
    private val calPath: Any? = null,
    private val header: Any? = null,
    private val dfid: Any? = null,
    private val eventSource: Any? = null,
    private val hybridOriginUrl: Any? = null,
    private val hybridOriginDomain: Any? = null,
    private val hybridChannel: Any? = null,
    private val dynamicCdnDomain: Any? = null,
    private val performanceNode: Any? = null,
)
