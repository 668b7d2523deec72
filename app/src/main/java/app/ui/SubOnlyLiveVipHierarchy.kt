/*
 * HierarchyData holding a nullable Room and a nullable showEntrance string.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

data class SubOnlyLiveVipHierarchy(val room: Room?, val showEntrance: String?) :HierarchyData
