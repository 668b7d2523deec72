/*
 * Holds the tracking values for one music-cut session as a single value. The cut listener reads
 * musicEditFrom from it and sets the full-song fields directly on the controller's shared
 * instance. It also sends copies, with isSmartExtend and stitchedClipId replaced, to the confirm
 * and exit logging calls.
 */
package app.ui

/**
 * Most fields are read-only and nullable, with null defaults. The var fields can be changed in
 * place, and everyone holding the same instance sees the change. copy() gives a separate value, so
 * overriding fields on a copy leaves the original as it was.
 */
data class CutMusicMobData(val enterFrom: String? = null,
                           val shootWay: String? = null,
                           val creationId: String? = null,
                           val contentSource: String? = null,
                           val contentType: String? = null,
                           val musicId: String? = null,
                           val musicEditFrom: String? = null,
                           val isLocalMusic: Boolean = false,
                           val searchId: String? = null,
                           val searchResultId: String? = null,
                           val listItemId: String? = null,
                           val searchRank: String? = null,
                           val tokenType: String? = null,
                           val enterMethod: String? = null,
                           val musicType: Int? = null,
                           val tabName: String? = null,
                           val musicRecType: String? = null,
                           val isMultiContent: String? = "0",
                           var hasSmartTrimPoints: Int = 0,
                           val isPGC: Boolean = true,
                           val metaSongID: String? = "",
                           var trimType: ArrayList<String>? = null,
                           var shouldReportUsedFullSong: Boolean = false,
                           var usedFullSong: Int = 0,
                           val isSmartExtend: Boolean = false,
                           val stitchedClipId: String = "",
                           val musicSelectedFrom: String = "",
                           val musicLogId: String = ""
                           )
