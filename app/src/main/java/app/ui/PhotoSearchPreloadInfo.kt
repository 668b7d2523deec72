/*
 * Mutable timing record for a photo search preload; imageLoadCost is set after the image loads.
 */
package app.ui

data class PhotoSearchPreloadInfo(var preloadRequestTimeStamp: Long? = null,
                                  var imageLoadCost: Long = 0L,
                                  var imageCompressCost: Long? = 0L,
                                  var prepareCost: Long? = null)
