/*
 * Carries an optional source and image URI list as task input.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class ImagesUploadTaskInput(
        @JvmField val source: Source? = null,
        @JvmField val imageUriList: List<String> = emptyList()
) : TaskInput()
