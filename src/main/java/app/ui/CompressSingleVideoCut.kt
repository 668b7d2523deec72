/*
 * Compresses one video segment with parameters the handler builds from the creative info, and
 * suspends until the compile listener reports completion or failure. Rounded progress reaches the
 * handler only when it rises, tagged with the index and thumbnail flag. Both outcomes log the
 * elapsed time from the recorded start and resume with the same segment object.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

private suspend fun CompressSingleVideoCut(
            videoComposer:VideoCompressor,
            chosenHandler:CutOptimizedVideoChosenHandler,
            creativeInfo: CreativeInfo?,
            videoSegment:VideoSegment,
            fullScreen:Boolean,
            previewRotate:Boolean,
            previewFixedSize:Pair<Int,Int>?,
            index:Int,
            enableVideoThumb:Boolean
    ):VideoSegment{
    TraceSection.beginSection("CutOptimizedVideoChosenHandler@f6e3.compressSingleVideo\$2")
    val result=suspendCoroutine<VideoSegment>{  cont ->
        val startTime=System.currentTimeMillis()
        // Starting at 0 means a 0% tick is never posted; for example, 0.4 rounds to 0 and is
        // skipped.
        var lastProgress=0
        videoComposer.compress(
                chosenHandler.createParams(creativeInfo),
                videoSegment,
                fullScreen,
                previewRotate,
                previewFixedSize,
                {progress->
                    val percent=progress.roundToInt()
                    if(percent>lastProgress){
                        lastProgress=percent
                        chosenHandler.postProgress(index,percent,enableVideoThumb)
                    }
                },
                chosenHandler.callback,
                object:MediaCompileListener{
                    override fun onCompileCompleted(destPath:String){
                        chosenHandler.logCompressResult(videoSegment,startTime,true)
                        // apply changes the passed-in segment, so the caller's own reference also
                        // sees the new local path.
                        cont.resume(
                                videoSegment.apply {
                                    this.mLocalPath=destPath
                                }
                        )
                    }


                    override fun onCompileFailed(errorCode:Int){
                        chosenHandler.logCompressResult(videoSegment,startTime,false)
                        // On failure the segment comes back with its original local path.
                        cont.resume(videoSegment)
                    }

                    override fun onCompileInitializedFromExistingSegment(){  }


                    override fun onMp4RoughCompileCompleted(destPath:String){}


                    override fun onCompileNoNeedToHappen(){  }

                }
        )
    }
    TraceSection.endSection("CutOptimizedVideoChosenHandler@f6e3.compressSingleVideo\$2")
    return result
}
