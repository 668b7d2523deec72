/*
 * Mutable tracking fields for a form page; each is a var that defaults to the empty string, so
 * fields can be filled after construction.
 */
package app.ui

data class PcsFormTrackContext(@JvmField var anchorId: String = "", @JvmField var enterFrom: String = "", @JvmField var enterFromMerge: String = "", @JvmField var enterMethod: String = "", @JvmField var enterMode: String = "", @JvmField var formCreateType: String = "", @JvmField var requestId: String = "", @JvmField var roomId: String = "", @JvmField var showEntrance: String = "", @JvmField var skuId: String = "", @JvmField var trafficActionType: String = "", @JvmField var userId: String = "")
